package com.ac.englishtoswahilitranslator.model;

import java.io.Serializable;

/**
 * One dictionary entry: the English word, its Swahili meaning, its row id and the favourite flag
 * ("1" or "0").
 */
public class ListItem implements Serializable {

    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    /**
     * Kept as text, as read from the fav column. getFavourites selects the string '1'.
     */
    public String Fav;

    public ListItem(String englishWord, String hindiWord, String wordId, String fav) {
        EnglishWord = englishWord;
        HindiWord = hindiWord;
        WordId = wordId;
        Fav = fav;
    }
}
