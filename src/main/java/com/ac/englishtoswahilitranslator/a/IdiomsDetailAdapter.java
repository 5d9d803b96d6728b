/*
 * Each row shows an idiom and its meaning, from the list given at construction, under one shared
 * heading. Every row reuses a recycled view when the list provides one.
 */
package com.ac.englishtoswahilitranslator.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsDetailItem;

import java.util.List;

/**
 * Idiom rows, each headed by its category title.
 */
public class IdiomsDetailAdapter extends ArrayAdapter<IdiomsDetailItem> {

    /**
     * One heading shared by every row, not stored per item. Until setTitle is called it is null,
     * and the heading text shows empty.
     */
    private String title;

    public IdiomsDetailAdapter(List<IdiomsDetailItem> items, Context context) {
        // The layout resource is 0 because getView inflates its own row layout and never uses the
        // ArrayAdapter default.
        super(context, 0, items);
    }

    /**
     * Changing the title only affects rows drawn afterwards. Rows already on screen keep the old
     * heading until the list redraws them, for example after notifyDataSetChanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is inflated only when there is no recycled row. A recycled row has all three
        // texts overwritten below, so no stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_idiom, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_txt)).setText(title);
        ((TextView) convertView.findViewById(R.id.word_txt)).setText(getItem(position).Idiom);
        ((TextView) convertView.findViewById(R.id.meaning_txt)).setText(getItem(position).Meaning);
        return convertView;
    }
}
