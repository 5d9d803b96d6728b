/*
 * Checks AllInOneAdsUtilsNew, which loads native, banner and interstitial ads for a host activity
 * and falls back to CustomAds house ads, and FullScreenHolderActivity, which shows a held native
 * ad. Under Robolectric no network fills a slot, so house ads appear only after the failed loads
 * are handled on the main looper. With both network switches off in Prefs, the house ad is placed
 * at once. The holder reads its ad from a static field, and destroying it sets that field to null.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.customads.FullscreenAdActivity;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.ui.FavouritListActivity;
import com.ac.englishtoswahilitranslator.ui.FullScreenHolderActivity;
import com.ac.englishtoswahilitranslator.utils.AllInOneAdsUtilsNew;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdsTest {

    private StandInServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        host = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        AppTestSupport.loadSettings(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void slotsThatNoNetworkFillsShowTheHouseAdsAndSoDoesTheInterstitial() {
        AllInOneAdsUtilsNew ads = new AllInOneAdsUtilsNew(host);
        FrameLayout nativeSlot = new FrameLayout(host);
        FrameLayout bannerSlot = new FrameLayout(host);
        ads.loadNativeAd(nativeSlot);
        ads.loadBannerAd(bannerSlot);
        ads.loadInterstitialAd();
        // Right after the calls the native slot is still empty; after looper work it holds the
        // native house layout with a cover image, and the banner slot holds one with an icon.
        assertEquals(0, nativeSlot.getChildCount());
        AppTestSupport.waitFor(() -> nativeSlot.getChildCount() == 1 && bannerSlot.getChildCount() == 1);
        assertTrue(nativeSlot.findViewById(R.id.cover_img) != null);
        assertTrue(bannerSlot.findViewById(R.id.icon_img) != null);
        // The interstitial also falls back, to the house full-screen ad activity.
        ads.showInterstitialAd();
        assertEquals(FullscreenAdActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withBothNetworksSwitchedOffNoNetworkIsAskedAndTheHouseAdsShowAtOnce() {
        // With both switches off, the slot fills during the call itself; loading twice still
        // leaves one child, so a second load does not add another ad.
        Prefs.setBoolean(Prefs.ADMOB_STATUS, false);
        Prefs.setBoolean(Prefs.FB_STATUS, false);
        AllInOneAdsUtilsNew ads = new AllInOneAdsUtilsNew(host);
        FrameLayout nativeSlot = new FrameLayout(host);
        ads.loadNativeAd(nativeSlot);
        ads.loadNativeAd(nativeSlot);
        assertEquals(1, nativeSlot.getChildCount());
    }

    @Test
    public void theHolderShowsTheHeldNativeAdUntilClosed() {
        // Only getHeadline is overridden; the holder reads this static field when it is created.
        FullScreenHolderActivity.gadnativeads = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Held headline";
            }
        };
        ActivityController<FullScreenHolderActivity> controller = Robolectric.buildActivity(FullScreenHolderActivity.class).setup();
        FullScreenHolderActivity holder = controller.get();
        assertEquals("Held headline", ((TextView) holder.findViewById(R.id.title_txt)).getText().toString());
        holder.findViewById(R.id.close_img).performClick();
        assertTrue(holder.isFinishing());
        // Destroying the holder sets the static field back to null.
        controller.destroy();
        assertNull(FullScreenHolderActivity.gadnativeads);
    }
}
