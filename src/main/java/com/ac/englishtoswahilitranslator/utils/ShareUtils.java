/*
 * Helpers that put text on the system clipboard or hand it to the share sheet.
 */
package com.ac.englishtoswahilitranslator.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "word" describes the clip and does not change the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick a target each time. A context outside an activity would
        // need a new-task flag to start it.
        context.startActivity(Intent.createChooser(intent, "Share To.."));
    }
}
