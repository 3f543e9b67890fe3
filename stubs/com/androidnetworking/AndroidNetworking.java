package com.androidnetworking;

import android.content.Context;

/**
 * Stand-in for Fast Android Networking, which no registry here serves: only the calls that the app
 * makes. Requests run on their own threads and answer on the main looper.
 */
public class AndroidNetworking {
    /**
     * Bumped by forceCancelAll(); a request started under an older value delivers nothing.
     */
    public static volatile int generation;

    public static void initialize(Context context) {
        // Nothing to set up: each request opens its own connection.
    }

    public static void forceCancelAll() {
        generation++;
    }
}
