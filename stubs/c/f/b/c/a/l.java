// Stand-in for the Google Mobile Ads SDK (under the renamed name the code uses): the full-screen
// ad callback; a() = the ad was dismissed.
package c.f.b.c.a;

public abstract class l {
    public abstract void a();
}
