package com.ac.englishtoswahilitranslator.customads;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.http.POST;

public interface AdsApi {
    /**
     * Both calls POST a JSON body. The RequestBody must already carry the JSON bytes.
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("Application/getAdsSettings")
    retrofit2.Call<JsonElement> setAdsSetting(@retrofit2.http.Body RequestBody body);

    /**
     * Called on every custom-ad row click. The reply is only logged.
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @POST("AP/incrementAppClick")
    retrofit2.Call<JsonElement> setHitApp(@retrofit2.http.Body RequestBody body);
}
