/*
 * Runs an English-to-Swahili screen: text that is typed, dictated or passed in through the
 * "headtranslation" intent extra goes into englishEdt, and a translation request fills gujratiEdt.
 * wordTranslate sends the first request. If that call fails or its body cannot be parsed, it hands
 * the same text to getLanguage, which sends a second request and shows either the result or an
 * error. The two fields are the state that every handler reads: copy, share and save act only when
 * both are non-empty, and speech output reads englishEdt. The TextToSpeech engine created in
 * onCreate is released in onDestroy, and dictated text comes back through onActivityResult.
 */
package com.ac.englishtoswahilitranslator.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtoswahilitranslator.SwahiliTranslatorApp;
import com.ac.englishtoswahilitranslator.customads.AppLog;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.ac.englishtoswahilitranslator.utils.AppActions;
import com.ac.englishtoswahilitranslator.R;
import com.google.gson.JsonElement;

import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Implements OnInitListener because the TextToSpeech built in onCreate is given this activity as
 * its listener, so engine readiness arrives in onInit.
 */
public class SwahiliOnlineTranslatorActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView share_txt, save_txt;
    EditText englishEdt, hindiEdt;
    TextView gujratiEdt, copy_txt;
    ImageView ic_translate, ic_share, ic_mike;
    ImageView voice_txt;
    Button translatorBtn;
    /**
     * Holds the "headtranslation" extra read in onCreate; when it is non-empty, a translation
     * starts without a button press.
     */
    String getTranslationString;
    FrameLayout frameOnline;

    RelativeLayout share_square;
    RelativeLayout speak_square;
    RelativeLayout translate_sqaure;
    RelativeLayout voice_square;
    String BASEURL = "https://translate.yandex.net/api/v1.5/tr.json";
    int counter = 0;
    FrameLayout frameOnline2;
    ProgressDialog pd;
    ScrollView scrollView;
    private TextToSpeech tts;
    /**
     * Sent with the recognizer intent and matched again in onActivityResult, so results for other
     * requests are ignored.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    Toolbar toolbar;
    SwahiliTranslatorApp mApp;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks matter: another request code is not ours, a cancelled recognizer
        // returns a result other than RESULT_OK, and a null intent has no results list. Only the
        // first recognized string is used, and it only fills the input field; no translation
        // starts until a button is pressed.
        if ((requestCode == REQ_CODE_SPEECH_INPUT) && (resultCode == RESULT_OK) && (data != null)) {
            englishEdt.setText((data.getStringArrayListExtra("android.speech.extra.RESULTS")).get(0));
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_swahili_translate);
        // The cast only works if the application class is SwahiliTranslatorApp; any other
        // application object makes it throw ClassCastException.
        mApp = (SwahiliTranslatorApp) getApplicationContext();
        // Below this SDK level tts stays null, which is why onDestroy checks for null before
        // releasing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
            tts = new TextToSpeech(this, this);
        }
        getTranslationString = getIntent().getStringExtra("headtranslation");
        gujratiEdt = (TextView) findViewById(R.id.gujratiEdt);
        englishEdt = (EditText) findViewById(R.id.englishEdt);
        translatorBtn = (Button) findViewById(R.id.translatorBtn);
        share_txt = (TextView) findViewById(R.id.share_txt);
        save_txt = (TextView) findViewById(R.id.save_txt);
        voice_txt = (ImageView) findViewById(R.id.voice_txt);
        copy_txt = (TextView) findViewById(R.id.copy_txt);
        ic_mike = (ImageView) findViewById(R.id.ic_mike);
        ic_share = (ImageView) findViewById(R.id.ic_share);
        ic_translate = (ImageView) findViewById(R.id.ic_translate);
        speak_square = (RelativeLayout) findViewById(R.id.speak_square);
        voice_square = (RelativeLayout) findViewById(R.id.voice_square);
        share_square = (RelativeLayout) findViewById(R.id.share_square);
        translate_sqaure = (RelativeLayout) findViewById(R.id.translate_sqaure);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        frameOnline = (FrameLayout) findViewById(R.id.frameOnline);
        new AllInOneAdsUtilsNew(this).loadNativeAd(frameOnline);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                onBackPressed();

            }
        });
        setToolbar();
        // Must run after every findViewById above, because it calls setOnClickListener on those
        // fields and a null field would throw here.
        setClicker();
        // With a passed-in phrase such as "hello", the field shows "hello" and a translation
        // starts at once if a connection exists. Offline, the output field shows the network
        // message instead, and no request is sent.
        if (!TextUtils.isEmpty(getTranslationString)) {
            englishEdt.setText(getTranslationString);
            if (com.ac.englishtoswahilitranslator.customads.CustomAds.isConnectingToInternet(this)) {
                wordTranslate(getTranslationString, true);
            } else {
                gujratiEdt.setText("Please Check Network Connection...");
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.bookmark_option, paramMenu);
        return true;
    }

    /**
     * voice_txt is enabled only when US English is usable.
     */
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Only missing data and an unsupported language count as failure; every other result
            // code from setLanguage enables voice_txt.
            int result = tts.setLanguage(Locale.US);
            if ((result == TextToSpeech.LANG_MISSING_DATA) || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voice_txt.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        AppActions options = new AppActions(this);

        // Java matches case labels regardless of where default sits, so listing default first
        // still lets the menu ids below be handled.
        switch (paramMenuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(paramMenuItem);
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_more:
                options.moreApps();
                return true;
            case R.id.action_rate:
                options.rate();
                return true;
            case R.id.action_share:
                options.share();
                return true;
            case R.id.action_privacy_policy:
                options.privacyPolicy();
                return true;
        }
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // stop ends any utterance that is playing, and shutdown frees the engine; the null check
        // covers the SDK branch in onCreate that never creates it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    public void setProgressbar() {
        // The dialog ignores touches outside it but is not dismissed here; whoever calls this must
        // dismiss it through pd.
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("please Wait");
        pd.show();
    }

    private void setClicker() {
        translatorBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                hideSoftKeyboard(SwahiliOnlineTranslatorActivity.this);
                scrollView.post(new Runnable() {
                    public void run() {
                        // Posting the scroll lets it run after the current
                        // layout pass, so it reaches the result area at the bottom.
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                // The translate button goes through wordTranslate, so a failed first request still
                // reaches getLanguage. Offline, only the message is shown.
                if (com.ac.englishtoswahilitranslator.customads.CustomAds.isConnectingToInternet(SwahiliOnlineTranslatorActivity.this)) {
                    wordTranslate(englishEdt.getText().toString(), true);
                } else {
                    gujratiEdt.setText("Please Check Network Connection...");
                }
            }
        });
        copy_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                String str1 = englishEdt.getText().toString();
                String str2 = gujratiEdt.getText().toString();

                // Both fields must be non-empty. For example, "hello" and "habari" are copied as
                // "hello => habari", and an empty field shows the "Enter your words" toast
                // instead.
                if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                    Uri.parse(getString(R.string.app_live_path));
                    String str3 = str1 + " => " + str2;

                    com.ac.englishtoswahilitranslator.utils.ShareUtils.copyText(SwahiliOnlineTranslatorActivity.this, str3);

                    return;
                }
                Toast.makeText(getApplicationContext(), "Enter your words", Toast.LENGTH_SHORT).show();
            }
        });
        speak_square.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                speakOut();
            }
        });
        share_square.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                String str1 = englishEdt.getText().toString();
                String str2 = gujratiEdt.getText().toString();
                if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                    Uri localUri = Uri.parse(getString(R.string.app_live_path));
                    String str3 = str1 + " => " + str2;
                    Intent localIntent = new Intent(Intent.ACTION_SEND);
                    // addFlags on the next line adds a flag that setFlags has already set, so the
                    // final flags are the same as those set here.
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setType("text/plain");
                    localIntent.putExtra("android.intent.extra.SUBJECT", "@ExampleTranslator");
                    // The shared text is the "input => output" pair, a newline, the app_live_path
                    // string resource and a final newline; the chooser lets the user pick the
                    // target app.
                    localIntent.putExtra("android.intent.extra.TEXT", str3 + "\n" + localUri.toString() + "\n");
                    startActivity(Intent.createChooser(localIntent, "Share To.."));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Enter your words", Toast.LENGTH_SHORT).show();
            }
        });

        // Behaves the same as share_square, so either control shares the same text.
        share_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                String str1 = englishEdt.getText().toString();
                String str2 = gujratiEdt.getText().toString();
                if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                    Uri localUri = Uri.parse(getString(R.string.app_live_path));
                    String str3 = str1 + " => " + str2;
                    Intent localIntent = new Intent("android.intent.action.SEND");
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setType("text/plain");
                    localIntent.putExtra("android.intent.extra.SUBJECT", "@ExampleTranslator");
                    localIntent.putExtra("android.intent.extra.TEXT", str3 + "\n" + localUri.toString() + "\n");
                    startActivity(Intent.createChooser(localIntent, "Share To.."));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Enter your words", Toast.LENGTH_SHORT).show();
            }
        });
        // A view holds one click listener, so the listener set on save_txt later in this method
        // replaces this one; the save-to-database handler is what runs.
        save_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                String str1 = englishEdt.getText().toString();
                String str2 = gujratiEdt.getText().toString();
                Uri localUri = Uri.parse(getString(R.string.app_live_path));
                if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                    String str3 = str1 + " => " + str2;
                    Intent localIntent = new Intent(Intent.ACTION_SEND);

                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setType("text/plain");
                    localIntent.putExtra("android.intent.extra.SUBJECT", "@ExampleTranslator");
                    localIntent.putExtra("android.intent.extra.TEXT", str3 + "\n" + localUri.toString() + "\n");
                    startActivity(Intent.createChooser(localIntent, "Share To.."));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Enter your words", Toast.LENGTH_SHORT).show();
            }
        });
        // Unlike translatorBtn, this goes straight to getLanguage and skips the first request.
        translate_sqaure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                hideSoftKeyboard(SwahiliOnlineTranslatorActivity.this);
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });

                if (com.ac.englishtoswahilitranslator.customads.CustomAds.isConnectingToInternet(SwahiliOnlineTranslatorActivity.this)) {
                    getLanguage(englishEdt.getText().toString());
                } else {
                    gujratiEdt.setText("Please Check Network Connection...");
                }
            }
        });
        voice_square.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                promptSpeechInput();
            }
        });
        // Because this is the last listener set on save_txt, it is the one that runs. When either
        // field is empty it does nothing, with no toast, unlike copy and share.
        save_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                com.ac.englishtoswahilitranslator.b.DatabaseHelper localAdapter = new com.ac.englishtoswahilitranslator.b.DatabaseHelper(SwahiliOnlineTranslatorActivity.this);
                String str1 = englishEdt.getText().toString();
                String str2 = gujratiEdt.getText().toString();
                if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2))) {
                    // The record's third value is the current time in milliseconds since the
                    // epoch, written as a decimal string.
                    String str3 = new Date().getTime() + "";
                    ListItem ecoItem = new ListItem(str1, str2, str3, "1");
                    localAdapter.addFavourite(ecoItem);
                    Toast.makeText(getApplicationContext(), "Add Record Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The built-in title is cleared so that only the custom toolbar_title TextView shows the
        // heading.
        getSupportActionBar().setTitle("");
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Online Translator");

        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

    }

    private void speakOut() {
        String str = englishEdt.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            // QUEUE_FLUSH cuts off any utterance already playing. An empty field speaks
            // nothing.
            tts.speak(str, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public static void hideSoftKeyboard(Activity paramActivity) {
        View currentFocus = paramActivity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (currentFocus != null) {
            ((InputMethodManager) paramActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    private void promptSpeechInput() {
        Intent localIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // Free-form language modelling suits dictating arbitrary sentences rather than short
        // commands.
        localIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // The recognizer is given the device locale's tag, not a fixed English locale.
        localIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
        localIntent.putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));

        try {
            startActivityForResult(localIntent, REQ_CODE_SPEECH_INPUT);
            return;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            // Thrown when no app on the device can handle the recognize-speech action; the user
            // gets a toast and no result ever comes back.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    private void wordTranslate(String paramString, boolean paramBoolean) {
        // The placeholder stays visible until a callback replaces it. save_txt is enabled as soon
        // as a request starts, before any result arrives.
        gujratiEdt.setText("Please Wait..");
        save_txt.setEnabled(true);
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies, including the user's text.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(getString(R.string.app_base_url));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // Retrofit runs enqueue off the main thread and, on Android, delivers callbacks on the
        // main thread, so they can set view text directly. The same "auto" and "sw" values are
        // passed to getLanguage's request.
        retrofitBuilder.build().create(com.ac.englishtoswahilitranslator.d.TranslateApi.class).translate("auto", "sw", paramString).enqueue(new Callback<JsonElement>() {
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                // Fall back to the alternate translation request
                getLanguage(paramString);
            }

            // The body is expected to be nested arrays, with the translated text in the first
            // element of the first inner array of the first array. For example,
            // [[["habari","hello",...]],...] puts "habari" in the output field. Any other shape
            // throws, and the catch falls back to the alternate request.
            public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A null body throws NullPointerException here; the catch below turns that
                    // into the same fallback as a bad shape.
                    Log.i("res", "=>" + response.body().toString());
                    String str1 = response.body().toString();
                    JSONArray localJSONArray1 = new JSONArray(str1);
                    AppLog.info("res", "=>" + localJSONArray1.get(0).toString());
                    JSONArray localJSONArray2 = localJSONArray1.getJSONArray(0);
                    AppLog.info("res", "=>" + localJSONArray2.get(0).toString());
                    JSONArray localJSONArray3 = localJSONArray2.getJSONArray(0);
                    AppLog.error("res", "json2 ::" + localJSONArray3.get(0).toString());
                    String str2 = localJSONArray3.get(0).toString();
                    gujratiEdt.setText(str2);
                    return;
                } catch (Exception localException) {
                    localException.printStackTrace();
                    getLanguage(paramString);
                }
            }
        });
    }

    public void getLanguage(final String paramString) {
        // Overwrites any earlier placeholder, so a fallback from wordTranslate visibly changes the
        // message.
        gujratiEdt.setText("Wait for Translate ...");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(getString(R.string.app_base_url));
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // This request is built without the logging client and passes the extra leading "gtx" and
        // "t" arguments. It is the final attempt: no callback here starts another request, so the
        // two methods cannot loop.
        retrofitBuilder.build().create(com.ac.englishtoswahilitranslator.d.TranslateApi.class).translate("gtx", "t", "auto", "sw", paramString).enqueue(new Callback<JsonElement>() {
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                Log.w("TAG", "res" + t.getMessage());
                // On a transport failure the output field keeps "Wait for Translate ..." and only
                // the toast reports the error message.
                Toast.makeText(getApplicationContext(), "Server Error : " + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            // A response whose status is not successful shows "Network Error !!!". The body is
            // read before that check, and String.valueOf
            // turns a missing body into the text "null", which cannot be parsed as JSON.
            public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                Log.w("TAG", "res" + response.body());
                String str = String.valueOf(response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONArray localJSONArray1 = new JSONArray(str);
                        Log.e("res", "json0" + localJSONArray1);
                        JSONArray localJSONArray2 = localJSONArray1.getJSONArray(0);
                        Log.e("res", "json1" + localJSONArray2);
                        JSONArray localJSONArray3 = localJSONArray2.getJSONArray(0);
                        Log.e("res", "json2" + localJSONArray3.get(0).toString());
                        String str1 = localJSONArray3.get(0).toString();
                        Log.d("response", "result :: " + str1);
                        gujratiEdt.setText(str1);
                    } catch (Exception localException) {
                        // A parse failure shows the error and skips the scroll and the "Success"
                        // toast below.
                        gujratiEdt.setText("Network Error !!!");
                        localException.printStackTrace();
                        return;
                    }
                    // Posted so the scroll runs after the new result text is laid out, bringing
                    // the output into view.
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    // Shown only after a successful parse, because the catch above returns early.
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
                } else {
                    gujratiEdt.setText("Network Error !!!");
                }
            }
        });
    }
}
