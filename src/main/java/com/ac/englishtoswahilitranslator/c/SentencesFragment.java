/*
 * Fills the phrases tab with every phrase, in id order. Each time the view is created, a new
 * DatabaseHelper is built and the table is read on the calling thread.
 */
package com.ac.englishtoswahilitranslator.c;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.a.WordListAdapter;
import com.ac.englishtoswahilitranslator.b.DatabaseHelper;

/**
 * The phrases list of the phrases screen.
 */
public class SentencesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView, since it is cast and returned as the fragment's
        // whole view.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_sentences, container, false);
        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached.
        listView.setAdapter(new WordListAdapter(new DatabaseHelper(getContext()).getPhrases(), getContext()));
        return listView;
    }
}
