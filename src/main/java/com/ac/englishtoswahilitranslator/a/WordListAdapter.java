package com.ac.englishtoswahilitranslator.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;

import java.util.List;

/**
 * Rows of a word and its Swahili meaning.
 */
public class WordListAdapter extends BaseAdapter {

    private List<ListItem> items;
    private Context context;

    public WordListAdapter(List<ListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.word_txt)).setText(items.get(position).EnglishWord);
        ((TextView) convertView.findViewById(R.id.meaning_txt)).setText(items.get(position).HindiWord);
        return convertView;
    }
}
