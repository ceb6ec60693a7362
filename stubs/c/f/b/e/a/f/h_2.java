// Stand-in for the in-app review service: reachable (field a) only when the Play Store app is installed.
package c.f.b.e.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

import c.f.b.e.a.d.f_2;

public class h_2 {
    public static final f_2 c_4 = new f_2("ReviewService");
    public final StoreConnection a;
    public final String b;

    public h_2(Context context) {
        b = context.getPackageName();
        StoreConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo(StoreConnection.STORE_PACKAGE, 0);
            connection = new StoreConnection();
        } catch (PackageManager.NameNotFoundException e) {
            // No store app: the service cannot be reached.
        }
        a = connection;
    }
}
