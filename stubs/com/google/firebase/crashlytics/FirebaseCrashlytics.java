package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

/** Stand-in for Firebase Crashlytics (see FirebaseApp): keeps the collection switch; sends nothing. */
public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;

    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
