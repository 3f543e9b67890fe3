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
        HttpServer server = WordPress.start(new File("stubs/wordpress/posts.json"));
        Constants.HOST = "http://localhost:" + server.getAddress().getPort();
        Intent intent = new Intent();
        if (System.getProperty("q") != null) {
            intent.putExtra(SearchManager.QUERY, System.getProperty("q"));
        }
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        RecyclerView rec = (RecyclerView) home.findViewById(R.id.rec);
        waitForList();
        System.out.println("Home shows " + rec.getChildCount() + " posts:");
        for (int i = 0; i < rec.getChildCount(); i++) {
            System.out.println(i + ": " + ((TextView) rec.getChildAt(i).findViewById(R.id.item)).getText());
        }
        if (System.getProperty("open") != null) {
            rec.getChildAt(Integer.parseInt(System.getProperty("open"))).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            Detail detail = Robolectric.buildActivity(Detail.class, started).setup().get();
            System.out.println("Detail shows: " + ((TextView) detail.findViewById(R.id.title)).getText());
            System.out.println(((TextView) detail.findViewById(R.id.content)).getText());
        }
        server.stop(0);
    }

    /**
     * Runs the main looper until the progress dialog closes, which Feeds does on any answer.
     */
    static void waitForList() throws InterruptedException {
        for (int i = 0; i < 500 && (Home.pd == null || Home.pd.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
