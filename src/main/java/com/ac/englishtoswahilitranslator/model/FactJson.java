/*
 * Gson-style data holder for the facts file. Only getters exist, so the parser fills the fields
 * directly and their names must match the JSON keys.
 */
package com.ac.englishtoswahilitranslator.model;

import java.util.List;

/**
 * assets/facts.json: {"facts": [{"data": "..."}, ...]}.
 */
public class FactJson {

    private List<FactsBean> facts;

    public List<FactsBean> getFacts() {
        return facts;
    }

    public static class FactsBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
