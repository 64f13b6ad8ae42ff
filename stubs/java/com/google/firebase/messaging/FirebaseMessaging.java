// Stand-in for Firebase Cloud Messaging, a push service that is not rebuilt here: only the members
// the app calls. The registration token is made on this device once, kept in its preferences, and
// handed out on a background thread as the service does.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ads.AppContextHolder;

public final class FirebaseMessaging {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context context = AppContextHolder.instance.context;
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> source.setResult(token()));
        return source.getTask();
    }

    private synchronized String token() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            // Made on the device as 32 random bytes in 64 hex digits and never registered
            // anywhere, whereas the service issues the token, so no push can reach it.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
            token = builder.toString();
            preferences.edit().putString("token", token).commit();
        }
        return token;
    }
}
