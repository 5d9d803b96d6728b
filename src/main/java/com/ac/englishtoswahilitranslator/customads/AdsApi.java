package com.ac.englishtoswahilitranslator.customads;

import com.google.gson.JsonElement;

import f.b0;

import h.q.m;

public interface AdsApi {
    /**
     * Both calls POST a JSON body. The b0 body must already carry the JSON bytes.
     */
    @h.q.j("Content-Type: application/json")
    @m("Application/getAdsSettings")
    h.b_2<JsonElement> setAdsSetting(@h.q.a_2 b0 body);

    /**
     * Called on every custom-ad row click. The reply is only logged.
     */
    @h.q.j("Content-Type: application/json")
    @m("AP/incrementAppClick")
    h.b_2<JsonElement> setHitApp(@h.q.a_2 b0 body);
}
