/*
 * Keeps one SQLite handle to a writable copy of the bundled dictionary. The handle is opened
 * lazily by the first query through db(). Word queries all select the same four columns, which
 * words() maps into ListItem. Phrase, idiom category and idiom queries build their own model
 * objects. Favourites are changed in place by flipping the fav column or by inserting new rows.
 */
package com.ac.englishtoswahilitranslator.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ac.englishtoswahilitranslator.model.IdiomsDetailItem;
import com.ac.englishtoswahilitranslator.model.IdiomsItem;
import com.ac.englishtoswahilitranslator.model.ListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary database: copied from assets/swahili.db on first use (the SQL it is made from is
 * assets/swahili.sql), then read and updated in place.
 */
public class DatabaseHelper {

    private static final String DB_NAME = "swahili.db";
    /**
     * Column order matters: words() reads index 0 as the id, 1 as English, 2 as Swahili and 3 as
     * the fav flag.
     */
    private static final String WORD_COLUMNS = "SELECT id, english, swahili, fav FROM words";

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Holding the application context means a helper created by an activity or fragment does
        // not keep that screen alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Copies the bundled database unless a copy is already there, then opens the copy.
     */
    public void openDatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // An existing copy is never overwritten. Favourites and saved translations survive
        // restarts, and a newer bundled asset does not replace an installed copy.
        if (!file.exists()) {
            // On a fresh install the databases folder may not exist yet, and FileOutputStream
            // would fail without it.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read() returns -1 at the end of the stream. Only the bytes actually read are
                // written, so the last partial buffer copies correctly.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Only checks that the copied file exists, so this is true after any helper has run
     * openDatabase once, even in an earlier launch.
     */
    public boolean hasData() {
        return context.getDatabasePath(DB_NAME).exists();
    }

    private SQLiteDatabase db() {
        // A failed copy or open surfaces as an unchecked IllegalStateException from every query
        // method, wrapping the IOException.
        if (database == null) {
            try {
                openDatabase();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return database;
    }

    private ArrayList<ListItem> words(String sql, String... args) {
        ArrayList<ListItem> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(new ListItem(cursor.getString(1), cursor.getString(2), cursor.getString(0), cursor.getString(3)));
            }
        }
        return list;
    }

    public List<ListItem> searchWords(String text) {
        // Prefix match: "ha" becomes "ha%". SQLite LIKE ignores ASCII case, and % or _ typed by
        // the user act as wildcards. An empty text matches every word, and the first 50 are
        // returned in alphabetical order.
        return words(WORD_COLUMNS + " WHERE english LIKE ? ORDER BY english LIMIT 50", text + "%");
    }

    public ListItem getRandomWord() {
        // An empty words table yields an empty list, and get(0) then throws
        // IndexOutOfBoundsException.
        return words(WORD_COLUMNS + " ORDER BY RANDOM() LIMIT 1").get(0);
    }

    public ArrayList<ListItem> getRandomWords(String count) {
        // The count is bound as a string parameter, for example "10", and that number of random
        // rows is returned.
        return words(WORD_COLUMNS + " ORDER BY RANDOM() LIMIT ?", count);
    }

    public List<ListItem> getFavourites() {
        // The flag is compared with the text '1', so only rows whose fav holds "1" count as
        // favourites.
        return words(WORD_COLUMNS + " WHERE fav = '1' ORDER BY english");
    }

    public List<ListItem> getPhrases() {
        // The constant '0' fills the fav slot so words() can map phrases into ListItem. Phrases
        // therefore always appear unmarked.
        return words("SELECT id, english, swahili, '0' FROM phrases ORDER BY id");
    }

    public List<IdiomsItem> getIdiomsCategories() {
        List<IdiomsItem> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT id, title FROM idiom_groups ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new IdiomsItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public List<IdiomsDetailItem> getIdioms(String groupId) {
        List<IdiomsDetailItem> list = new ArrayList<>();
        // An unknown group id gives an empty list rather than an error.
        try (Cursor cursor = db().rawQuery("SELECT idiom, meaning FROM idioms WHERE group_id = ? ORDER BY id", new String[]{groupId})) {
            while (cursor.moveToNext()) {
                list.add(new IdiomsDetailItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /**
     * Stores a translation saved from the translator as a favourite word; its id is the save time.
     */
    public void addFavourite(ListItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.WordId);
        values.put("english", item.EnglishWord);
        values.put("swahili", item.HindiWord);
        values.put("fav", item.Fav);
        // insert returns -1 instead of throwing when the row cannot be added, such as when the id
        // already exists. The result is ignored, so such a save is silently lost.
        db().insert("words", null, values);
    }

    public void updateFavourite(ListItem item) {
        ContentValues values = new ContentValues();
        values.put("fav", item.Fav);
        // Matches on id only. If no row has that id, nothing changes and no error is raised.
        db().update("words", values, "id = ?", new String[]{item.WordId});
    }
}
