/*
 * Fetches a remote ad-settings document, caches its raw JSON under Prefs.SPONSERVALUE, and maps it
 * into stored ad-network switches, ids and app info. The view builders then render house ads from
 * that same cached string. loadAdsSettings first requires a connection with no VPN-like interface,
 * then posts the package and publisher id. On a response it stores the body and calls
 * setModelToPrefValue; on failure setAdsPreferences re-applies the stored body or writes bundled
 * defaults. The banner, native, offer and full-screen loaders only read the cache, so they show
 * nothing until a settings call has stored a body, and their clicks report a hit through
 * setHitCount before opening the app or its link.
 */
package com.ac.englishtoswahilitranslator.customads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.SwahiliTranslatorApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAds {
    /**
     * Sent as "package" together with PUBLISHER_ID as the JSON body of the settings request.
     */
    public static String APPLICATION_ID             = "com.ac.englishtoswahilitranslator";
    public static String PUBLISHER_ID               = "YOUR_PUBLISHER_ID";
    /**
     * Install-label texts. The click handlers compare the label's current text with
     * ANDROID_ENGAGAUGE to choose between launching the app and opening its link, so the three
     * values must stay distinct.
     */
    public static String WEB                        = "Learn More";
    public static String ANDROID                    = "Install Now";
    public static String ANDROID_ENGAGAUGE          = "Open App";

    /**
     * Returns at once, because the result arrives on a Retrofit callback. Code that reads Prefs
     * right after this call still sees the previously cached settings. Any exception while
     * building the request is printed and swallowed.
     */
    public static void loadAdsSettings(Context context) {
        try {
            AppLog.debug("APICALL","API CALL START SUCCESSFULLY");
            // With no connection, or with an active tun/ppp interface, no request is made and the
            // connection dialog is shown instead, so context must be able to host a Dialog.
            if (checkInternetVPNConnectionDailog(context)) {

                JSONObject jsonpObject = new JSONObject();
                jsonpObject.put("package", APPLICATION_ID);
                jsonpObject.put("publisher_id", PUBLISHER_ID);
                // The JSON object is sent as an application/json body with a UTF-8 charset.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonpObject.toString());
                ApiClient.callAdssettingApiServices().setAdsSetting(body).enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                        // A null or non-JSON body throws here and is caught. The second block then
                        // runs; a null body throws there as well, so it ends in setAdsPreferences
                        // working from the old cache.
                        try {AppLog.debug("APICALL","::"+response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                           // A status of "0" returns from onResponse before anything is stored,
                           // which also skips the second block below, so the previous cache and
                           // prefs stay in place.
                           if( jsonObject.getString("status").equals("0"))return;
                            // The raw body is cached before mapping, because setModelToPrefValue
                            // reads its input from Prefs rather than taking a parameter.
                            Prefs.setString(Prefs.SPONSERVALUE,response.body().toString());
                            Log.e("CUSTOMADS SPONSERVALUE", "native ads---" + response.body().toString());
                            setModelToPrefValue();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the first block has finished or thrown. If the body could not
                        // be stored or parsed above, it is stored again here, and if that also
                        // fails setAdsPreferences rebuilds the settings from what is stored.
                        try {
                            Prefs.setString(Prefs.SPONSERVALUE,response.body().toString());
                            Log.e("CUSTOMADS After SPONSER", "native ads---" + response.body().toString());
                            setModelToPrefValue();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            setAdsPreferences();
                        }


                    }

                    @Override
                    public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {
                        Log.d("response", "" + t.getLocalizedMessage());
                        // The stored settings are kept and applied again on a failed call.
                        setAdsPreferences();


                    }
                });

                // This logs after enqueue returns, so it may appear before or after the callback's
                // own log lines.
                AppLog.error("request", jsonpObject.toString());
            }else{

                showInternetConnectionDailog(context);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Gives true only when some network reports CONNECTED and checkVPN finds no tun, ppp or pptp
     * interface. It shows no dialog itself; each caller decides what to do on false.
     */
    public static boolean checkInternetVPNConnectionDailog(Context c){
        boolean isLive=true;

        if (isConnectingToInternet(c)){
            if (checkVPN()) {
                isLive=false ;
            }
        }else {
            isLive=false ;
        }
        return isLive;

    }
    /**check Wheather Application install or not
     * if Install get true else false
     */
    public static boolean appInstalledOrNot(Context applicationContext, String uri) {
        PackageManager pm = applicationContext.getPackageManager();
        boolean app_installed = false;
        try {
            // Only whether the lookup throws NameNotFoundException matters; the returned info is
            // not used.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * loadBannerAds
     * <p>
     * if fail load nothing
     */

    public static void loadBannerAds(Activity context, ViewGroup adView) {
        AppLog.debug("CUSTOMADS", "::loadNativeAds");
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.debug("CUSTOMADS", "::loadNativeAds" + response);
        if (TextUtils.isEmpty(response)) return;

        try {
            LayoutInflater inflater = context.getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_layout_single_ads, null);
            AdModelResponse responseData = new Gson().fromJson(response, AdModelResponse.class);
            // An empty list hides the container. A missing data object or list makes the getters
            // throw, which the outer catch absorbs, leaving adView as it was.
            if (responseData.getData().getCustomAdsAppList().size() < 1) {
                adView.setVisibility(View.GONE);
                return;
            }
            Log.d("Single_ad_responsedata", responseData.getStatus() + " :: " + responseData.getData().getCustomAdsAppList().size());
            ImageView appIcon = (ImageView) view.findViewById(R.id.icon_img);
            TextView tvTitle = (TextView) view.findViewById(R.id.title_txt);
            TextView install_txt = (TextView) view.findViewById(R.id.install_txt);
            Random rn = new Random();
            // nextInt(n) yields 0 to n-1, so with 3 items answer is 0, 1 or 2. The size check
            // above keeps n at least 1, because nextInt(0) would throw.
            int answer = rn.nextInt(responseData.getData().getCustomAdsAppList().size());
            AdModelResponse.CustomAdsAppItem items = responseData.getData().getCustomAdsAppList().get(answer);
            // The icon path is joined to ApiClient.BASEURLADS by plain concatenation, so the
            // stored path must fit directly after that base.
            String banner_imgae_url = ApiClient.BASEURLADS + items.getAppIcon();
            com.bumptech.glide.Glide.with(context).load(banner_imgae_url).into(appIcon);
            tvTitle.setText(items.getAppName());
            tvTitle.hasFocusable();
            // Selecting the title lets a marquee-style TextView scroll a long name, if the layout
            // turns marquee on.
            tvTitle.setSelected(true);
            // "web" in any letter case gets the WEB label and anything else gets ANDROID. A null
            // app_type throws here, before addView, so no ad is shown.
            if (items.getApp_type().toLowerCase().equals("web")) {
                install_txt.setText(WEB);
            } else {
                install_txt.setText(ANDROID);
            }

            try {
                // An installed package overrides either label with ANDROID_ENGAGAUGE. The click
                // handler later reads this text back to decide what to open.
                if (appInstalledOrNot(context, items.getAppPackage())) {
                    install_txt.setText(ANDROID_ENGAGAUGE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Earlier children are removed so that repeated calls leave a single ad view.
            adView.removeAllViews();
            adView.addView(view);
            adView.setVisibility(View.VISIBLE);
            // One listener is shared by the label, title, icon and container, so a click on any of
            // them counts one hit and opens the same target.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hit is posted before navigation and nothing waits for its reply.
                    setHitCount("" + responseData.getData().getAppId(), "" + items.getAppId());

                    // The choice comes from the label text set when the ad was built; installation
                    // is not checked again at click time.
                    if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                        // A package with no launch activity gives a null intent, and then the
                        // click does nothing beyond the hit.
                        if (LaunchIntent != null) context.startActivity(LaunchIntent);
                    } else {
                        // Every other label opens the item's link with ACTION_VIEW, handled by
                        // whatever app claims that URI.
                        Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                        context.startActivity(appStore);
                    }
                }
            };
            install_txt.setOnClickListener(onClickListener);
            tvTitle.setOnClickListener(onClickListener);
            appIcon.setOnClickListener(onClickListener);
            adView.setOnClickListener(onClickListener);
            adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * loadOfferBanner as Horizontal
     * if fail load nothing
     */

    public static void loadOfferHorizontalAds(Context context, ViewGroup adView) {
        AppLog.debug("CUSTOMADS", "::OFFER");
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.debug("CUSTOMADS", "::OFFER" + response);
          String responseStatus = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.debug("CUSTOMADS", "::OFFER" + responseStatus);
        try {
            JSONObject jsonObject = new JSONObject(responseStatus);

            if( jsonObject.getString("status").equals("0"))return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(response)) return;

        try {
            // The Context must be an Activity. Any other type fails the cast, which the catch
            // below absorbs, so adView is left unchanged.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_layout_cross_promotion_layout, null);
            AdModelResponse responseData = new Gson().fromJson(response, AdModelResponse.class);
            if (responseData.getData().getCustomAdsAppList().size() < 1) {
                adView.setVisibility(View.GONE);
                return;
            }
            Log.d("responsedata", responseData.getStatus() + " :: " + responseData.getData().getCustomAdsAppList().size());
            adView.setVisibility(View.VISIBLE);
            adView.removeAllViews();
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // The adapter gets the whole list, so every item is shown, not a random one.
            AppListAdapter mAdapter = new AppListAdapter(responseData.getData().getCustomAdsAppList(), context);
            // The main app id is set on AppListAdapter itself, not on this adapter instance, so it
            // applies to every AppListAdapter shown.
            AppListAdapter.setAppIdMain("" + responseData.getData().getAppId());
            recyclerView.setAdapter(mAdapter);
            adView.addView(view);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * loadOfferBanner banner
     * if fail load nothing
     */

    public static void loadOfferBanner(Context context, ViewGroup adView) {
        AppLog.debug("CUSTOMADS", "::OFFER");
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.debug("CUSTOMADS", "::OFFER" + response);
        AppLog.error("SPONSER", " Ads=" + "loadOfferBanner>");
        if (TextUtils.isEmpty(response)) return;

        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_layout_cross_promotion_layout, null);
            AdModelResponse responseData = new Gson().fromJson(response, AdModelResponse.class);
            if (responseData.getData().getCustomAdsAppList().size() < 1){
                adView.setVisibility(View.GONE);
                return;}
            Log.d("responsedata", responseData.getStatus() + " :: " + responseData.getData().getCustomAdsAppList().size());
            adView.setVisibility(View.VISIBLE);
            adView.removeAllViews();
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            AppListAdapter mAdapter = new AppListAdapter(responseData.getData().getCustomAdsAppList(), context);
            AppListAdapter.setAppIdMain("" + responseData.getData().getAppId());

            recyclerView.setAdapter(mAdapter);
            adView.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * loadFullScreenAds opens the full screen ad page
     */
    public static void loadFullScreenAds(Context context) {
        AppLog.error("FULLSCREEN", " DIALOG SHOW");
        try {
            String response = Prefs.getString(Prefs.SPONSERVALUE);
            AppLog.debug("CUSTOMADS", "::OFFER" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Status "0" returns early. An unparsable cache is just logged and goes on to the
                // checks below.
                if( jsonObject.getString("status").equals("0"))return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(response)) {
                AdModelResponse responseData = new Gson().fromJson(response, AdModelResponse.class);
                // Only status "1" starts the activity. A missing status gives null, which throws
                // and is caught, so nothing starts.
                if (responseData.getStatus().equals("1")) {
                    Intent intent = new Intent(context, FullscreenAdActivity.class);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                    // instance of the page forward instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }
            }else {
                AppLog.error("FULLSCREEN", " NOT LOADED");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * loadNativeAds
     * <p>
     * if fail load nothing
     */

    public static void loadNativeAds(Activity context, ViewGroup layNativev) {
        AppLog.debug("CUSTOMADS", "::loadNativeAds");
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.error("CUSTOMADS", "::loadNativeAds" + response);
        if (TextUtils.isEmpty(response)) return;

        try {
            LayoutInflater inflater = context.getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_layout_native_ads, null);
            AdModelResponse responseData = new Gson().fromJson(response, AdModelResponse.class);
            if (responseData.getData().getCustomAdsAppList().size() < 1) {
                layNativev.setVisibility(View.GONE);
                return;
            }
            Log.d("Single_ad_responsedata", responseData.getStatus() + " :: " + responseData.getData().getCustomAdsAppList().size());
            ImageView appCover = (ImageView) view.findViewById(R.id.cover_img);
            ImageView appIcon = (ImageView) view.findViewById(R.id.icon_img);
            ImageView star = (ImageView) view.findViewById(R.id.logo);
            TextView tvTitle = (TextView) view.findViewById(R.id.title_txt);
            TextView install_txt = (TextView) view.findViewById(R.id.install_txt);
            int answer = new Random().nextInt(responseData.getData().getCustomAdsAppList().size());
            final AdModelResponse.CustomAdsAppItem items = responseData.getData().getCustomAdsAppList().get(answer);


            // Banner and icon paths are both joined to BASEURLADS by concatenation.
            String twoCoverImg = ApiClient.BASEURLADS + items.getAppBanner();
            String banner_imgae_url =
                    ApiClient.BASEURLADS + items.getAppIcon();

            com.bumptech.glide.Glide.with(context).load(banner_imgae_url).into(appIcon);
            com.bumptech.glide.Glide.with(context).load(banner_imgae_url).into(appCover);
            com.bumptech.glide.Glide.with(context).load(twoCoverImg).into(appCover);
            // BlurTransformation is applied to the banner before it goes into the view with id
            // logo.
            com.bumptech.glide.Glide.with(context)
                    .load(twoCoverImg).transform(new BlurTransformation(context)).into(star);
            tvTitle.setText(items.getAppName());
            tvTitle.hasFocusable();
            tvTitle.setSelected(true);
            // A null app_type throws on toLowerCase here, before the container is changed, so
            // nothing is shown.
            AppLog.debug("app_type","::"+items.getApp_type().toLowerCase());
            if (items.getApp_type().toLowerCase().equals("web")) {
                install_txt.setText(WEB);
            } else {
                install_txt.setText(ANDROID);
            }
            try {
                if (appInstalledOrNot(context, items.getAppPackage())) {
                    install_txt.setText(ANDROID_ENGAGAUGE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setHitCount("" + responseData.getData().getAppId(), "" + items.getAppId());

                    if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(items.getAppPackage());
                        if (LaunchIntent != null) context.startActivity(LaunchIntent);
                    } else {
                        Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                        context.startActivity(appStore);
                    }
                }
            };
            tvTitle.setOnClickListener(onClickListener);
            appIcon.setOnClickListener(onClickListener);
            appCover.setOnClickListener(onClickListener);
            install_txt.setOnClickListener(onClickListener);
            layNativev.setOnClickListener(onClickListener);
            // Clearing old children first keeps a single native ad in the container across
            // repeated calls.
            layNativev.removeAllViews();
            layNativev.addView(view);
            layNativev.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts app_id and request_id as JSON and only logs the outcome. Nothing is retried or stored,
     * so a hit whose call fails is not counted again.
     */
    public static void setHitCount(String appId, String appKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", appId);
            jsonObject.put("request_id", appKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.e("request", "::" + body.toString());

        ApiClient.callAdssettingApiServices().setHitApp(body).enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(retrofit2.Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(retrofit2.Call<JsonElement> call, Throwable t) {

                Log.e("request", "::" + t.getLocalizedMessage());

            }
        });
    }


    /**
     * Runs after a failed or unusable settings call. A cached body with status "1" is mapped again
     * by setModelToPrefValue; if that mapping throws, the outer catch lets the defaults below be
     * written. Any other non-empty cache, including status "0" or unparsable text, also gets the
     * defaults.
     */
    public static void setAdsPreferences() {
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        try {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("1")) {
                    setModelToPrefValue();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty cache writes nothing, so on a first run with no stored body the ad prefs keep
        // whatever Prefs returns for keys never set.
        if (!TextUtils.isEmpty(response)) {
            AppLog.debug("data", "Entry");

            // All three network switches are turned on and COUNT is set to 7, the same fallback
            // setModelToPrefValue uses when app data is not a number.
            Prefs.setBoolean(Prefs.ADMOB_STATUS, true);
            Prefs.setBoolean(Prefs.FB_STATUS, true);
            Prefs.setBoolean(Prefs.INMOBI_STATUS, true);
            Prefs.setInt(Prefs.COUNT, 7);
            Prefs.setString(Prefs.ADMOB_APP_ID, SwahiliTranslatorApp.instance.getString(R.string.admob_app_id));
            Prefs.setString(Prefs.ADMOB_INTRESTIAL_ID, SwahiliTranslatorApp.instance.getString(R.string.interstitial_full_screen));
            Prefs.setString(Prefs.ADMOB_BANNER_ID, SwahiliTranslatorApp.instance.getString(R.string.banner_home_footer));
            Prefs.setString(Prefs.ADMOB_REWORDED_ID, SwahiliTranslatorApp.instance.getString(R.string.admob_app_id));
            Prefs.setString(Prefs.ADMOB_NATIVE_ID, SwahiliTranslatorApp.instance.getString(R.string.native_banner_home));
            Prefs.setString(Prefs.FB_INTRESTIAL_ID, com.ac.englishtoswahilitranslator.utils.Constants.FB_INTERSTITIAL_ID);
            Prefs.setString(Prefs.FB_ID, com.ac.englishtoswahilitranslator.utils.Constants.FB_APP_ID);
            Prefs.setString(Prefs.FB_BANNER_ID, com.ac.englishtoswahilitranslator.utils.Constants.FB_BANNER_ID);
            Prefs.setString(Prefs.FB_RACT_BANNER, com.ac.englishtoswahilitranslator.utils.Constants.FB_RECT_BANNER_ID);
            Prefs.setString(Prefs.FB_BANNER_NATIVE_ID, com.ac.englishtoswahilitranslator.utils.Constants.FB_BANNER_NATIVE_ID);
            Prefs.setString(Prefs.FB_NATIVE_ID, com.ac.englishtoswahilitranslator.utils.Constants.FB_NATIVE_ID);
            Prefs.setString(Prefs.APPNEXT_ID, com.ac.englishtoswahilitranslator.utils.Constants.APPNEXT_ID);
            Prefs.setString(Prefs.MORE_APP, "https://play.google.com/store/apps/developer?id=Sample+Studio");
            // A default APP_VERSION of "25" equals the value checkVersionCode compares against, so
            // these defaults never open the update dialog.
            Prefs.setString(Prefs.APP_VERSION, "25");
            Prefs.setString(Prefs.PRIVACY_POLICY, "https://sites.google.com/view/samplestudio/");
            Prefs.setString(Prefs.APP_LINK, "https://play.google.com/store/apps/details?id=com.ac.englishtoswahilitranslator");

        }

    }

    /**
     * method for set model  to prefrences according to response
     */
    public static void setModelToPrefValue() {
        String response = Prefs.getString(Prefs.SPONSERVALUE);
        AppLog.debug("CUSTOMADS", "::OFFER" + response);

        AppLog.debug("CUSTOM", "::setstring" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);

            if( jsonObject.getString("status").equals("0"))return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdModelResponse.Data responseData = new Gson().fromJson(response, AdModelResponse.class).getData();
        // The three switches are stored first because the blocks below read them back from Prefs
        // to decide which id groups to overwrite. Ids of a switched-off network keep their earlier
        // values.
        Prefs.setBoolean(Prefs.ADMOB_STATUS, responseData.isGANADS());
        Prefs.setBoolean(Prefs.FB_STATUS, responseData.isFBADS());
        Prefs.setBoolean(Prefs.INMOBI_STATUS, responseData.isMOADS());
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        Prefs.setString(Prefs.APP_ID, responseData.getAppId() + "");
        Prefs.setString(Prefs.APP_VERSION, responseData.getAppVersionCode() + "");
        Prefs.setString(Prefs.INTRESTIAL_CLICK, responseData.getAppData() + "");
        Prefs.setString(Prefs.MORE_APP, responseData.getAppMoreApps() + "");
        Prefs.setString(Prefs.PRIVACY_POLICY, responseData.getAppPrivacyPolicy() + "");
        Prefs.setBoolean(Prefs.EXIT_STATUS, responseData.isAppExitStatus());
        Prefs.setBoolean(Prefs.FORCE_UPDATE, responseData.isAppIsLive());
        Prefs.setString(Prefs.APP_LINK, responseData.getAppLink());
        AppLog.debug("version", "::" + responseData.getAppVersionCode() + " :: " + Prefs.getString(Prefs.APP_VERSION));

        try {
            // COUNT gets the app data as a number. For example "5" stores 5, while "abc" or a null
            // value throws in parseInt and stores 7.
            Prefs.setInt(Prefs.COUNT, Integer.parseInt(responseData.getAppData()));

        } catch (Exception e) {
            e.printStackTrace();
            Prefs.setInt(Prefs.COUNT, 7);
        }
        if (Prefs.getBoolean(Prefs.ADMOB_STATUS)) {

            Prefs.setString(Prefs.ADMOB_APP_ID, responseData.getGANId());
            Prefs.setString(Prefs.ADMOB_INTRESTIAL_ID, responseData.getGANInterstitialAds());
            Prefs.setString(Prefs.ADMOB_BANNER_ID, responseData.getGANBannerAds());
            Prefs.setString(Prefs.ADMOB_REWORDED_ID, responseData.getGANRewarededAds());
            Prefs.setString(Prefs.ADMOB_NATIVE_ID, responseData.getGANNativeAds());
            Prefs.setString(Prefs.ADMOB_NATIVE_BANNER, responseData.getGANNativeBanner());

        }
        AppLog.error("CUSTOM ads", responseData.getGANBannerAds() + " :: " + Prefs.getString(Prefs.ADMOB_BANNER_ID));
        AppLog.error("CUSTOM ads", responseData.getGANInterstitialAds() + " :: " + Prefs.getString(Prefs.ADMOB_INTRESTIAL_ID));
        AppLog.error("CUSTOM ads", responseData.getGANNativeAds() + " :: " + Prefs.getString(Prefs.ADMOB_NATIVE_ID));
        if (Prefs.getBoolean(Prefs.FB_STATUS)) {

            Prefs.setString(Prefs.FB_ID, responseData.getFBId());
            Prefs.setString(Prefs.FB_INTRESTIAL_ID, responseData.getFBInterstitialAds());
            Prefs.setString(Prefs.FB_BANNER_ID, responseData.getFBBannerAds());
            Prefs.setString(Prefs.FB_BANNER_NATIVE_ID, responseData.getFBNativeBanner());
            Prefs.setString(Prefs.FB_NATIVE_ID, responseData.getFBNativeAds());
            Prefs.setString(Prefs.FB_RACT_BANNER, responseData.getFBRewarededAds());
        }
        if (Prefs.getBoolean(Prefs.INMOBI_STATUS)) {

            Prefs.setString(Prefs.FB_NATIVE_INTER, responseData.getMOInterstitialAds());
            // An empty MO id falls back to the bundled Constants.APPNEXT_ID. A null one throws
            // here, after all the earlier prefs are already written.
            if (responseData.getMOId().equalsIgnoreCase("")) {
                Prefs.setString(Prefs.APPNEXT_ID, com.ac.englishtoswahilitranslator.utils.Constants.APPNEXT_ID);
            } else {
                Prefs.setString(Prefs.APPNEXT_ID, responseData.getMOId());

            }
        }

    }

    /**
     * Shows the update dialog only when the stored version parses to an integer above 25. For
     * example "26" shows it, while "25" or "24" do not; a missing or non-numeric value is caught
     * and nothing is shown.
     */
    public static void checkVersionCode(Context context) {

        String version = Prefs.getString(Prefs.APP_VERSION);
        try {
            AppLog.debug("check_version", "" + version + "::" + 25 + " :: " + (25 < Integer.parseInt(version)));
            if (25 < Integer.parseInt(version)) {
                showVersionUpdateDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void showInternetConnectionDailog(final Context context) {
        // The dialog is not cancelable, so it closes only through its close image or one of its
        // buttons.
        final Dialog dailog = new Dialog(context);
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailog.setCancelable(false);
        dailog.setContentView(R.layout.custom_dailog);
        AppLog.error("DAILOG","INTERNET CONNECTION");
        Button close = (Button) dailog.findViewById(R.id.cancel_button);
        ImageView close_img = (ImageView) dailog.findViewById(R.id.close_img);
        TextView content_txt = (TextView) dailog.findViewById(R.id.content_txt);
        Button Ok = (Button) dailog.findViewById(R.id.exit_button);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and then the connection is checked again.
                dailog.dismiss();
                // If the connection is now usable nothing more happens; otherwise the wireless
                // settings screen opens. The settings request is not retried here.
                if (!checkInternetVPNConnectionDailog(context)) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    context.startActivity(intent);

                }
            }
        });
        dailog.show();
    }

    /**
     * Open AppStore To Update only
     */
    public static void checkAppUpdate(Context context) {
        // Opens whatever URI is stored under APP_LINK, taken from the response or from the
        // defaults. An empty or unhandled value throws and is only logged.
        try {

            final String appPackageName = Prefs.getString(Prefs.APP_LINK);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the internet dialog, the update button does not dismiss the dialog, so it is still
     * showing on return from the store until the user closes it.
     */
    public static void showVersionUpdateDailog(final Context context) {
        final Dialog dailog = new Dialog(context);
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dailog.setCancelable(false);
        dailog.setContentView(R.layout.custom_update_dailog);

        Button close = (Button) dailog.findViewById(R.id.cancel_button);
        ImageView close_img = (ImageView) dailog.findViewById(R.id.close_img);
        TextView content_txt = (TextView) dailog.findViewById(R.id.content_txt);
        Button Update = (Button) dailog.findViewById(R.id.exit_button);
        // The message joins the app_name string resource into fixed text.
        content_txt.setText("Dear Users, \n" + context.getString(R.string.app_name) + " Added Some more words in daily Uses !!");

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkAppUpdate(context);

            }
        });
        dailog.show();
    }

    // tun, ppp and pptp interfaces are treated as an active VPN
    public static boolean checkVPN() {
        try {
            // If listing interfaces fails with SocketException, the catch below logs it and no VPN
            // is reported.
            List<NetworkInterface> netInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String iface = "";
            for (NetworkInterface intf : netInterfaces) {
                if (intf.isUp()) {
                    iface = intf.getName();
                }


                // Names are matched by substring, so names such as tun0 or ppp0 count as a VPN.
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }

            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * check Internet connection
     */

    public static boolean isConnectingToInternet(Context context) {
        boolean isNet = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;
                    }
                }
            }
        }
        return isNet;
    }

}
