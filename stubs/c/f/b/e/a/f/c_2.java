// Stand-in for the in-app review manager: launches the review flow in the Play Store app.
package c.f.b.e.a.f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class c_2 {
    public final h_2 a;

    public c_2(h_2 service) {
        a = service;
    }

    /** Opens the Play Store app on the app the review info is for. */
    public void a(Activity activity, ReviewInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        activity.startActivity(intent.setPackage(StoreConnection.STORE_PACKAGE));
    }
}
