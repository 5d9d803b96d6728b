/*
 * Reads a JSON list of sponsored apps stored in preferences and parses it with Gson. One randomly
 * picked app is shown as a large card, and the remaining apps fill a vertical RecyclerView through
 * NativeAdAdapter. The activity finishes itself when the stored string is empty, when parsing or
 * setup throws, or when fewer than two apps are listed. The picked app is removed from the list
 * before the adapter gets it, so it appears only in the card, and the adapter's static app id is
 * set for its click reports. Tapping the card records a hit, then either launches the installed
 * app or opens its link.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoswahilitranslator.R;
import com.google.gson.Gson;

import java.util.Random;

public class FullscreenAdActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView, since requesting a window feature after
        // content is set throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_custom_ad);

        // Prefs.getString falls back to "0" for a missing key, which is not empty, so that case
        // goes to the Gson parse below rather than the else branch.
        String getValue = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.error("FULLSCREEN"," Ads INITIAL");


        RecyclerView recyclerViewad = findViewById(R.id.recyclerviewads);

        ImageView btn_close_add = findViewById(R.id.btn_close_add);
        btn_close_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        if(!TextUtils.isEmpty(getValue))
        {
            try
            {
                Gson gson = new Gson();
                AdModelResponse responsedata = gson.fromJson(getValue, AdModelResponse.class);
                AppLog.debug("responsedata", ":" + responsedata.getData().getCustomAdsAppList().size());
                // Two or more entries are required so that, after the featured one is removed, the
                // list still has at least one row; with fewer, the activity finishes and the
                // return skips the rest of setup.
                if (responsedata.getData().getCustomAdsAppList().size() < 2) {
                    finish();
                    return;
                } else
                {
                    AppLog.debug("responsedata", responsedata.getStatus() + " :: "
                            + responsedata.getData().getCustomAdsAppList().size());
                    recyclerViewad.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


                    // nextInt(size) gives any index from 0 to size - 1.
                    AdModelResponse.CustomAdsAppItem item = responsedata.getData().getCustomAdsAppList().get(new Random().nextInt(responsedata.getData().getCustomAdsAppList().size()));
                    // Removing the picked entry keeps it out of the list; for example, with 5 apps
                    // and nextInt returning 3, the item at index 3 becomes the card and the
                    // adapter receives the other 4.
                    responsedata.getData().getCustomAdsAppList().remove(item);

                    loadNativeAds(item);


                    NativeAdAdapter flattvadapter = new NativeAdAdapter(responsedata.getData().getCustomAdsAppList(), FullscreenAdActivity.this);
                    // The app id goes into a static field that NativeAdAdapter reads when a row is
                    // clicked, so it must be set before any row can be tapped; the value comes
                    // from the parsed response, not from Prefs.
                    NativeAdAdapter.setAppIdMain(""+responsedata.getData().getAppId());
                    recyclerViewad.setAdapter(flattvadapter);
                }
            }
            catch (Exception e)
            {
                // Any exception during parsing or card setup, such as a null data object, lands
                // here and closes the activity; finish does not stop execution, so the log call
                // after the try still runs.
                e.printStackTrace();
                finish();
            }

            AppLog.error("FULLSCREEN"," DIALOG SHOWED");
        }
        else
        {

            AppLog.error("FULLSCREEN","EMPTY_STRN");

            finish();
        }

    }


    /**
     * Fills the featured card from one item: it builds image URLs by prefixing
     * ApiClient.BASEURLADS to the item's relative paths, picks the action label, and attaches one
     * click listener to the title, icon, background and label. It is called inside onCreate's try,
     * so an exception here, such as a null app type, finishes the activity.
     */
    public void loadNativeAds(AdModelResponse.CustomAdsAppItem item)
    {
        Log.d("Single_ad_responsedata", "fullscren_native ads");

        ImageView bg = findViewById(R.id.banner);
        ImageView icon = findViewById(R.id.app_icon);
        ImageView big_banner = findViewById(R.id.banner_with_listen);
        TextView titlte_txt = findViewById(R.id.titalTxt);
        TextView install_txt = findViewById(R.id.install_txt);
        final String banner_big = ApiClient.BASEURLADS + item.getAppBanner();
        String bg_url = ApiClient.BASEURLADS + item.getAppIcon();

        com.bumptech.glide.Glide.with(this).load(bg_url).into(icon);
        com.bumptech.glide.Glide.with(this).load(bg_url).into(bg);

        // This second load into bg supersedes the icon load above, since Glide clears an earlier
        // request on the same view, so bg ends up showing the banner.
        com.bumptech.glide.Glide.with(this).load(banner_big).into(bg);
        // The same banner is loaded again with BlurTransformation into big_banner, which gets no
        // click listener.
        com.bumptech.glide.Glide.with(this).load(banner_big).transform(new BlurTransformation(this)).into(big_banner);


        titlte_txt.setText(item.getAppName());
        titlte_txt.hasFocusable();
        // Selecting the title is what lets a TextView with marquee ellipsizing scroll its text.
        titlte_txt.setSelected(true);


        AppLog.debug("app_type","::"+item.getApp_type().toLowerCase());

        // A "web" type, in any letter case, gets the web label; every other type gets the Android
        // label.
        if (item.getApp_type().toLowerCase().equals("web")) {
            install_txt.setText(CustomAds.WEB);
        } else {
            install_txt.setText(CustomAds.ANDROID);
        }


        try {
            // An installed, enabled package overrides either label with
            // CustomAds.ANDROID_ENGAGAUGE; the check runs in its own try, so a failure keeps the
            // earlier label.
            if (CustomAds.appInstalledOrNot(FullscreenAdActivity.this, item.getAppPackage())) {
                install_txt.setText(CustomAds.ANDROID_ENGAGAUGE);
            }
            // Newlines in whichever label was set are replaced by spaces.
            install_txt.setText(install_txt.getText().toString().replace("\n", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hit is recorded through CustomAds with the stored app id and this item's id
                // before any navigation starts.
                CustomAds.setHitCount(Prefs.getString(Prefs.APP_ID), "" + item.getAppId());

                // Only a label equal to CustomAds.ANDROID_ENGAGAUGE takes the launch path; any
                // other label opens the app link with ACTION_VIEW.
                if (install_txt.getText().equals(CustomAds.ANDROID_ENGAGAUGE)) {
                    // getLaunchIntentForPackage returns null if the package has no launcher
                    // activity; then nothing is started.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
                    if (intent != null) startActivity(intent);
                }
                else
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink()));
                    startActivity(i);
                }
            }
        };

        titlte_txt.setOnClickListener(clickListener);
        icon.setOnClickListener(clickListener);
        bg.setOnClickListener(clickListener);
        install_txt.setOnClickListener(clickListener);

    }
}
