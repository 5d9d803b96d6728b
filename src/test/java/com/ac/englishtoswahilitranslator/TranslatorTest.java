/*
 * Drives SwahiliOnlineTranslatorActivity under Robolectric and checks its translation requests and
 * result actions. Each test opens the activity through open(), which passes the text to translate
 * as an extra. It then reads the answer from the output field, polling with waitFor because the
 * answer arrives after the request. Most tests use the server that AppTestSupport starts on
 * StandInServer.PORT. Two tests stop it: one puts a MockWebServer with scripted answers on that
 * port, and the other leaves nothing listening.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.ac.englishtoswahilitranslator.b.DatabaseHelper;
import com.ac.englishtoswahilitranslator.customads.CustomAds;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.ui.SwahiliOnlineTranslatorActivity;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private StandInServer server;
    /**
     * Set by open() and read by result() and the tests, so every test calls open() before using
     * them.
     */
    private ActivityController<SwahiliOnlineTranslatorActivity> controller;
    private SwahiliOnlineTranslatorActivity translator;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Tests that stop the server set this field to null so it is not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    private SwahiliOnlineTranslatorActivity open(String text) {
        // The headtranslation extra holds the text the activity translates as it opens. Passing
        // null gives no text.
        Intent intent = new Intent().putExtra("headtranslation", text);
        controller = Robolectric.buildActivity(SwahiliOnlineTranslatorActivity.class, intent).setup();
        translator = controller.get();
        return translator;
    }

    private String result() {
        // gujratiEdt is the output field, and every answer and status message is read from it.
        return ((TextView) translator.findViewById(R.id.gujratiEdt)).getText().toString();
    }

    private void waitForResult(String expected) {
        AppTestSupport.waitFor(() -> expected.equals(result()));
    }

    @Test
    public void translatesThroughTheServerAndCopiesSharesSavesAndSpeaksTheResult() {
        // The text passed on open is translated without any click.
        open("good morning");
        waitForResult("nzuri asubuhi");

        ((TextView) translator.findViewById(R.id.englishEdt)).setText("thank you");
        // The button translates the new input. The clipboard then holds input and answer joined by
        // " => ".
        translator.findViewById(R.id.translatorBtn).performClick();
        waitForResult("asante wewe");
        translator.findViewById(R.id.copy_txt).performClick();
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thank you => asante wewe", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        for (int id : new int[]{R.id.share_txt, R.id.share_square}) {
            translator.findViewById(id).performClick();
            // Each share button starts a chooser whose EXTRA_INTENT carries the share text, which
            // begins with the same line followed by a newline.
            Intent share = (Intent) shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("thank you => asante wewe\n"));
        }
        translator.findViewById(R.id.save_txt).performClick();
        assertEquals("Add Record Successfully", ShadowToast.getTextOfLatestToast());
        // Saving stores the answer in the HindiWord field of the first favourite.
        ListItem saved = new DatabaseHelper(translator).getFavourites().get(0);
        assertEquals("asante wewe", saved.HindiWord);
        // The speak button speaks the English input, not the answer.
        translator.findViewById(R.id.speak_square).performClick();
        assertEquals("thank you", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        translator.findViewById(R.id.translate_sqaure).performClick();
        // The placeholder shows as soon as the button is clicked, before the answer replaces it.
        assertEquals("Wait for Translate ...", result());
        waitForResult("asante wewe");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The speech engine is taken before destroy so the test can check that destroying the
        // activity shuts it down.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void aFailedFirstRequestFallsBackToTheSecond() throws Exception {
        // Nulling the field keeps tearDown from stopping the server again.
        server.stop();
        server = null;
        try (MockWebServer translation = new MockWebServer()) {
            // The first queued body is cut-off JSON. The second is a valid array whose first
            // string, habari, becomes the result.
            translation.enqueue(new MockResponse().setBody("[[[\"broken\""));
            translation.enqueue(new MockResponse().setBody("[[[\"habari\",\"hello\"]],null,\"en\"]"));
            translation.start(StandInServer.PORT);
            open("hello");
            waitForResult("habari");
            // The requests arrive in order: the /translate_a/t path first, then the
            // /translate_a/single fallback.
            assertTrue(translation.takeRequest().getPath().startsWith("/translate_a/t?"));
            assertTrue(translation.takeRequest().getPath().startsWith("/translate_a/single?client=gtx&dt=t"));
        }
    }

    @Test
    public void bothRequestsFailingShowsAServerError() throws Exception {
        // With nothing listening on the port, both requests fail. The toast starts with "Server
        // Error" and the placeholder stays in the output field.
        server.stop();
        server = null;
        open("hello");
        AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Server Error : "));
        assertEquals("Wait for Translate ...", result());
    }

    @Test
    public void offlineOrEmptyTextGivesAMessageInsteadOfARequest() {
        // Offline, the message appears in the output field as the activity opens. With empty
        // input, the copy button gives a toast instead of copying.
        AppTestSupport.goOffline();
        open("hello");
        assertEquals("Please Check Network Connection...", result());
        ((TextView) translator.findViewById(R.id.englishEdt)).setText("");
        translator.findViewById(R.id.copy_txt).performClick();
        assertEquals("Enter your words", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceSquareAndMenu() {
        // Fills Prefs before the activity opens, and the menu checks below compare against those
        // Prefs.
        CustomAds.setAdsPreferences();
        open(null);
        translator.findViewById(R.id.voice_square).performClick();
        // The voice button starts speech recognition, and receiveResult hands back "water" as its
        // first result, which lands in the input field.
        Intent speech = shadowOf(translator).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("water")));
        shadowOf(translator).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("water", ((TextView) translator.findViewById(R.id.englishEdt)).getText().toString());

        // Each menu item opens the link held in its Prefs entry as the intent's data.
        shadowOf(translator).clickMenuItem(R.id.action_privacy_policy);
        assertEquals(Prefs.getString(Prefs.PRIVACY_POLICY), shadowOf(translator).getNextStartedActivity().getDataString());
        shadowOf(translator).clickMenuItem(R.id.action_more);
        assertEquals(Prefs.getString(Prefs.MORE_APP), shadowOf(translator).getNextStartedActivity().getDataString());
    }
}
