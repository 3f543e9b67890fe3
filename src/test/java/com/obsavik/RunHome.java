/*
 * Opens Home on a local WordPress server, prints the post titles it lists and, on request, the
 * Detail screen for one row; its static helpers also serve HomeTest. The q property becomes the
 * search extra and open picks a row by its index on screen.
 */
package com.obsavik;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wordpress.WordPress;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs Home against the WordPress stand-in and prints what the screen shows.
 * mvn -B test -Dtest=RunHome [-Dq=search text] [-Dopen=row number]
 */
@RunWith(RobolectricTestRunner.class)
public class RunHome {

    @Test
    public void run() throws Exception {
        HttpServer server = startSite();
        Intent intent = new Intent();
        if (System.getProperty("q") != null) {
            intent.putExtra(SearchManager.QUERY, System.getProperty("q"));
        }
        Home home = start(intent);
        List<String> rows = rows(home);
        System.out.println("Home shows " + rows.size() + " posts:");
        for (int i = 0; i < rows.size(); i++) {
            System.out.println(i + ": " + rows.get(i));
        }
        // open is a child index, so a number past the rows on screen gives a null child and the
        // click throws.
        if (System.getProperty("open") != null) {
            ((RecyclerView) home.findViewById(R.id.rec)).getChildAt(Integer.parseInt(System.getProperty("open"))).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            Detail detail = Robolectric.buildActivity(Detail.class, started).setup().get();
            System.out.println("Detail shows: " + ((TextView) detail.findViewById(R.id.title)).getText());
            System.out.println(((TextView) detail.findViewById(R.id.content)).getText());
        }
        server.stop(0);
    }

    /**
     * Starts the WordPress stand-in on a free port and points Constants.HOST at it.
     */
    static HttpServer startSite() throws IOException {
        HttpServer server = WordPress.start(new File("stubs/wordpress/posts.json"));
        // HOST is static, so every URL built from it after this reaches this server, until the
        // next call replaces it.
        Constants.HOST = "http://localhost:" + server.getAddress().getPort();
        return server;
    }

    static Home start(Intent intent) throws InterruptedException {
        // setup() runs onCreate through onResume, so Feeds is already added when the wait begins.
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        waitForList();
        return home;
    }

    static List<String> rows(Home home) {
        RecyclerView rec = (RecyclerView) home.findViewById(R.id.rec);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rec.getChildCount(); i++) {
            rows.add(((TextView) rec.getChildAt(i).findViewById(R.id.item)).getText().toString());
        }
        return rows;
    }

    /**
     * Runs the main looper until the progress dialog closes, which Feeds does on any answer.
     */
    static void waitForList() throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s; a null dialog counts as still loading, and a
        // timeout returns quietly, leaving the caller's asserts to fail.
        for (int i = 0; i < 500 && (Home.pd == null || Home.pd.isShowing()); i++) {
            // The sleep gives the request thread time to answer; idle() then runs what it posted
            // to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
