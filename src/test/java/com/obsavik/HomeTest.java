/*
 * Drives Home end to end against a local WordPress server on a free port: each test starts the
 * server, clears the shared dialog, opens Home through RunHome and waits for the dialog to close
 * before reading the rows.
 */
package com.obsavik;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.obsavik.RunHome.rows;
import static com.obsavik.RunHome.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HttpServer server;

    @Before
    public void startSite() throws Exception {
        server = RunHome.startSite();
        // Home.pd is static and outlives a test; clearing it makes waitForList wait for this
        // test's dialog instead of returning at once on an old dismissed one.
        Home.pd = null;
    }

    @After
    public void stopSite() {
        // Constants.HOST, changed by some tests, is set again by startSite for the next test's new
        // server.
        server.stop(0);
    }

    static void search(Home home, String text) throws Exception {
        EditText query = (EditText) home.findViewById(R.id.query);
        query.setText(text);
        // Fires the listener Home set on the field, as the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RunHome.waitForList();
    }

    @Test
    public void showsLatestPostsInOrderSpacedApart() throws Exception {
        Home home = start(new Intent());
        assertEquals(Arrays.asList("Tea & coffee hours", "Spring menu", "Cooking at home", "Welcome to our blog"),
                rows(home));
        RecyclerView rec = (RecyclerView) home.findViewById(R.id.rec);
        assertEquals(8, rec.getChildAt(0).getTop());
        // 8 px from the top to the first row, and 8 px between one row's bottom and the next row's
        // top.
        assertEquals(8, rec.getChildAt(1).getTop() - rec.getChildAt(0).getBottom());
    }

    @Test
    public void serverErrorDismissesDialogAndKeepsList() throws Exception {
        Home home = start(new Intent());
        // Every later request now goes to a path the server answers with 404, so this search
        // fails; the dialog must still close and the four rows must stay.
        Constants.HOST += "/missing";
        home.feeds.search("menu");
        RunHome.waitForList();
        assertFalse(Home.pd.isShowing());
        assertEquals(4, rows(home).size());
    }

    @Test
    public void pdWithMessageShowsAndDismissesSharedDialog() throws Exception {
        Home home = start(new Intent());
        home.feeds.pd(true, "Loading");
        assertTrue(Home.pd.isShowing());
        assertEquals("Loading", shadowOf(Home.pd).getMessage().toString());
        home.feeds.pd(false, "Loading");
        assertFalse(Home.pd.isShowing());
    }

    @Test
    public void typedSearchShowsMatchingPostsOnly() throws Exception {
        Home home = start(new Intent());
        // A query containing & must still select only the two posts containing that text; the
        // unmatched query after it must leave no rows, not the old ones.
        search(home, "salt & pepper");
        assertEquals(Arrays.asList("Spring menu", "Cooking at home"), rows(home));
        search(home, "nothing like this");
        assertEquals(0, rows(home).size());
    }

    @Test
    public void startedWithQueryOpensOnResults() throws Exception {
        Intent intent = new Intent().putExtra(SearchManager.QUERY, "tea");
        assertEquals(Arrays.asList("Tea & coffee hours"), rows(start(intent)));
    }

    @Test
    public void tappingRowOpensDetailWithThatPost() throws Exception {
        Home home = start(new Intent());
        ((RecyclerView) home.findViewById(R.id.rec)).getChildAt(1).performClick();
        // Robolectric records the started intent instead of launching it, so Detail is built from
        // it by hand below.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Detail.class.getName(), started.getComponent().getClassName());

        Detail detail = Robolectric.buildActivity(Detail.class, started).setup().get();
        assertEquals("Spring menu", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Try the Salt & Pepper squid and the lemon tart.",
                ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());
    }

    @Test
    public void buttonPressOpensUriInViewIntent() throws Exception {
        Home home = start(new Intent());
        // Expected to reach Home.onFragmentInteraction, which opens the URI with ACTION_VIEW.
        home.feeds.onButtonPressed("https://example.com/menu");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/menu"), started.getData());
    }
}
