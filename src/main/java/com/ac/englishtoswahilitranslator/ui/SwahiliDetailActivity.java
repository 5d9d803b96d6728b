/*
 * Shows one dictionary entry, passed in as a Serializable ListItem under the "word" extra: the
 * English word, its translation, a favourite checkbox, and copy, share and speak buttons. onCreate
 * reads the item first, because init reads it to fill every view. Then setToolbar and init run, db
 * is created, and a banner ad is loaded. The favourite listener writes through db, which is
 * assigned only after init, but listeners run on clicks after onCreate. TextToSpeech is created in
 * init, set to US English in onInit and released in onDestroy.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class SwahiliDetailActivity extends AppCompatActivity  implements TextToSpeech.OnInitListener {

    String selectedWord;
    TextView selectedWordTxt,langDetailsWordTxt;
    CheckBox fav_img;
    ImageView copy_img,share_img,voice_img,backImg;
    ListView meaningList;
    FrameLayout bannerAds;
    /**
     * The entry received from the Intent. The caller must supply it, since onCreate reads its
     * fields right away.
     */
    ListItem getIntentItem;
    Toolbar toolbar;
    com.ac.englishtoswahilitranslator.b.DatabaseHelper db;

    private TextToSpeech tts;

    private void init() {
        // Created first. Setup completes asynchronously in onInit.
        tts = new TextToSpeech(this, this);
        selectedWordTxt = (TextView) findViewById(R.id.selected_word_txt);
        langDetailsWordTxt = (TextView) findViewById(R.id.detail_word_txt);
        selectedWordTxt.setText(getIntentItem.EnglishWord);
        voice_img = (ImageView) findViewById(R.id.voice_iv);
        copy_img = (ImageView) findViewById(R.id.copy_iv);
        share_img = (ImageView) findViewById(R.id.share_iv);
        fav_img = (CheckBox) findViewById(R.id.fav_iv);
        bannerAds = (FrameLayout) findViewById(R.id.Banner_adView);

        backImg = (ImageView) findViewById(R.id.back_image);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String favval =  getIntentItem.Fav;
        // Only the exact value "1" checks the box. A null or any other value leaves the checkbox
        // as the layout defines it.
        if (favval != null && (favval.equals("1"))) {
            fav_img.setChecked(true);
        }


        langDetailsWordTxt.setText(getIntentItem.HindiWord);

        fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ListItem item;
                // The click has already toggled the box, so a box that was unchecked reads as
                // checked here and yields "1". A new ListItem is built with the same word and
                // WordId, so getIntentItem.Fav keeps the value it was received with.
                if (fav_img.isChecked())
                    item = new ListItem(getIntentItem.EnglishWord,getIntentItem.HindiWord,getIntentItem.WordId,"1");
                else
                    item = new ListItem(getIntentItem.EnglishWord,getIntentItem.HindiWord,getIntentItem.WordId,"0");
                Toast.makeText(SwahiliDetailActivity.this,"Data Updated",Toast.LENGTH_SHORT).show();
                // db is assigned in onCreate after init returns, and this handler only runs on a
                // later click.
                db.updateFavourite(item);
            }
        });

        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String playstorepackagename = getPackageName();

                Uri uri = Uri.parse(getString(R.string.app_store_url));
                // For example, English "water" with translation "maji" gives the store URL, then a
                // newline, then "water => maji".
                String message = (uri + "\n" + getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord);
                Intent i = new Intent("android.intent.action.SEND");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT", "Lumen Studio \n" + uri);
                i.putExtra("android.intent.extra.TEXT", message);
                // The chooser asks the user to pick a target app each time.
                startActivity(Intent.createChooser(i, "Share To.."));
            }
        });
        copy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord;
                // Copies the same "EnglishWord => HindiWord" pair through ShareUtils.copyText,
                // using the application context.
                com.ac.englishtoswahilitranslator.utils.ShareUtils.copyText(getApplicationContext(),msg.toString());
            }
        });
        voice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOut();
            }
        });

        meaningList = (ListView) findViewById(R.id.meaning_listview);
        // Splits the translation on commas, one row per part. "a,b" gives rows "a" and "b", and
        // any space after a comma is kept. A translation with no comma gives one row.
        String[] splited = getIntentItem.HindiWord.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_list_word_item, splited);
        meaningList.setAdapter(adapter);
        // The list is filled but hidden, so showing the split meanings only takes a change to its
        // visibility.
        meaningList.setVisibility(View.GONE);

    }

    private void setToolbar() {
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the default action bar title.
        getSupportActionBar().setTitle("");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swahili_detail);

        // Reads the entry from the "word" extra, which the caller must have put as a Serializable
        // ListItem.
        getIntentItem = (ListItem) getIntent().getSerializableExtra("word");
        Log.d("item","::"+getIntentItem.EnglishWord + " :: "+getIntentItem.Fav);

        setToolbar();
        init();
        db = new com.ac.englishtoswahilitranslator.b.DatabaseHelper(this);

        // Initialises the Mobile Ads SDK with the app_id string resource before the banner is
        // requested.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.app_id));

        AllInOneAdsUtilsNew adsUtils = new AllInOneAdsUtilsNew(this);
        adsUtils.loadBannerAd(bannerAds);
    }

    private void speakOut() {
        // Speaks the English word only. QUEUE_FLUSH cuts off any speech already playing.
        tts.speak(getIntentItem.EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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

    @Override
    public void onDestroy() {
        // tts is null only if init never ran.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                // The voice button is enabled only once TextToSpeech is ready with a usable
                // language.
                voice_img.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
