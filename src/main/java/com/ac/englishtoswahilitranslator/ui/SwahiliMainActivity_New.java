/*
 * Runs the app's home screen, where a search box, voice input, a random word-of-the-day, a random
 * fact and a set of cards lead to other screens, with ads loaded along the way. onCreate binds
 * every view first, then opens the database, wires the search box and cards, and loads ads; the
 * handlers depend on the fields it fills. Each edit of the search box replaces the list adapter
 * with fresh database results, and the item click reads from whichever adapter is current. Speech
 * results come back through onActivityResult and are written into the search box, so they run the
 * same search path as typing.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.a.WordListAdapter;
import com.ac.englishtoswahilitranslator.b.DatabaseHelper;
import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.model.FactJson;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;
import com.ac.englishtoswahilitranslator.utils.AssetUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SwahiliMainActivity_New extends AppCompatActivity {

    /**
     * Request code that ties the speech recognizer launch to its result; onActivityResult only
     * reacts when the returned code equals this value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    EditText searchEdt;
    TextView selected_word_txt;
    TextView hindi_selected_word_txt;
    ListView wordList;
    DatabaseHelper dbhelper;
    /**
     * Starting data for the first adapter; the search watcher replaces that adapter rather than
     * filling this list.
     */
    List<ListItem> listItemList = new ArrayList<>();
    /**
     * Reassigned on every non-empty edit, so it always refers to the adapter currently shown by
     * wordList.
     */
    WordListAdapter baseAdapter;
    ImageView ic_mike, ic_clear;
    CardView voicecard, trasnlatecard, favcard, idimcrd, phracrd, snscrd, shrcrd, rtecrd, mracrd;
    LinearLayout listLayout;
    ScrollView scrollview_selection;
    FrameLayout nativeAd;
    FrameLayout bannerAdNew;
    AllInOneAdsUtilsNew allInOneAdsUtils;
    TextView learnSpell,todayFacts;

    /**
     * Asks the system speech recognizer for free-form input in the device's default language; the
     * text comes back later in onActivityResult.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // Devices with no activity that handles the recognize-speech intent land here, so the
            // tap shows a short message instead of crashing.
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void searchInit() {
        baseAdapter = new WordListAdapter(listItemList, getApplicationContext());
        wordList.setAdapter(baseAdapter);
        wordList.setTextFilterEnabled(true);

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            // Shows the clear icon only while the box holds text, so it disappears again after the
            // box is cleared programmatically.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if(text.length() > 0){
                    ic_clear.setVisibility(View.VISIBLE);
                }
                else{
                    ic_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the screen between two modes: with text, the result list replaces the
                // home scroll view; with empty text, the scroll view comes back and the list is
                // hidden.
                if (s.length() > 0) {
                    Log.d("data", "s:" + s);
                    listLayout.setVisibility(View.VISIBLE);
                    scrollview_selection.setVisibility(View.GONE);
                    // A new adapter is built from the query each time, so results always match the
                    // full current text rather than filtering older results.
                    baseAdapter = new WordListAdapter(dbhelper.searchWords(s.toString()), getApplicationContext());
                    wordList.setAdapter(baseAdapter);
                    baseAdapter.notifyDataSetChanged();

                } else {
                    listLayout.setVisibility(View.GONE);
                    scrollview_selection.setVisibility(View.VISIBLE);
                }

            }


        });

        ic_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the list and the clear
                // icon.
                searchEdt.setText("");

            }
        });
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Uses the adapter field rather than parent, and it is the latest search adapter,
                // so the position maps to the list the user actually sees.
                ListItem selectedItem = baseAdapter.getItem(i);
                Log.i("selectedItem", "=>" + selectedItem.EnglishWord);
                startActivity(new Intent(SwahiliMainActivity_New.this, SwahiliDetailActivity.class).putExtra("word", selectedItem));


            }
        });
    }

    private void startClickEvent() {

        ic_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        voicecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();


            }
        });
        trasnlatecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current search text, possibly empty, is passed along as the starting text
                // for the online translator screen.
                Intent intent = new Intent(SwahiliMainActivity_New.this, SwahiliOnlineTranslatorActivity.class);
                String stringTranslation = searchEdt.getText().toString();
                intent.putExtra("headtranslation", stringTranslation);
                startActivity(intent);

                // The interstitial is requested after the next screen is started, so the ad
                // appears over the opened screen.
                allInOneAdsUtils.showInterstitialAd();
            }
        });

        favcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, FavouritListActivity.class));

            }
        });
        idimcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, IdiomsListActivity.class));
                allInOneAdsUtils.showInterstitialAd();
            }
        });
        phracrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, PharsesActivity.class));
                allInOneAdsUtils.showInterstitialAd();
            }
        });
        snscrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, PharsesActivity.class));
                allInOneAdsUtils.showInterstitialAd();
            }
        });
        shrcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(SwahiliMainActivity_New.this).share();


            }
        });
        rtecrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(SwahiliMainActivity_New.this).rate();

            }
        });
        mracrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(SwahiliMainActivity_New.this).moreApps();

            }
        });

        learnSpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, LearnSpellActivity.class));
                allInOneAdsUtils.showInterstitialAd();



            }
        });
    }

    /**
     * Opens the database and fills the word-of-the-day card with one random entry; it runs before
     * searchInit, which needs dbhelper for queries.
     */
    public void initDB() {
        try {
            dbhelper = new DatabaseHelper(getApplicationContext());
            dbhelper.openDatabase();
            Boolean status = dbhelper.hasData();


            // word of the day
            ListItem featuredWord = dbhelper.getRandomWord();
            selected_word_txt.setText(featuredWord.EnglishWord);
            hindi_selected_word_txt.setText(featuredWord.HindiWord);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the speech request code is handled; other request codes fall through with no
        // action.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {

                    // The recognizer returns candidates in a list, and only the first one is used
                    // as the search text.
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchEdt.setText(result.get(0));
                    // Places the cursor at the end of the inserted text; setText has already fired
                    // the watcher, so the results list is showing by this point.
                    searchEdt.setSelection(result.get(0).length());
                }
                break;
            }

        }
    }

    /**
     * Back works in two steps: first it clears a non-empty search, which returns to the home view,
     * and only an empty box brings up the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (searchEdt.getText().toString().length() > 0) {
            searchEdt.setText("");
        } else {
            setBackDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The ad SDK is initialised and the ads helper is created before any view setup, because
        // loadNativeAd below and the click handlers use allInOneAdsUtils.
        AudienceNetworkAds.initialize(getApplicationContext());
        allInOneAdsUtils = new AllInOneAdsUtilsNew(this);

        CustomAds.checkVersionCode(this);

        // All views must be bound here before initDB, searchInit, startClickEvent and
        // setGsonFacts, since each of them reads these fields and would hit null otherwise.
        searchEdt = findViewById(R.id.searchEdt);
        selected_word_txt = findViewById(R.id.selected_word_txt);
        hindi_selected_word_txt = findViewById(R.id.hindi_selected_word_txt);
        voicecard = findViewById(R.id.voicecard);
        favcard = findViewById(R.id.favcard);
        trasnlatecard = findViewById(R.id.trasnlatecard);
        idimcrd = findViewById(R.id.idimcrd);
        phracrd = findViewById(R.id.phracrd);
        snscrd = findViewById(R.id.snscrd);
        shrcrd = findViewById(R.id.shrcrd);
        rtecrd = findViewById(R.id.rtecrd);
        mracrd = findViewById(R.id.mracrd);
        listLayout = findViewById(R.id.listLayout);
        wordList = findViewById(R.id.wordList);
        ic_mike = findViewById(R.id.ic_mike);
        ic_clear = findViewById(R.id.ic_clear);
        nativeAd = findViewById(R.id.fl_adplaceholder);
        bannerAdNew = findViewById(R.id.banner_container_new);
        scrollview_selection = findViewById(R.id.scrollview_selection);
        learnSpell = findViewById(R.id.learnSpell);
        todayFacts = findViewById(R.id.todayFacts);


        CustomAds.checkVersionCode(this);


        allInOneAdsUtils.loadNativeAd(nativeAd);

        // initDB must come before searchInit because the search watcher queries dbhelper.
        initDB();
        searchInit();
        startClickEvent();
        setGsonFacts();

        // Every ad type is requested up front so that later calls such as showInterstitialAd in
        // the card handlers have an ad that may already be loaded.
        allInOneAdsUtils.loadAds();
        allInOneAdsUtils.loadRewardedAd();
        allInOneAdsUtils.loadInterstitialAd();
        allInOneAdsUtils.loadAppOpenAd();
        allInOneAdsUtils.loadRewardedInterstitialAd();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * The banner and native ad are requested again each time the screen becomes visible, including
     * when returning from the screens opened by the cards.
     */
    @Override
    protected void onStart() {
        super.onStart();
        allInOneAdsUtils.loadBannerAd(bannerAdNew);
        allInOneAdsUtils.loadNativeAd(nativeAd);
    }

    // Exit confirmation dialog with a native ad and a link to rate the app
    public void setBackDialog() {
        // A plain Dialog is used so the exit layout can carry its own native ad container.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature is requested before setContentView, since Android requires window
        // features to be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back or a tap outside dismisses the dialog just like the No button.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exit_dialog_native_ad);
        TextView tv = (TextView) dialog.findViewById(R.id.exitReview);
        tv.getPaint().setUnderlineText(true);

        FrameLayout adcontainer = (FrameLayout) dialog.findViewById(R.id.native_ad);

        dialog.findViewById(R.id.exitNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.exitYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity together with those below it in the task that share its
                // affinity, instead of just this screen.
                finishAffinity();
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(SwahiliMainActivity_New.this).rate();
            }
        });

        // The native ad is requested into the dialog's own container, separate from the home
        // screen's ad slot.
        allInOneAdsUtils.loadNativeAd(adcontainer);
        dialog.show();
    }

    /**
     * Reads facts.json from assets, parses it with Gson into FactJson, and shows one fact chosen
     * at random in the todayFacts view.
     */
    public void setGsonFacts() {
        String stringJson = AssetUtils.readAsset(this, "facts.json");
        FactJson factJson = new Gson().fromJson(stringJson, FactJson.class);
        Random r = new Random();
        // nextInt needs a positive bound, so the facts list must have at least one entry; with 5
        // facts, rand falls in 0 to 4 and indexes the list directly.
        int rand = r.nextInt(factJson.getFacts().size());
        FactJson.FactsBean factsBean = factJson.getFacts().get(rand);
        String strData = factsBean.getData();
        todayFacts.setText(strData);
        Log.e("data","==>"+factJson.getFacts().size()+"  ::: "+strData);
    }
}
