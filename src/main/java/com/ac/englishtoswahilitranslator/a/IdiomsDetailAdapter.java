package com.ac.englishtoswahilitranslator.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsDetailItem;

import java.util.List;

/**
 * Idiom rows, each headed by its category title.
 */
public class IdiomsDetailAdapter extends BaseAdapter {

    private List<IdiomsDetailItem> items;
    private Context context;
    private String title;

    public IdiomsDetailAdapter(List<IdiomsDetailItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_idiom, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_txt)).setText(title);
        ((TextView) convertView.findViewById(R.id.word_txt)).setText(items.get(position).Idiom);
        ((TextView) convertView.findViewById(R.id.meaning_txt)).setText(items.get(position).Meaning);
        return convertView;
    }
}
