// Stand-in for the in-app review service's logger: writes formatted lines to the Android log.
package com.google.android.play.core.internal;

import android.util.Log;

import java.util.Locale;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
