package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object (Google's analytics, crash and messaging services, which
 * can't be had here: the served library starts only with the maker's project settings and Play
 * services). It keeps the data-collection switch that the app sets at start.
 */
public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;
    private boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public void setDataCollectionDefaultEnabled(boolean enabled) {
        dataCollectionDefaultEnabled = enabled;
    }
}
