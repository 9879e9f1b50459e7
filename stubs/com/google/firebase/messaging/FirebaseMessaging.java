package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

/** Stand-in for Firebase Cloud Messaging (see FirebaseApp): keeps the auto-init switch; registers nothing. */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private boolean autoInitEnabled = true;

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
