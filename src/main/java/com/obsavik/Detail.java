package com.obsavik;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obsavik.database.feed.Feed;

/**
 * Shows one post, read as JSON from the "cat" extra, with its title and content rendered from HTML.
 */
public class Detail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Feed feed = new Gson().fromJson(getIntent().getStringExtra("cat"), Feed.class);
        ((TextView) findViewById(R.id.title)).setText(Html.fromHtml(feed.title.rendered));
        ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(feed.content.rendered));
    }
}
