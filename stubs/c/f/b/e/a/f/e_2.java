// Stand-in for the in-app review service's error: the review request could not be made.
package c.f.b.e.a.f;

public class e_2 extends Exception {
    public e_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
