/*
 * A plain holder for one idiom and its meaning, built from a database row.
 */
package com.ac.englishtoswahilitranslator.model;

/**
 * One idiom with its meaning.
 */
public class IdiomsDetailItem {

    public String Idiom;
    public String Meaning;

    public IdiomsDetailItem(String idiom, String meaning) {
        Idiom = idiom;
        Meaning = meaning;
    }
}
