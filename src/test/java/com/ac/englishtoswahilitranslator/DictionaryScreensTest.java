/*
 * Exercises the dictionary screens under Robolectric against the bundled word database: word
 * detail, idiom categories and their idioms, phrases, the spelling pager, favourites and the
 * helper's own queries. Before each test the local ads server starts, and the test waits until its
 * settings JSON is stored in Prefs, so banner slots can fill with a house ad and the rate link has
 * a value. The server stops after each test. Words are fetched through DatabaseHelper first, so
 * intents carry the database's own rows. Favourite changes are read back from the database, not
 * from the views.
 */
package com.ac.englishtoswahilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ac.englishtoswahilitranslator.b.DatabaseHelper;
import com.ac.englishtoswahilitranslator.customads.Prefs;
import com.ac.englishtoswahilitranslator.model.ListItem;
import com.ac.englishtoswahilitranslator.ui.FavouritListActivity;
import com.ac.englishtoswahilitranslator.ui.IdiomsDetailActivity;
import com.ac.englishtoswahilitranslator.ui.IdiomsListActivity;
import com.ac.englishtoswahilitranslator.ui.LearnSpellActivity;
import com.ac.englishtoswahilitranslator.ui.PharsesActivity;
import com.ac.englishtoswahilitranslator.ui.SwahiliDetailActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryScreensTest {

    /**
     * Started in setUp and stopped in tearDown, so each test runs against its own server on the
     * fixed port.
     */
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened on the Robolectric application, so the same database the screens write to can be
     * queried in the assertions.
     */
    private final DatabaseHelper db = new DatabaseHelper(context);

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Blocks until Prefs holds the server's settings; the house-banner checks and the rate
        // link below need them.
        AppTestSupport.loadSettings(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the first clip item as text; if nothing was copied there is no primary clip and the
     * call fails, which fails the test.
     */
    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Idles the main looper until the slot holds exactly one child, then checks that the ad's
     * install label has text; with zero or two children it keeps waiting until the ten-second
     * timeout.
     */
    private static void assertHouseBanner(View slot) {
        AppTestSupport.waitFor(() -> ((ViewGroup) slot).getChildCount() == 1);
        assertTrue(((TextView) slot.findViewById(R.id.install_txt)).getText().length() > 0);
    }

    @Test
    public void detailShowsTheWordAndKeepsItsFavouriteCopiesSharesSpeaksAndHasAMenu() {
        // Looked up rather than built, so the intent carries the stored row with its id and
        // favourite flag.
        ListItem water = db.searchWords("water").get(0);
        SwahiliDetailActivity detail = Robolectric.buildActivity(SwahiliDetailActivity.class,
                new Intent().putExtra("word", water)).setup().get();
        assertEquals("water", ((TextView) detail.findViewById(R.id.selected_word_txt)).getText().toString());
        assertEquals("maji", ((TextView) detail.findViewById(R.id.detail_word_txt)).getText().toString());

        CheckBox fav = detail.findViewById(R.id.fav_iv);
        // Each click flips the stored Fav flag between "1" and "0"; the word is fetched again each
        // time to see what reached the database, not the in-memory item.
        fav.performClick();
        assertEquals("1", db.searchWords("water").get(0).Fav);
        fav.performClick();
        assertEquals("0", db.searchWords("water").get(0).Fav);

        detail.findViewById(R.id.copy_iv).performClick();
        // Copy formats the pair as "english => swahili"; the share text only has to end with the
        // same pair, so a prefix is allowed.
        assertEquals("water => maji", clip(detail));
        detail.findViewById(R.id.share_iv).performClick();
        // Sharing starts a chooser, so the actual send intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = (Intent) shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("water => maji"));
        detail.findViewById(R.id.voice_iv).performClick();
        assertEquals("water", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        shadowOf(detail).clickMenuItem(R.id.action_rate);
        // The rate menu item opens the app link that the settings load in setUp stored in Prefs.
        assertEquals(Prefs.getString(Prefs.APP_LINK), shadowOf(detail).getNextStartedActivity().getDataString());
        assertHouseBanner(detail.findViewById(R.id.Banner_adView));
    }

    @Test
    public void idiomCategoriesOpenTheirGroupsIdioms() {
        IdiomsListActivity categories = Robolectric.buildActivity(IdiomsListActivity.class).setup().get();
        ListView list = categories.findViewById(R.id.pharseslistview);
        // There are three idiom categories. Position 1 is "Friendship", and clicking it starts
        // IdiomsDetailActivity; that intent is reused to build the group's screen.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Friendship", ((TextView) row).getText().toString());
        row.performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals(IdiomsDetailActivity.class.getName(), open.getComponent().getClassName());

        IdiomsDetailActivity idioms = Robolectric.buildActivity(IdiomsDetailActivity.class, open).setup().get();
        ListView idiomList = idioms.findViewById(R.id.caregorySenlistview);
        // The chosen group lists three idioms; each row shows the category as its title and the
        // Swahili idiom under it.
        assertEquals(3, idiomList.getAdapter().getCount());
        View first = idiomList.getAdapter().getView(0, null, idiomList);
        assertEquals("Friendship", ((TextView) first.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("Kidole kimoja hakivunji chawa", ((TextView) first.findViewById(R.id.word_txt)).getText().toString());
    }

    @Test
    public void phrasesFragmentListsThePhrasesUnderABanner() {
        // recreate() rebuilds the activity once; the container must still hold a single child, the
        // phrase list, so recreating does not stack a second fragment.
        PharsesActivity phrases = Robolectric.buildActivity(PharsesActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) phrases.findViewById(R.id.container)).getChildCount());
        ListView list = (ListView) ((ViewGroup) phrases.findViewById(R.id.container)).getChildAt(0);
        // Ten phrases are listed, and the Swahili text of the first sits in the item's HindiWord
        // field.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Habari ya asubuhi", ((ListItem) list.getAdapter().getItem(0)).HindiWord);
        assertHouseBanner(phrases.findViewById(R.id.Banner_adView));
    }

    @Test
    public void learnSpellPagesTenRandomWordsThatWrapAroundAndCopyShareAndSpeak() {
        LearnSpellActivity learn = Robolectric.buildActivity(LearnSpellActivity.class).setup().get();
        ViewPager pager = learn.findViewById(R.id.viewPager);
        // The pager holds ten words and wraps at both ends: previous from page 0 lands on 9, next
        // from 9 returns to 0, then 1.
        assertEquals(10, pager.getAdapter().getCount());
        learn.findViewById(R.id.previous_iv).performClick();
        assertEquals(9, pager.getCurrentItem());
        learn.findViewById(R.id.next_iv).performClick();
        assertEquals(0, pager.getCurrentItem());
        learn.findViewById(R.id.next_iv).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Here fav_iv copies the current word and shows a toast, copy_iv shares it and speak_iv
        // speaks it.
        learn.findViewById(R.id.fav_iv).performClick();
        assertEquals("Copied Your Word Successfully", ShadowToast.getTextOfLatestToast());
        String copied = clip(learn);
        String english = copied.split(" => ")[0];
        // The words are random, so the copied English word is looked up and its stored meaning
        // compared, instead of expecting a fixed word.
        assertEquals(db.searchWords(english).get(0).HindiWord, copied.split(" => ")[1]);
        learn.findViewById(R.id.copy_iv).performClick();
        Intent share = (Intent) shadowOf(learn).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));
        learn.findViewById(R.id.speak_iv).performClick();
        assertEquals(english, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void favouritesListMarkedAndSavedWordsAndOpenTheirDetail() {
        ListItem book = db.searchWords("book").get(0);
        // One favourite comes from flagging an existing word through updateFavourite and one from
        // a new pair stored through addFavourite. The list must show both, with the added pair at
        // position 1.
        db.updateFavourite(new ListItem(book.EnglishWord, book.HindiWord, book.WordId, "1"));
        db.addFavourite(new ListItem("thank you", "asante wewe", "1700000000000", "1"));
        FavouritListActivity favourites = Robolectric.buildActivity(FavouritListActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.favlistview);
        assertEquals(2, list.getAdapter().getCount());
        // The click goes through the list's item listener, which starts the detail screen with the
        // row's ListItem as the "word" extra.
        shadowOf(list).performItemClick(1);
        ListItem opened = (ListItem) shadowOf(favourites).getNextStartedActivity().getSerializableExtra("word");
        assertEquals("thank you", opened.EnglishWord);
    }

    @Test
    public void databaseQueriesTakeTheirValuesAsParameters() {
        // Text with quotes finds no rows, which shows the input is matched as a value and not
        // joined into the SQL; "ba" has at least two matches, and "bad" is the second.
        assertEquals(0, db.searchWords("' OR '1'='1").size());
        assertEquals("bad", db.searchWords("ba").get(1).EnglishWord);
        // Ten random words with ten distinct ids means no row repeats; idiom group "4" is empty
        // because only three groups exist.
        List<ListItem> ten = db.getRandomWords("10");
        Set<String> ids = new HashSet<>();
        for (ListItem item : ten) {
            ids.add(item.WordId);
        }
        assertEquals(10, ids.size());
        assertEquals(0, db.getIdioms("4").size());
    }
}
