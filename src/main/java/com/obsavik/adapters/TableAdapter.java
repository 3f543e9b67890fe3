/*
 * Binds a list of Tables rows to a RecyclerView. Each row shows the level name, the currency and
 * price, and the category icon loaded by Picasso, with one fallback drawable used for both
 * placeholder and error. Row size is worked out at holder creation from the current display, and
 * the shared static width and height are refreshed each time. A tap forwards the Tables item and
 * position to click. That method, like checkin, disco and add, has an empty body here and only
 * does something when overridden.
 */
package com.obsavik.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavik.R;
import com.obsavik.database.Tables;
import com.obsavik.utl;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.CustomViewHolder> {

    public List<Tables> feedItemList;
    private Context mContext;
    /**
     * Static and recomputed in every onCreateViewHolder call, so all instances share the most
     * recent display size.
     */
    public static int width, height;
    int qan;

    public void click(Tables c, int i) {
    }

    public void checkin(Tables c, int i) {
    }

    /**
     * Holds a quantity that starts at 1.
     */
    public static class Qant {
        public int quan = 1;

    }

    public class Dummy {}

    public void disco (Tables c, int i){

    }
    public void add(Tables c, int i){}

    public TableAdapter(Context context, List<Tables> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_tab, null, false);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        Display display = wm.getDefaultDisplay();

        height = display.getHeight();
        width = display.getWidth();
        // Rows span the display width. They are 100dp tall by default and grow to 120dp when a
        // quarter of the display height is under 70dp, e.g. 60dp gives 120dp rows.
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(width, utl.pxFromDp(mContext, 100).intValue());
        if (utl.dpFromPx(mContext, height / 4f) < 70) {
            par = new LinearLayout.LayoutParams(width, utl.pxFromDp(mContext, 120).intValue());
        }
        // In raw pixels, unlike the row height, which is converted from dp.
        par.bottomMargin = 4;

        v.setLayoutParams(par);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        final Tables c = feedItemList.get(i);
        // The text fields and click listener are set before the image request, so an image failure
        // caught by the inner try leaves them in place. Any other exception is printed by the
        // outer catch, and the rest of that row stays as the recycled holder left it.
        try {


            // Concatenation with an empty string turns a null field into the text null instead of
            // throwing.
            customViewHolder.add.setText("" + c.levelname);
            customViewHolder.name.setText("" + c.currency+" "+c.price);
            customViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click(c, i);
                }
            });
            try {

                Picasso.with(mContext)
                        .load(c.caticonpath)
                        .error(R.drawable.acc)
                        .placeholder(R.drawable.acc)
                        .into(customViewHolder.pic);
            } catch (Exception e) {
                utl.l("NO IMG URL : " + c.caticonpath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView pic;
        public TextView add, name;


        public CustomViewHolder(View view) {
            super(view);
            this.view = view;

            this.pic = (ImageView) view.findViewById(R.id.pic);
            this.name = (TextView) view.findViewById(R.id.name);
            this.add = (TextView) view.findViewById(R.id.add);


        }
    }
}
