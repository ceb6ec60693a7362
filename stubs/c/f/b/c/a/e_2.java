// Stand-in for the Google Mobile Ads SDK (under the renamed name the code uses): an ad request.
package c.f.b.c.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
