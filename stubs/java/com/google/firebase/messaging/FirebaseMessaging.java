// Stand-in for Firebase Cloud Messaging (no push server): a token made once per install, kept in prefs.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

import core.AppContext;

public final class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        // A new object per call; Firebase keeps one shared instance.
        return new FirebaseMessaging();
    }

    public Task<String> getToken() {
        SharedPreferences prefs = AppContext.getInstance().getContext().getSharedPreferences("fcm", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token);
    }
}
