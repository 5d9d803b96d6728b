/*
 * Backs a ViewPager with one page per word. Each page is inflated when the pager asks for it,
 * filled with the English word and its meaning, and removed again when the pager drops it.
 */
package com.ac.englishtoswahilitranslator.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;

import java.util.ArrayList;

/**
 * One page a word; the meaning shows under it when showMeaning is set.
 */
public class LearnSpellPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<ListItem> items;
    /**
     * Fixed at construction. Switching between showing and hiding the meaning needs a new adapter.
     */
    private boolean showMeaning;

    public LearnSpellPagerAdapter(Context context, ArrayList<ListItem> items, boolean showMeaning) {
        this.context = context;
        this.items = items;
        this.showMeaning = showMeaning;
    }

    @Override
    public int getCount() {
        // The list is read live, with no copy. If items change size, notifyDataSetChanged must be
        // called before the pager asks for pages again.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its object
        // only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_word, container, false);
        ((TextView) view.findViewById(R.id.word_txt)).setText(items.get(position).EnglishWord);
        TextView meaning = view.findViewById(R.id.meaning_txt);
        meaning.setText(items.get(position).HindiWord);
        // GONE removes the meaning's space from the layout entirely, so the word alone sits on the
        // page.
        meaning.setVisibility(showMeaning ? View.VISIBLE : View.GONE);
        // The page is inflated with attachToRoot false, so it has to be added to the container
        // here. The pager shows only views that are in the container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem, using the same view that was returned as the key.
        container.removeView((View) object);
    }
}
