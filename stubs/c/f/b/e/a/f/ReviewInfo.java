// Stand-in for the in-app review service's review info: the app a review flow is for.
package c.f.b.e.a.f;

public class ReviewInfo {
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
