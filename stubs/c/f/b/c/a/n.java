// Stand-in for the Google Mobile Ads SDK (under the renamed name the code uses): a load error (the
// stand-in never fails).
package c.f.b.c.a;

public class n {
}
