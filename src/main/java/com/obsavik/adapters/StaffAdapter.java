/*
 * Binds a list of Staff records to a RecyclerView, one staff_item row each. Each row shows a
 * formatted HTML block built from name, sub and info, and loads the staff image with Picasso
 * behind a placeholder. A tap forwards the bound Staff and its position to click, which is empty
 * here and acts only when overridden. The constructor stores the display width in a static field
 * shared by all instances, and it is overwritten on each construction.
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
import com.obsavik.database.Staff;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.CustomViewHolder> {
    public List<Staff> feedItemList;

    public static int width;

    private Context mContext;
    public class Dummy {}

    public void add(Staff c,int i){}


    public void click(Staff c, int i) {
}
    public StaffAdapter(Context context, List<Staff> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.staff_item, null, false);
        // Inflating with a null parent drops the XML root's layout params, so full width and
        // content height are set here to make each row span the list.
        v.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
        final Staff c = feedItemList.get(i);
        // Builds one HTML block: the name in bold pink, sub on the next line in lighter pink, then
        // info. The field values are inserted as they are, so any markup inside them is rendered,
        // and a null field shows as the text null.
        customViewHolder.item.setText(
                Html.fromHtml(
                        "<font color=\"#e91e63\"><b>"+feedItemList.get(i).name+"</b></font>"+
                        "<br><font color=\"#f06292\">"+c.sub+"<br></font>"+
                        c.info));
        customViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(c, i);
            }
        });
        Picasso.with(mContext)
                .load(c.image)
                .placeholder(R.drawable.ic_floe)
                .into(customViewHolder.itempic);
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public View view;
        /**
         * Only item, itempic and go are bound from staff_item; the rest stay null.
         */
        public TextView item, price, save, add, mrp;
        public Spinner quan;
        public RatingBar rating;
        public ImageView itempic, go;

        public CustomViewHolder(View view) {
            super(view);
            this.view = view;

            this.item = (TextView) view.findViewById(R.id.item);
            this.itempic = (ImageView) view.findViewById(R.id.itempic);
            this.go = (ImageView) view.findViewById(R.id.go);
        }
    }
}
