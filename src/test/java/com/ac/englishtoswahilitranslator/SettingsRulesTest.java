/*
 * Checks how CustomAds turns ad-settings JSON into Prefs values, and when it leaves them
 * unchanged. Most tests read this app's entry from the stubs settings file, change one field,
 * store it and assert the Prefs that result. One test runs the loader against the server that
 * AppTestSupport starts, and one runs the version check on a real activity.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.ui.FavouritListActivity;
import com.ac.englishtoswahilitranslator.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The rules by which CustomAds turns the ads server's settings into Prefs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /**
     * Reads the file relative to the working directory and returns only the object under the
     * current APPLICATION_ID key.
     */
    private JsonObject settings() throws Exception {
        String file = new String(Files.readAllBytes(Paths.get("stubs", "ads_settings.json")), "UTF-8");
        return new JsonParser().parse(file).getAsJsonObject().getAsJsonObject(CustomAds.APPLICATION_ID);
    }

    private void store(JsonObject settings) {
        // The JSON has to be under SPONSERVALUE before setModelToPrefValue runs, because that call
        // turns it into Prefs values.
        Prefs.setString(Prefs.SPONSERVALUE, settings.toString());
        CustomAds.setModelToPrefValue();
    }

    @Test
    public void anUnknownPackageAnswersStatus0AndTheStoredSettingsStay() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        String packageName = CustomAds.APPLICATION_ID;
        try {
            // A known value, so the test can see whether the load for an unknown package overwrote
            // it.
            Prefs.setString(Prefs.SPONSERVALUE, "{\"status\":\"1\"}");
            CustomAds.APPLICATION_ID = "com.example.unknown";
            CustomAds.loadAdsSettings(RuntimeEnvironment.getApplication());
            // The condition only turns true after one second, which gives the request time to
            // answer before the check.
            long end = System.currentTimeMillis() + 1000;
            AppTestSupport.waitFor(() -> System.currentTimeMillis() > end);
            assertEquals("{\"status\":\"1\"}", Prefs.getString(Prefs.SPONSERVALUE));
        } finally {
            // APPLICATION_ID is static, so restoring it keeps later tests reading the right entry.
            CustomAds.APPLICATION_ID = packageName;
            server.stop();
        }
    }

    @Test
    public void appDataThatIsNotANumberCountsSeven() throws Exception {
        JsonObject settings = settings();
        // A non-number app_data still reaches INTRESTIAL_CLICK as text, while COUNT falls back to
        // 7.
        settings.getAsJsonObject("data").addProperty("app_data", "abc");
        store(settings);
        assertEquals(7, Prefs.getInt(Prefs.COUNT));
        assertEquals("abc", Prefs.getString(Prefs.INTRESTIAL_CLICK));
    }

    @Test
    public void aNetworkSwitchedOffKeepsItsEarlierIds() throws Exception {
        // Sets the ids first. With GAN_ADS false the status turns off, but the ids keep these
        // values.
        CustomAds.setAdsPreferences();
        JsonObject settings = settings();
        settings.getAsJsonObject("data").addProperty("GAN_ADS", false);
        store(settings);
        assertEquals(false, Prefs.getBoolean(Prefs.ADMOB_STATUS));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.banner_home_footer), Prefs.getString(Prefs.ADMOB_BANNER_ID));
        assertEquals("YOUR_BANNER_ID", Prefs.getString(Prefs.FB_BANNER_ID));
    }

    @Test
    public void anEmptyMoIdKeepsTheBuiltInOne() throws Exception {
        JsonObject settings = settings();
        // The file's MO_id as read leaves the built-in APPNEXT_ID in place. Setting MO-42 on the
        // same object and storing again replaces it.
        store(settings);
        assertEquals(Constants.APPNEXT_ID, Prefs.getString(Prefs.APPNEXT_ID));
        settings.getAsJsonObject("data").addProperty("MO_id", "MO-42");
        store(settings);
        assertEquals("MO-42", Prefs.getString(Prefs.APPNEXT_ID));
    }

    @Test
    public void storedStatus0OrNothingStoredWritesNoSettings() {
        // A stored status of 0 writes nothing, and an empty stored string leaves APP_LINK at 0.
        // Unparsable text instead yields this package's Play Store page.
        Prefs.setString(Prefs.SPONSERVALUE, "{\"status\":\"0\"}");
        CustomAds.setModelToPrefValue();
        Prefs.setString(Prefs.SPONSERVALUE, "");
        CustomAds.setAdsPreferences();
        assertEquals("0", Prefs.getString(Prefs.APP_LINK));
        Prefs.setString(Prefs.SPONSERVALUE, "not json");
        CustomAds.setAdsPreferences();
        assertEquals("https://play.google.com/store/apps/details?id=com.ac.englishtoswahilitranslator", Prefs.getString(Prefs.APP_LINK));
    }

    @Test
    public void onlyAVersionAbove25OpensTheUpdateDialog() {
        FavouritListActivity activity = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        // Neither 25, which is not above the limit, nor a non-number opens a dialog, so none is
        // recorded.
        for (String version : new String[]{"25", "abc"}) {
            Prefs.setString(Prefs.APP_VERSION, version);
            CustomAds.checkVersionCode(activity);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
