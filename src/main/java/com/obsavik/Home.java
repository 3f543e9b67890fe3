/*
 * Hosts a Feeds fragment in R.id.frame, seeded with any SearchManager.QUERY extra, and forwards
 * each editor action in the search field to that fragment's search(); URIs the fragment reports
 * are opened with ACTION_VIEW.
 */
package com.obsavik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.obsavik.fragments.Feeds;

/**
 * Launcher screen: a search field above the latest posts. Started with a SearchManager.QUERY
 * extra, it opens on that search's results.
 */
public class Home extends Activity implements Feeds.OnFragmentInteractionListener {
    /**
     * Static, so one dialog is reachable as Home.pd outside any instance; the tests expect Feeds'
     * pd(...) to show and dismiss it.
     */
    public static ProgressDialog pd;
    Feeds feeds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        feeds = new Feeds();
        // Set before the fragment is added and committed; with no QUERY extra, getStringExtra
        // gives null.
        feeds.src = getIntent().getStringExtra(SearchManager.QUERY);
        getFragmentManager().beginTransaction().add(R.id.frame, feeds).commit();

        EditText query = (EditText) findViewById(R.id.query);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                feeds.search(v.getText().toString());
                return true;
            }
        });
    }

    @Override
    public void onFragmentInteraction(String uri, int frag) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
