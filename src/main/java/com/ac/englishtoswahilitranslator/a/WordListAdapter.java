/*
 * Shows each ListItem as a row with the English word above its Swahili meaning. The adapter is
 * used for word, phrase and favourite lists alike.
 */
package com.ac.englishtoswahilitranslator.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;

import java.util.List;

/**
 * Rows of a word and its Swahili meaning.
 */
public class WordListAdapter extends ArrayAdapter<ListItem> {

    public WordListAdapter(List<ListItem> items, Context context) {
        // Resource 0 is never used, because getView inflates item_word itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Both texts are always overwritten, so nothing from the
        // previous item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_word, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.word_txt)).setText(getItem(position).EnglishWord);
        ((TextView) convertView.findViewById(R.id.meaning_txt)).setText(getItem(position).HindiWord);
        return convertView;
    }
}
