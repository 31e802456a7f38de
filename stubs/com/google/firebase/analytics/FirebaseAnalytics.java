// Stand-in for Firebase Analytics: keeps each logged event, in order, and writes it to the log under tag FA.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Events are only kept in memory and logged here, unlike Firebase Analytics, which queues
        // them for upload and exposes no events list.
        events.add(Pair.create(name, params));
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                text.append(' ').append(key).append('=').append(value)
                        .append(" (").append(value.getClass().getSimpleName()).append(')');
            }
        }
        Log.i("FA", "Logging event: " + text);
    }
}
