// Stand-in for the in-app review service's connection to the Play Store app: runs each request it is given.
package c.f.b.e.a.f;

public class StoreConnection {
    public static final String STORE_PACKAGE = "com.android.vending";

    public void a(Runnable request) {
        request.run();
    }
}
