package com.ac.englishtoswahilitranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.a.WordListAdapter;
import com.ac.englishtoswahilitranslator.b.DatabaseHelper;
import com.ac.englishtoswahilitranslator.model.ListItem;

/**
 * Words marked as favourites in the detail screen and translations saved in the translator; a
 * tap opens the word's detail screen.
 */
public class FavouritListActivity extends AppCompatActivity {

    /**
     * Set in onCreate, which always runs before onResume uses it.
     */
    ListView favlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        ((TextView) findViewById(R.id.toolbartitle)).setText("Favourites");
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        favlist = findViewById(R.id.favlistview);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // ListItem is Serializable, so it can travel as the "word" extra.
                ListItem item = (ListItem) parent.getItemAtPosition(i);
                startActivity(new Intent(FavouritListActivity.this, SwahiliDetailActivity.class).putExtra("word", item));
            }
        });
    }

    /**
     * Reloaded on every return, so a word unmarked in the detail screen leaves the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        favlist.setAdapter(new WordListAdapter(new DatabaseHelper(this).getFavourites(), this));
    }
}
