package com.melrorel.activity;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the process-wide context for the classes that have none at hand.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
