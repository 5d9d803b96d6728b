/*
 * Shows the idioms of one group in a list. onCreate reads the "groupid" and "title" extras from
 * the launching Intent, binds the list and banner views, sets up the toolbar, fills the list and
 * loads a banner ad. setListData reads favlist, groupid and title, so onCreate must assign all
 * three before calling it. The options menu passes rate, more apps, share and privacy actions to
 * AppActions. The back image, the toolbar navigation and the home item all leave through
 * onBackPressed.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.IdiomsDetailItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;

import java.util.List;

public class IdiomsDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Both values come from Intent extras in onCreate and are null if the caller did not put them.
     * groupid picks the rows to load, and title is handed to the adapter.
     */
    String title,groupid;
    ListView favlist;
    FrameLayout bannerAds;

    private void setListData() {
        // Each call builds a new helper on the application context, and the list returned for
        // groupid becomes the adapter's data.
        com.ac.englishtoswahilitranslator.b.DatabaseHelper dbhelper =  new com.ac.englishtoswahilitranslator.b.DatabaseHelper(getApplicationContext());
        List<IdiomsDetailItem> mainList = dbhelper.getIdioms(groupid);

        com.ac.englishtoswahilitranslator.a.IdiomsDetailAdapter adapter = new com.ac.englishtoswahilitranslator.a.IdiomsDetailAdapter(mainList, getApplicationContext());
        // The title is set before the adapter is attached to the ListView.
        adapter.setTitle(title);
        favlist.setAdapter(adapter);
        // Type-to-filter only has an effect when the adapter implements Filterable.
        favlist.setTextFilterEnabled(true);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }

        });
    }

    private void setToolbar() {
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the built-in action bar title, so the only visible heading is the custom
        // toolbartitle TextView.
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbartitle);
        toolbarTitle.setText("Idioms List");

        // Toolbar navigation, the back image and the home menu item all go back the same way.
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
        // Every findViewById below searches this layout, so setContentView must come first.
        setContentView(R.layout.activity_category_sentences);

        favlist = (ListView) findViewById(R.id.caregorySenlistview);
        bannerAds = (FrameLayout) findViewById(R.id.Banner_adView);
        // These extras must be read before setListData runs, because that method queries by
        // groupid.
        groupid = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("title");

        ImageView back_img = (ImageView) findViewById(R.id.back_image);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setToolbar();

        // Runs after setToolbar and after favlist is bound; with favlist still null, setAdapter
        // would throw.
        setListData();

        // The banner is loaded into the Banner_adView frame bound earlier in onCreate.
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

        // A new AppActions is built on each selection. Every handled id returns true to consume
        // the event, and any other id goes to the superclass.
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
            // android.R.id.home is the toolbar's Up button, and it is handled the same as back.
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
