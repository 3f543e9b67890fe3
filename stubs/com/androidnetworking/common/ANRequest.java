/*
 * Each request here starts its own Thread and uses HttpURLConnection, where the library queues
 * requests on its own executor and sends them with OkHttp.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Fast Android Networking's request: an HTTP GET on a background thread, whose body
 * or error is handed to the listener on the main looper.
 */
public class ANRequest {
    private final String url;

    ANRequest(String url) {
        this.url = url;
    }

    public void getAsString(final StringRequestListener listener) {
        final int generation = AndroidNetworking.generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                ANError error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int status = connection.getResponseCode();
                    if (status / 100 == 2) {
                        body = read(connection.getInputStream());
                    } else {
                        error = new ANError("HTTP status " + status + " from " + url);
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = new ANError("I/O error on " + url + ": " + e);
                }
                final String response = body;
                final ANError failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != AndroidNetworking.generation) {
                            return;
                        }
                        if (failure != null) {
                            listener.onError(failure);
                        } else {
                            listener.onResponse(response);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Only build() exists here; the library's builder also takes query parameters, headers, a tag
     * and a priority.
     */
    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
