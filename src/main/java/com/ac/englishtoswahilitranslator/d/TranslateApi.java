package com.ac.englishtoswahilitranslator.d;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The translation server. Both calls answer nested arrays whose first inner array starts with the
 * translated text: [[["habari", "hello"]], ...].
 */
public interface TranslateApi {

    /**
     * Two overloads told apart by parameter count. The second also sends client and dt.
     */
    @GET("translate_a/t")
    Call<JsonElement> translate(@Query("sl") String from, @Query("tl") String to, @Query("q") String text);

    @GET("translate_a/single")
    Call<JsonElement> translate(@Query("client") String client, @Query("dt") String dt, @Query("sl") String from,
                                @Query("tl") String to, @Query("q") String text);
}
