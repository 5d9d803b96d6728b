/*
 * Hosts a SentencesFragment in the container view, under a toolbar titled "Phrases", with a banner
 * ad below. onCreate sets up the toolbar, creates a DatabaseHelper, loads the ad and opens the
 * database. It then adds the fragment only on a first creation, not on a restore. The options menu
 * sends rate, more apps, share and privacy actions to AppActions. Back, whether from the toolbar
 * or the home item, goes through onBackPressed.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;

import java.io.IOException;
import java.util.List;

public class PharsesActivity extends AppCompatActivity {

    FragmentManager fragmentManager;
    com.ac.englishtoswahilitranslator.c.SentencesFragment sentencesFragment;
    GridView gridView;
    com.ac.englishtoswahilitranslator.b.DatabaseHelper dbhelper;
    Toolbar toolbar;

    private void setListData() {
        com.ac.englishtoswahilitranslator.b.DatabaseHelper listHelper =  new  com.ac.englishtoswahilitranslator.b.DatabaseHelper(getApplicationContext());
        List<ListItem> mainList = listHelper.getPhrases();

        com.ac.englishtoswahilitranslator.a.WordListAdapter adapter = new com.ac.englishtoswahilitranslator.a.WordListAdapter(mainList, getApplicationContext());

    }

    private void setToolbar() {
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the default title so that only the custom toolbartitle view shows "Phrases".
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbartitle);
        toolbarTitle.setText("Phrases");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentences);

        setToolbar();

        // Kept in a field and opened below.
        dbhelper = new com.ac.englishtoswahilitranslator.b.DatabaseHelper(getApplicationContext());


        FrameLayout bannerAds = (FrameLayout) findViewById(R.id.Banner_adView);
        AllInOneAdsUtilsNew adsUtils = new AllInOneAdsUtilsNew(this);
        adsUtils.loadBannerAd(bannerAds);

        try {
            // An IOException from opening is only printed, and onCreate still goes on to set up
            // the fragment.
            dbhelper.openDatabase();
            Boolean dbExist = dbhelper.hasData();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The fragment is added on the first onCreate; a recreated activity keeps the restored one.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        sentencesFragment = new com.ac.englishtoswahilitranslator.c.SentencesFragment();
        if (savedInstanceState == null) fragmentTransaction.add(R.id.container, sentencesFragment);
        // Commit is asynchronous, so the fragment is attached after this transaction runs, not at
        // this line.
        fragmentTransaction.commit();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new helper is built for each event. Handled ids return true, and other ids go to the
        // superclass.
        AppActions menuHelper =  new AppActions(this);

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_rate:
                menuHelper.rate();
                return true;

            case R.id.action_more:
                menuHelper.moreApps();
                return true;
            case R.id.action_share:
                menuHelper.share();
                return true;
            case R.id.action_privacy_policy :
                menuHelper.privacyPolicy();
                return true;
            // The toolbar Up button is handled as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
