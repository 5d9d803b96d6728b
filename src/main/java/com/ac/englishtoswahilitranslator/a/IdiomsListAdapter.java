package com.ac.englishtoswahilitranslator.a;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsItem;
import com.ac.englishtoswahilitranslator.ui.IdiomsDetailActivity;

import java.util.List;

/**
 * Idiom category rows; a tap opens that group's idioms.
 */
public class IdiomsListAdapter extends BaseAdapter {

    private List<IdiomsItem> items;
    private Activity activity;

    public IdiomsListAdapter(List<IdiomsItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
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
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_list_word_item, parent, false);
        }
        final IdiomsItem item = items.get(position);
        ((TextView) convertView).setText(item.Title);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, IdiomsDetailActivity.class)
                        .putExtra("groupid", item.GroupId)
                        .putExtra("title", item.Title));
            }
        });
        return convertView;
    }
}
