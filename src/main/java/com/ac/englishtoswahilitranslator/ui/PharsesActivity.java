package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.e_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.h_2;
import androidx.fragment.app.k;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.c_2;

import java.io.IOException;
import java.util.List;

/**
 * Phrases screen that hosts a fragment in the container view and shows a banner ad.
 */
public class PharsesActivity extends e_2 {

    h_2 fragmentManager;
    com.ac.englishtoswahilitranslator.c.a_2 sentencesFragment;
    GridView gridView;
    com.ac.englishtoswahilitranslator.b.a_2 dbhelper;
    Toolbar toolbar;

    /**
     * Builds an adapter from the phrase list but never attaches it to any view.
     */
    private void setListData() {
        com.ac.englishtoswahilitranslator.b.a_2 listHelper =  new  com.ac.englishtoswahilitranslator.b.a_2(getApplicationContext());
        List<ListItem> mainList = listHelper.e();

        com.ac.englishtoswahilitranslator.a.e_2 adapter = new com.ac.englishtoswahilitranslator.a.e_2(mainList, getApplicationContext());

    }

    private void setToolbar() {
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().a("");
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

        dbhelper = new com.ac.englishtoswahilitranslator.b.a_2(getApplicationContext());


        // Looks up the banner container by a literal resource id rather than by name.
        FrameLayout bannerAds = (FrameLayout) findViewById(2131296516);
        AllInOneAdsUtilsNew adsUtils = new AllInOneAdsUtilsNew(this);
        adsUtils.o(bannerAds);

        // An IOException here is printed and the screen continues without the prepared database.
        try {
            dbhelper.b();
            Boolean dbExist = dbhelper.z();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The fragment is added on every onCreate, including when the activity is recreated.
        fragmentManager = getSupportFragmentManager();
        k fragmentTransaction = fragmentManager.a();
        sentencesFragment = new com.ac.englishtoswahilitranslator.c.a_2();
        fragmentTransaction.a(com.google.android.material.R.id.container, sentencesFragment);
        fragmentTransaction.a();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        c_2 menuHelper =  new c_2(this);

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_rate:
                menuHelper.b();
                return true;

            case R.id.action_more:
                menuHelper.a();
                return true;
            case R.id.action_share:
                menuHelper.c();
                return true;
            case R.id.action_privacy_policy :
                menuHelper.d();
                return true;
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
