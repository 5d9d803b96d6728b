package com.ac.englishtoswahilitranslator.customads;

import com.ac.englishtoswahilitranslator.R;
import com.ac.englishtoswahilitranslator.SwahiliTranslatorApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ads server: its base URL (a string resource, also the prefix of ad image paths) and its API.
 */
public class ApiClient {

    /**
     * Read once, when this class loads, so SwahiliTranslatorApp.onCreate must already have run.
     * Retrofit requires this base URL to end with "/".
     */
    public static final String BASEURLADS = SwahiliTranslatorApp.instance.getString(R.string.ads_base_url);

    public static AdsApi callAdssettingApiServices() {
        // Builds a new Retrofit instance on every call.
        return new Retrofit.Builder()
                .baseUrl(BASEURLADS)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AdsApi.class);
    }
}
