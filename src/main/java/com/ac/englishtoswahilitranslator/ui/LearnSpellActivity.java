/*
 * Pages through word cards in a ViewPager with a worm dots indicator. onCreate opens the database,
 * loads words with getRandomWords("10"), attaches the adapter and indicator, and then calls
 * initView to wire the buttons and create TextToSpeech. currentItem is shared state: the page
 * change listener writes it, and the previous, next, copy, share and speak handlers read it to
 * pick the word or the target page. TextToSpeech reports back through onInit, which sets US
 * English and enables the speak button. onDestroy stops and shuts it down.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.a.LearnSpellPagerAdapter;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LearnSpellActivity extends AppCompatActivity   implements TextToSpeech.OnInitListener {

    ViewPager viewpager;
    WormDotsIndicator dots_indicator;
    LearnSpellPagerAdapter mAdapter;
    ListItem item;
    /**
     * Starts empty and is replaced in onCreate by the query result. The adapter receives it cast
     * to ArrayList, so the helper must return an ArrayList or the cast throws ClassCastException.
     */
    List<ListItem> itemlist = new ArrayList<>();
    /**
     * Index of the page on screen. It starts at 0, matching the pager's first page, and
     * onPageSelected keeps it current.
     */
    int currentItem = 0;
    com.ac.englishtoswahilitranslator.b.DatabaseHelper dbhelper;
    ImageView previous_img,next_img,copy_img,fav_img,speak_img;
    FrameLayout bannerViewAds;

    private TextToSpeech tts;

    /**
     * Any IOException from opening the database is only printed, so onCreate carries on with
     * dbhelper already assigned.
     */
    public void initDB() {

        try {
            dbhelper = new com.ac.englishtoswahilitranslator.b.DatabaseHelper(getApplicationContext());
            dbhelper.openDatabase();
            Boolean dbExist = dbhelper.hasData();
            dbhelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void initView () {
        copy_img = (ImageView) findViewById(R.id.copy_iv);
        previous_img = (ImageView) findViewById(R.id.previous_iv);
        speak_img = (ImageView) findViewById(R.id.speak_iv);
        fav_img = (ImageView) findViewById(R.id.fav_iv);
        next_img = (ImageView) findViewById(R.id.next_iv);
        // itemlist must not be empty here: get on an empty list throws IndexOutOfBoundsException.
        // onCreate sets the adapter before calling initView, so getCurrentItem is valid.
        item = itemlist.get(viewpager.getCurrentItem());

        bannerViewAds = (FrameLayout) findViewById(R.id.Banner_adView);

        // Setup is asynchronous, and the result arrives later in onInit.
        tts = new TextToSpeech(this, this);

        fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the word at currentItem, then puts the "EnglishWord => HindiWord" text on
                // the clipboard through ShareUtils.copyText.
                item = itemlist.get(currentItem);
                Toast.makeText(LearnSpellActivity.this,"Copied Your Word Successfully",Toast.LENGTH_SHORT).show();
                String msg = item.EnglishWord + " => " + item.HindiWord;
                com.ac.englishtoswahilitranslator.utils.ShareUtils.copyText(LearnSpellActivity.this,msg);
            }
        });
        copy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same "EnglishWord => HindiWord" text for the current page and hands
                // it to ShareUtils.shareText.
                item = itemlist.get(currentItem);
                String msg = item.EnglishWord + " => " + item.HindiWord;
                com.ac.englishtoswahilitranslator.utils.ShareUtils.shareText(LearnSpellActivity.this,msg);
            }
        });
        previous_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps backwards. With 5 items, currentItem 3 goes to page 2, and currentItem 0
                // goes to page 4.
                if (currentItem > 0) {
                    viewpager.setCurrentItem(currentItem-1, true);
                } else {
                    viewpager.setCurrentItem(itemlist.size()-1, true);
                }
            }
        });
        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // wrap around to the first page after the last one
                if (currentItem < itemlist.size() - 1) {
                    // With 5 items, currentItem 2 moves to page 3. currentItem 4 fails the test
                    // and goes to page 0.
                    viewpager.setCurrentItem(currentItem+1, true);
                } else {
                    viewpager.setCurrentItem(0, true);
                }
            }
        });

        speak_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // QUEUE_FLUSH drops any speech still queued. Exceptions are printed and
                    // otherwise ignored.
                    tts.speak(itemlist.get(currentItem).EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_spell);

        // Must run before getRandomWords, which calls dbhelper.
        initDB();
        viewpager = (ViewPager) findViewById(R.id.viewPager);
        dots_indicator = (WormDotsIndicator) findViewById(R.id.worm_dots_indicator);


        itemlist = dbhelper.getRandomWords("10");
        // adapter
         mAdapter = new LearnSpellPagerAdapter(LearnSpellActivity.this, (ArrayList<ListItem>)itemlist, true);
        viewpager.setAdapter(mAdapter);
        // The indicator is attached after the adapter is set, so it can draw one dot per page.
        dots_indicator.setViewPager(viewpager);

        ImageView back_img = (ImageView) findViewById(R.id.back_image);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initView assigns bannerViewAds, so it must run before loadBannerAd below.
        initView();

        AllInOneAdsUtilsNew adsUtils = new AllInOneAdsUtilsNew(this);
        adsUtils.loadBannerAd(bannerViewAds);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also fires when the previous and next buttons call setCurrentItem, so
                // currentItem follows every page change.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // tts stays null only if initView never ran.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // The result code tells whether US English voice data is present and supported.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                // The speak button is enabled only when the language is usable.
                speak_img.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
