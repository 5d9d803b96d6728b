/*
 * Drives SwahiliMainActivity_New after the ads server's settings are in Prefs. The tests cover the
 * word of the day and the fact, the live search list, voice input, the feature cards with the
 * house interstitial, the exit and update dialogs, and the ad slots after returning to the screen.
 * The controller is kept so a test can take the same activity through pause, stop and restart. The
 * click helper takes the next intent the activity started, so intents are checked one at a time in
 * the order they were started.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.customads.FullscreenAdActivity;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.ui.FavouritListActivity;
import com.ac.englishtoswahilitranslator.ui.IdiomsListActivity;
import com.ac.englishtoswahilitranslator.ui.LearnSpellActivity;
import com.ac.englishtoswahilitranslator.ui.PharsesActivity;
import com.ac.englishtoswahilitranslator.ui.SwahiliDetailActivity;
import com.ac.englishtoswahilitranslator.ui.SwahiliMainActivity_New;
import com.ac.englishtoswahilitranslator.ui.SwahiliOnlineTranslatorActivity;
import com.ac.englishtoswahilitranslator.utils.AssetUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private StandInServer server;
    /**
     * Kept beside the activity so lifecycle steps can be replayed on the same instance.
     */
    private ActivityController<SwahiliMainActivity_New> controller;
    private SwahiliMainActivity_New main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loadSettings(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity returns and removes the oldest started intent, so a click that starts
     * two leaves the second for the next call.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsTheWordOfTheDayFromTheDatabaseAndAFactFromTheAssets() {
        // The word of the day is looked up by its shown English text, and its stored Swahili
        // meaning must match the second label.
        ListItem word = new com.ac.englishtoswahilitranslator.b.DatabaseHelper(main).searchWords(text(R.id.selected_word_txt)).get(0);
        assertEquals(word.HindiWord, text(R.id.hindi_selected_word_txt));
        // The shown fact must appear as a quoted string in the facts.json asset.
        assertTrue(AssetUtils.readAsset(main, "facts.json").contains("\"" + text(R.id.todayFacts) + "\""));
    }

    @Test
    public void typingListsMatchesThatOpenTheDetailAndClearOrBackBringsTheCardsBack() {
        EditText search = main.findViewById(R.id.searchEdt);
        // Typing "wat" swaps the cards for the match list with exactly one match, and clicking it
        // sends that word, "maji", to the detail screen.
        search.setText("wat");
        ListView list = main.findViewById(R.id.wordList);
        assertEquals(View.VISIBLE, main.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.scrollview_selection).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SwahiliDetailActivity.class.getName(), target(detail));
        assertEquals("maji", ((ListItem) detail.getSerializableExtra("word")).HindiWord);

        // Clearing brings the cards back. With text typed, back clears the box and hides the list
        // without opening the exit dialog.
        main.findViewById(R.id.ic_clear).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollview_selection).getVisibility());
        search.setText("b");
        main.onBackPressed();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.listLayout).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void voiceInputSendsTheSpeechIntentAndItsResultFillsTheBox() {
        // The mike icon and the voice card both send the recognizer intent, and the first result,
        // "book", fills the box; back clears it before the next round.
        for (int id : new int[]{R.id.ic_mike, R.id.voicecard}) {
            Intent speech = click(id);
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
            Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("book", "look")));
            shadowOf(main).receiveResult(speech, Activity.RESULT_OK, result);
            assertEquals("book", text(R.id.searchEdt));
            main.onBackPressed();
        }
        // With checkActivities on, starting an intent that no activity handles throws, and the
        // screen shows the speech-not-supported toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.ic_mike).performClick();
        assertEquals(main.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenTheirScreensAndLinksWithTheHouseInterstitialAfterSome() {
        ((EditText) main.findViewById(R.id.searchEdt)).setText("good morning");
        // With text typed, the translate card first starts the full-screen ad and then the online
        // translator, which gets the typed text as "headtranslation".
        assertEquals(FullscreenAdActivity.class.getName(), target(click(R.id.trasnlatecard)));
        Intent translator = shadowOf(main).getNextStartedActivity();
        assertEquals(SwahiliOnlineTranslatorActivity.class.getName(), target(translator));
        assertEquals("good morning", translator.getStringExtra("headtranslation"));

        // The favourites card opens its screen with no ad first; the null shows nothing else was
        // started.
        assertEquals(FavouritListActivity.class.getName(), target(click(R.id.favcard)));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Each of these four cards starts the full-screen ad before its screen, and two of them
        // lead to PharsesActivity.
        int[] cards = {R.id.idimcrd, R.id.phracrd, R.id.snscrd, R.id.learnSpell};
        Class<?>[] screens = {IdiomsListActivity.class, PharsesActivity.class, PharsesActivity.class, LearnSpellActivity.class};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(FullscreenAdActivity.class.getName(), target(click(cards[i])));
            assertEquals(screens[i].getName(), target(shadowOf(main).getNextStartedActivity()));
        }

        // Share wraps a send intent with the app link in a chooser, rate opens that link, and the
        // more-apps card opens a fixed store page.
        Intent share = click(R.id.shrcrd);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Prefs.getString(Prefs.APP_LINK), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Prefs.getString(Prefs.APP_LINK), click(R.id.rtecrd).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", click(R.id.mracrd).getDataString());
    }

    @Test
    public void backOnAnEmptyBoxOpensTheExitDialog() {
        // With the box empty, back shows the exit dialog instead of finishing, and the wait lets
        // its native ad slot fill. Review opens the app link, No dismisses the dialog, and Yes
        // finishes the screen.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppTestSupport.waitFor(() -> ((ViewGroup) dialog.findViewById(R.id.native_ad)).getChildCount() == 1);
        dialog.findViewById(R.id.exitReview).performClick();
        assertEquals(Prefs.getString(Prefs.APP_LINK), shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.exitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aStoredVersionAbove25OpensTheUpdateDialogWhoseUpdateOpensTheStore() {
        // No update dialog shows at setUp. After "26" is stored as APP_VERSION, a newly built main
        // screen shows one that names the app, and its button opens the app link.
        assertNull(ShadowDialog.getLatestDialog());
        Prefs.setString(Prefs.APP_VERSION, "26");
        SwahiliMainActivity_New again = Robolectric.buildActivity(SwahiliMainActivity_New.class).setup().get();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.content_txt)).getText().toString().contains(again.getString(R.string.app_name)));
        update.findViewById(R.id.exit_button).performClick();
        assertEquals(Prefs.getString(Prefs.APP_LINK), shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachAdSlotHoldsOneAdAfterReturningToTheScreen() {
        // Going through pause, stop, restart, start and resume must not stack ads: once the looper
        // settles, each slot holds exactly one view.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.waitFor(() -> ((ViewGroup) main.findViewById(R.id.banner_container_new)).getChildCount() > 0);
        // An always-true condition still idles the main looper once, so pending posts run before
        // the counts.
        AppTestSupport.waitFor(() -> true);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner_container_new)).getChildCount());
    }
}
