package com.ac.englishtoswahilitranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ac.englishtoswahilitranslator.customads.Prefs;

/**
 * The share, rate, more-apps and privacy-policy actions of the cards and menus, with the links
 * kept in Prefs.
 */
public class AppActions {

    private Activity activity;

    public AppActions(Activity activity) {
        this.activity = activity;
    }

    public void share() {
        ShareUtils.shareText(activity, Prefs.getString(Prefs.APP_LINK));
    }

    public void rate() {
        open(Prefs.getString(Prefs.APP_LINK));
    }

    public void moreApps() {
        open(Prefs.getString(Prefs.MORE_APP));
    }

    public void privacyPolicy() {
        open(Prefs.getString(Prefs.PRIVACY_POLICY));
    }

    private void open(String link) {
        // Throws ActivityNotFoundException when no app can open the stored link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
