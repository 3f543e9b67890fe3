/*
 * Binds a list of Category records to a RecyclerView, one inflated cat_item row each, showing the
 * name parsed as HTML and the icon loaded by Picasso. A tap on a row passes that row's Category
 * and bound position to click. The body of click is empty here, so a tap does nothing unless a
 * subclass or anonymous instance overrides it. The constructor also stores the default display
 * width in a static field that every instance shares.
 */
package com.obsavik.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obsavik.R;
import com.obsavik.database.Category;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainCatAdapter extends RecyclerView.Adapter<MainCatAdapter.CustomViewHolder> {
    /**
     * Read on each bind and count; a null list gives zero rows, and later changes to it appear
     * only after the adapter is notified.
     */
    public List<Category> feedItemList;

    /**
     * Static, so constructing any adapter overwrites the value that every instance sees.
     */
    public static int width;

    private Context mContext;
    public class Dummy {}

    public void add(Category c,int i){}


    public void click(Category c, int i) {
}
    public MainCatAdapter(Context context, List<Category> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent the XML root's layout attributes are not applied, so the row gets
        // whatever default layout params RecyclerView generates.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cat_item, null, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
        // c and i are captured at bind time, so a tap reports that position, not the holder's
        // current adapter position.
        final Category c = feedItemList.get(i);
        customViewHolder.item.setText(Html.fromHtml(feedItemList.get(i).name));
        customViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click(c, i);
            }
        });
        // The placeholder shows until the icon arrives. A new Picasso request into the same
        // ImageView cancels the pending one, so a recycled row does not end up showing an earlier
        // row's icon.
        Picasso.with(mContext)
                .load(c.iconpath)
                .placeholder(R.drawable.ic_floe)
                .into(customViewHolder.itempic);
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView item, price, save, add, mrp;
        public Spinner quan;
        public RatingBar rating;
        public ImageView itempic, go;

        public CustomViewHolder(View view) {
            super(view);
            this.view = view;

            // Only item, itempic and go are looked up, so the other view fields stay null for this
            // layout.
            this.item = (TextView) view.findViewById(R.id.item);
            this.itempic = (ImageView) view.findViewById(R.id.itempic);
            this.go = (ImageView) view.findViewById(R.id.go);
        }
    }
}
