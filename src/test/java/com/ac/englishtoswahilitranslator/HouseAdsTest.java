/*
 * Checks the app's own house ads, which CustomAds builds from the settings the local server
 * returns. It covers banner and native views, both offer strips, the full-screen ad page, a click
 * count that fails and the offline dialog. Each test starts the server, builds
 * FavouritListActivity to host views and dialogs, loads the settings and parses the stored JSON
 * into the app list the assertions compare with. A click is checked two ways: the host starts a
 * view intent for the app's link, and the server's counter for that app id rises by one.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoswahilitranslator.customads.AdModelResponse;
import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.FullscreenAdActivity;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.ui.FavouritListActivity;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {

    /**
     * Not final because the error test stops it and sets it to null, which is why tearDown checks
     * for null.
     */
    private StandInServer server;
    private Activity host;
    /**
     * Parsed from the same Prefs JSON the ad code reads, so the expected names, links and packages
     * match what is shown.
     */
    private List<AdModelResponse.CustomAdsAppItem> apps;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        host = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        AppTestSupport.loadSettings(host);
        apps = new Gson().fromJson(Prefs.getString(Prefs.SPONSERVALUE), AdModelResponse.class).getData().getCustomAdsAppList();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Finds the stored app whose name equals a shown title, because the ad views pick their own
     * app; throws with the name when none matches.
     */
    private AdModelResponse.CustomAdsAppItem app(String name) {
        for (AdModelResponse.CustomAdsAppItem app : apps) {
            if (app.getAppName().equals(name)) {
                return app;
            }
        }
        throw new AssertionError(name);
    }

    /** Clicks the view and checks that it opened the app's link and that the server counted it. */
    private void assertClickOpensAndCounts(Activity activity, View clicked, AdModelResponse.CustomAdsAppItem app) {
        // The count is read before the click and then awaited, because the count request can reach
        // the server after performClick returns.
        int before = server.clicks("7", "" + app.getAppId());
        clicked.performClick();
        assertEquals(app.getAppLink(), shadowOf(activity).getNextStartedActivity().getDataString());
        AppTestSupport.waitFor(() -> server.clicks("7", "" + app.getAppId()) == before + 1);
    }

    @Test
    public void singleBannerAndNativeAdShowAStoredAppWhoseClickOpensItsLinkAndIsCounted() {
        FrameLayout banner = new FrameLayout(host);
        CustomAds.loadBannerAds(host, banner);
        AdModelResponse.CustomAdsAppItem shown = app(((TextView) banner.findViewById(R.id.title_txt)).getText().toString());
        TextView label = banner.findViewById(R.id.install_txt);
        // The install label reads CustomAds.WEB for apps of type "web" and CustomAds.ANDROID
        // otherwise.
        assertEquals(shown.getApp_type().equals("web") ? CustomAds.WEB : CustomAds.ANDROID, label.getText().toString());
        assertClickOpensAndCounts(host, label, shown);

        FrameLayout nativeAd = new FrameLayout(host);
        CustomAds.loadNativeAds(host, nativeAd);
        shown = app(((TextView) nativeAd.findViewById(R.id.title_txt)).getText().toString());
        // The native layout adds a cover image that the banner lacks; only its presence is
        // checked.
        assertNotNull(nativeAd.findViewById(R.id.cover_img));
        assertClickOpensAndCounts(host, nativeAd.findViewById(R.id.install_txt), shown);
    }

    @Test
    public void offerStripRowsAreLabelledByTypeOrInstalledAppAndOpenTheAppOrLink() {
        // The third stored app is registered as installed: a launcher activity with a
        // MAIN/LAUNCHER filter lets the package manager resolve a launcher for its package.
        String installed = apps.get(2).getAppPackage();
        ComponentName launcher = new ComponentName(installed, installed + ".Main");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // The same row checks run on the horizontal offer strip (offer 0) and on the offer banner
        // (offer 1).
        for (int offer = 0; offer < 2; offer++) {
            FrameLayout strip = new FrameLayout(host);
            if (offer == 0) {
                CustomAds.loadOfferHorizontalAds(host, strip);
            } else {
                CustomAds.loadOfferBanner(host, strip);
            }
            RecyclerView list = strip.findViewById(R.id.recycler_view);
            // Expected labels by row: the app's type decides the first two, and being installed
            // decides the third.
            String[] labels = {CustomAds.ANDROID, CustomAds.WEB, CustomAds.ANDROID_ENGAGAUGE};
            for (int i = 0; i < 3; i++) {
                // Rows are created and bound by hand rather than laid out, so all three positions
                // are checked whatever size the list is given.
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(row, i);
                assertEquals(apps.get(i).getAppName(), ((TextView) row.itemView.findViewById(R.id.item_detail_text)).getText().toString());
                assertEquals(labels[i], ((TextView) row.itemView.findViewById(R.id.item_install)).getText().toString());
                if (i == 1) {
                    assertClickOpensAndCounts(host, row.itemView, apps.get(i));
                }
                if (i == 2) {
                    // The installed app's row opens the app through its launcher component, not a
                    // link, and the counter is not checked for it.
                    row.itemView.performClick();
                    assertEquals(launcher, shadowOf(host).getNextStartedActivity().getComponent());
                }
            }
        }
    }

    @Test
    public void fullScreenAdPageShowsAnyEntryLargeAndTheOthersAsRows() {
        // The full-screen ad is its own activity; its intent is reused to build the page forty
        // times.
        CustomAds.loadFullScreenAds(host);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenAdActivity.class.getName(), page.getComponent().getClassName());
        Set<String> large = new HashSet<>();
        // The page chooses which app to show large on each build. Over forty builds all three
        // stored apps must appear large, and the other two always fill the rows.
        for (int i = 0; i < 40; i++) {
            FullscreenAdActivity ad = Robolectric.buildActivity(FullscreenAdActivity.class, page).setup().get();
            large.add(((TextView) ad.findViewById(R.id.titalTxt)).getText().toString());
            RecyclerView rows = ad.findViewById(R.id.recyclerviewads);
            assertEquals(2, rows.getAdapter().getItemCount());
            if (i == 0) {
                assertClickOpensAndCounts(ad, ad.findViewById(R.id.install_txt), app(((TextView) ad.findViewById(R.id.titalTxt)).getText().toString()));
                // The close button finishes the page.
                ad.findViewById(R.id.btn_close_add).performClick();
                assertTrue(ad.isFinishing());
            }
        }
        assertEquals(3, large.size());
    }

    @Test
    public void aClickCountAnsweredWithAnErrorLeavesTheAdPageWorking() throws Exception {
        CustomAds.loadFullScreenAds(host);
        FullscreenAdActivity ad = Robolectric.buildActivity(FullscreenAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = ad.findViewById(R.id.recyclerviewads);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // The server is stopped and set to null so tearDown skips it; a MockWebServer on the same
        // port answers both click counts with 500.
        server.stop();
        server = null;
        try (MockWebServer counter = new MockWebServer()) {
            counter.enqueue(new MockResponse().setResponseCode(500));
            counter.enqueue(new MockResponse().setResponseCode(500));
            counter.start(StandInServer.PORT);
            ad.findViewById(R.id.install_txt).performClick();
            row.itemView.performClick();
            // The wait ends only after both requests have arrived and one second has passed, so
            // the error callbacks run on the looper; the test passes if nothing throws.
            long end = System.currentTimeMillis() + 1000;
            AppTestSupport.waitFor(() -> counter.getRequestCount() == 2 && System.currentTimeMillis() > end);
        }
    }

    @Test
    public void offlineTheConnectionDialogsOkOpensTheWirelessSettings() {
        // With no active network, loading the settings shows a connection dialog instead of
        // reaching the server; its button starts the wireless settings screen.
        AppTestSupport.goOffline();
        CustomAds.loadAdsSettings(host);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }
}
