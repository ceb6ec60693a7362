package app.chat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The prank call's chosen contact, kept in shared preferences under Name, Number, Country and image_name.
 */
public class CallSettings {
    public SharedPreferences prefs;

    public CallSettings(Context context) {
        prefs = context.getSharedPreferences("CallSettings", Context.MODE_PRIVATE);
    }
}
