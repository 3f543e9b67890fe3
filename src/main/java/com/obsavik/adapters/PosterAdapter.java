/*
 * Binds a list of Feed posts to cat_item rows, showing each title's HTML as styled text, and
 * routes a row tap to click(post, position) so a subclass can react.
 */
package com.obsavik.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsavik.R;
import com.obsavik.database.feed.Feed;

import java.util.ArrayList;

/**
 * Adapter with one row per post showing its title. Row taps call click(), which is empty, so any
 * behaviour must come from an override.
 */
public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.CustomViewHolder> {
    /**
     * Held by reference, not copied; after changing it a caller must call a notify method so the
     * RecyclerView redraws.
     */
    public ArrayList<Feed> feedItemList;

    private Context mContext;

    public void click(Feed c, int i) {
    }

    public PosterAdapter(Context context, ArrayList<Feed> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so cat_item's root layout_width and layout_height are not
        // applied; RecyclerView gives the row its layout manager's default params instead.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cat_item, null, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
        final Feed c = feedItemList.get(i);
        customViewHolder.item.setText(Html.fromHtml(c.title.rendered));
        // A fresh listener replaces the old one on every bind, since holders are reused for other
        // posts.
        customViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click(c, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView item;

        public CustomViewHolder(View view) {
            super(view);
            this.view = view;

            // Found once per holder; cat_item must hold a TextView with id item.
            this.item = (TextView) view.findViewById(R.id.item);
        }
    }
}
