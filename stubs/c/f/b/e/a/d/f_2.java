// Stand-in for the in-app review service's logger: writes formatted lines to the Android log.
package c.f.b.e.a.d;

import android.util.Log;

import java.util.Locale;

public class f_2 {
    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
