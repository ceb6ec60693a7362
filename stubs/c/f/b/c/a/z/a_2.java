// Stand-in for the Google Mobile Ads SDK (under the renamed name the code uses): a full-screen ad.
// a(...) loads one at once (reported on the main looper); c(activity) shows nothing and reports the
// dismissal to the callback set with b(...) on the main looper. No network.
package c.f.b.c.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.f.b.c.a.e_2;
import c.f.b.c.a.l;

public class a_2 {
    private l callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
