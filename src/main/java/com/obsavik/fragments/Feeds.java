/*
 * Loads WordPress posts from the `/wp-json/wp/v2/posts` endpoint under `Constants.HOST`, either
 * the full list or search results, and shows them as a vertical list. Both request paths fetch a
 * JSON array as a string and turn each element into a `Feed` with Gson. They then pass the list to
 * `setUpList`, whose adapter opens `Detail` on a click. A progress dialog kept in the static
 * `Home.pd` is shown before each request and dismissed on its response or error. The static `ctx`
 * is set in `onAttach` and again in `onCreateView`, and both `pd` methods and the adapter read it.
 */
package com.obsavik.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.obsavik.Constants;
import com.obsavik.Detail;
import com.obsavik.Home;
import com.obsavik.R;
import com.obsavik.adapters.PosterAdapter;
import com.obsavik.database.feed.Feed;
import com.obsavik.utl;
import com.google.gson.Gson;
import com.rollbar.android.Rollbar;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feeds extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance. It is reassigned in `onAttach`, then twice in
     * `onCreateView`, and the last assignment wins.
     */
    public static Context ctx;
    public static Activity act;
    /**
     * Sent as the `frag` argument of every listener callback from `onButtonPressed`.
     */
    public  static  int FRAG = 0;
    RecyclerView rec;
    /**
     * When set before `onCreateView` runs, the first load is a search for this query instead of
     * the full post list.
     */
    public String src = null;
    View view;
    /**
     * A non-null value here or in `search` marks that a request has been started. Neither is
     * reset, so after the first request every later search cancels all pending requests first.
     */
    ANRequest.GetRequestBuilder builder;
    ANRequest.GetRequestBuilder search ;
    public void  search(String query){
        // The one-argument `encode` uses the platform default charset and turns spaces into plus
        // signs, so "red car" becomes `search=red+car`.
        String url = Constants.HOST +"/wp-json/wp/v2/posts?search="+ URLEncoder.encode(query);
        utl.l("search url"+url);
        if(builder !=null || search !=null){

            // A new search cancels every pending request, including the initial feed load or an
            // earlier search, so a late response cannot replace the newer results.
            AndroidNetworking.forceCancelAll();
        }
        // If the dialog is already up, for example from `onCreateView`, this call changes nothing
        // because `pd` checks `isShowing`.
        pd(true);
              search
                = new ANRequest.GetRequestBuilder(url);

        search.build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is dismissed before parsing, so it is cleared even when
                            // parsing then throws.
                            pd(false);
                            Gson js = new Gson();
                            ArrayList<Feed> feeds = new ArrayList<>();
                            // Only responses longer than 50 characters are logged, and then only
                            // their first 50 characters.
                            if(response.length()>50)
                            utl.l("response " + response.subSequence(0, 50));
                            // The body must be a top-level JSON array. Anything else throws
                            // `JSONException`, which is caught below and leaves the current list
                            // unchanged.
                            JSONArray jar = new JSONArray(response);
                            for (int i = 0; i < jar.length(); i++) {
                                JSONObject jo = jar.getJSONObject(i);
                                // Each element is turned back into text so Gson can map its fields
                                // onto `Feed`.
                                feeds.add(js.fromJson(jo.toString(), Feed.class));
                            }
                            setUpList(feeds);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(ANError error) {
                        pd(false);
                        utl.l("err 99 " + error.getErrorDetail());

                    }
                });
    }
    /**
     * Creates the shared dialog lazily with the current `ctx` and theme, and lets a touch outside
     * cancel it. Any exception is only printed, so a dialog failure never stops loading.
     */
    public void pd(boolean show) {
        try{

        utl.l("PD : " + show);
        if (Home.pd == null) {

            Home.pd = new ProgressDialog(ctx,R.style.MyTheme);
            Home.pd.setCanceledOnTouchOutside(true);
            Home.pd.setCancelable(true);
        }
        if (show) {
            if (!Home.pd.isShowing())
                Home.pd.show();
        } else {
            Home.pd.dismiss();
        }
        } catch(Exception e ){
            e.printStackTrace();
        }
    }
    /**
     * Unlike `pd(boolean)`, this version sets a message, calls `show` without checking
     * `isShowing`, and is not wrapped in a try. The `Constants` cancel flags apply only when this
     * call creates the dialog.
     */
    public void pd(boolean show, String msg) {

        utl.l("PD : " + show);
        if (Home.pd == null) {

            Home.pd = new ProgressDialog(ctx);
            Home.pd.setCancelable(Constants.isPdCancelable);
            Home.pd.setCanceledOnTouchOutside(Constants.isPdCancelable);
        }
        Home.pd.setMessage("" + msg);
        if (show) {
            Home.pd.show();
        } else {
            Home.pd.dismiss();
        }
    }
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public Feeds() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Feeds.
     */
    public static Feeds newInstance(String param1, String param2) {
        Feeds fragment = new Feeds();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ctx  = getActivity().getApplication().getApplicationContext();


        try {
            view = inflater.inflate(R.layout.fragment_feeds, container, false);
            ctx = view.getContext();
            rec = (RecyclerView)view.findViewById(R.id.rec);
            rec.addItemDecoration(dec);
            // The dialog is shown here for both branches. `search` calls `pd(true)` again, which
            // has no effect while the dialog is showing.
            pd(true);
            // Initialized before either branch builds a request.
            AndroidNetworking.initialize(ctx);
            if(src!=null){
                search(src);

            } else {
                 builder = new ANRequest.GetRequestBuilder(Constants.HOST + "/wp-json/wp/v2/posts");

                // Parses the same way as `search`: dismiss, parse the array, then fill the list.
                builder.build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    pd(false);
                                    Gson js = new Gson();
                                    ArrayList<Feed> feeds = new ArrayList<>();
                                    if(response.length()>50)
                                    utl.l("response " + response.subSequence(0, 50));
                                    JSONArray jar = new JSONArray(response);
                                    for (int i = 0; i < jar.length(); i++) {
                                        JSONObject jo = jar.getJSONObject(i);
                                        feeds.add(js.fromJson(jo.toString(), Feed.class));
                                    }
                                   setUpList(feeds);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void onError(ANError error) {
                                pd(false);
                                utl.l("err 99 " + error.getErrorDetail());

                            }
                        });

            }



        } catch (Exception e) {
            // On failure the exception is reported to Rollbar and a blank view is returned, so the
            // host still receives a view.
            Rollbar.reportException(e);
            e.printStackTrace();

            return new View(ctx);
        }
        return view;
    }

    /**
     * Each call builds a new adapter and layout manager, so the old list is replaced rather than
     * added to. Exceptions are printed, and the outer catch also reports them to Rollbar.
     */
    public void setUpList(ArrayList<Feed> feeds) {

       try{
        PosterAdapter adapter = new PosterAdapter(ctx, feeds) {
            @Override
            public void click(Feed cat, int id) {
                super.click(cat, id);

                Intent it = new Intent(ctx, Detail.class);
                // The clicked `Feed` is passed to `Detail` as a Gson JSON string under the key
                // "cat".
                it.putExtra("cat", new Gson().toJson(cat));
                startActivity(it);


            }
        };


        LinearLayoutManager llm = new LinearLayoutManager(ctx);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        try {
            rec.setLayoutManager(llm);
            rec.removeAllViews();
            rec.setAdapter(adapter);
            // Turns off the list's part in nested scrolling.
            rec.setNestedScrollingEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();
        }
       } catch(Exception e){
           Rollbar.reportException(e);
        e.printStackTrace();
       }
    }


    /**
     * Does nothing once `onDetach` has cleared the listener.
     */
    public void onButtonPressed(String uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri, FRAG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
        act = getActivity();
        // The hosting context must implement the listener, otherwise attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String uri, int frag);
    }

    /**
     * 8 pixels of spacing, passed straight into the item offsets.
     */
    SpacesItemDecoration dec = new SpacesItemDecoration(8);

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // With space 8, item 0 gets 8 on top and 8 below, and item 1 gets 0 on top. The gap
            // between the two items is therefore 8 pixels, not 16.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }

}
