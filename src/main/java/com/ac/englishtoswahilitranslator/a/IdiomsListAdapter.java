/*
 * Lists idiom categories, one per row. A tap on a row starts the idiom detail screen and passes
 * the category's group id and title as intent extras.
 */
package com.ac.englishtoswahilitranslator.a;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsItem;
import com.ac.englishtoswahilitranslator.ui.IdiomsDetailActivity;

import java.util.List;

/**
 * Idiom category rows; a tap opens that group's idioms.
 */
public class IdiomsListAdapter extends ArrayAdapter<IdiomsItem> {

    public IdiomsListAdapter(List<IdiomsItem> items, Activity activity) {
        super(activity, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of this row layout must itself be a TextView, because it is cast directly
            // when the title is set.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_word_item, parent, false);
        }
        // The item is final so the click listener can capture the category bound to this row.
        final IdiomsItem item = getItem(position);
        ((TextView) convertView).setText(item.Title);
        // The listener is replaced on every bind. A recycled row therefore opens the category it
        // now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "groupid" and "title" must match the keys the detail screen
                // reads. The adapter's context is the Activity passed in, so starting an activity
                // from it needs no new-task flag.
                getContext().startActivity(new Intent(getContext(), IdiomsDetailActivity.class)
                        .putExtra("groupid", item.GroupId)
                        .putExtra("title", item.Title));
            }
        });
        return convertView;
    }
}
