/*
 * A plain holder for one idiom category: its group id and title.
 */
package com.ac.englishtoswahilitranslator.model;

/**
 * One idiom category.
 */
public class IdiomsItem {

    public String GroupId;
    public String Title;

    public IdiomsItem(String groupId, String title) {
        GroupId = groupId;
        Title = title;
    }
}
