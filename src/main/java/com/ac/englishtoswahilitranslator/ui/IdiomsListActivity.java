/*
 * Lists the idiom categories returned by the DatabaseHelper, with a toolbar titled "Idioms
 * Category" and a banner ad. onCreate binds the ListView and banner frame from the
 * activity_pharses layout, sets up the toolbar, fills the list and loads the ad. Unlike the detail
 * screen, it reads no Intent extras. It also gives the adapter the activity itself as context. The
 * options menu hands its actions to AppActions, and every back control calls onBackPressed.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;

import java.util.List;

public class IdiomsListActivity extends AppCompatActivity {
    Toolbar toolbar;
    ListView favlist;
    FrameLayout bannerAds;

    private void setListData() {
        // A new helper is built for each fill, and the full category list is loaded at once.
        com.ac.englishtoswahilitranslator.b.DatabaseHelper dbhelper =  new com.ac.englishtoswahilitranslator.b.DatabaseHelper(getApplicationContext());
        List<IdiomsItem> mainList = dbhelper.getIdiomsCategories();

        // The activity itself is passed as context here, while IdiomsDetailActivity gives its
        // adapter the application context.
        com.ac.englishtoswahilitranslator.a.IdiomsListAdapter adapter = new com.ac.englishtoswahilitranslator.a.IdiomsListAdapter(mainList, this);
        favlist.setAdapter(adapter);
        // Filtering by typed text only works when the adapter implements Filterable.
        favlist.setTextFilterEnabled(true);
    }

    private void setToolbar() {
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the default title so that only the custom toolbartitle view shows "Idioms
        // Category".
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbartitle);
        toolbarTitle.setText("Idioms Category");

        // A View holds one OnClickListener, so this one replaces the matching listener that
        // onCreate set on back_image just before setToolbar.
        ImageView back_img = (ImageView) findViewById(R.id.back_image);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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
        // The views looked up below come from this layout.
        setContentView(R.layout.activity_pharses);

        favlist = (ListView) findViewById(R.id.pharseslistview);
        bannerAds = (FrameLayout) findViewById(R.id.Banner_adView);

        ImageView back_img = (ImageView) findViewById(R.id.back_image);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // favlist is bound before this point, so setListData can attach the adapter.
        setToolbar();
        setListData();

        AllInOneAdsUtilsNew adsUtils = new AllInOneAdsUtilsNew(this);
        adsUtils.loadBannerAd(bannerAds);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new helper is built for each menu event. Handled ids return true, and anything else is
        // passed to the superclass.
        AppActions menuHelper =  new  AppActions(this);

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
