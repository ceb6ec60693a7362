// Stand-in for the Google Mobile Ads SDK (under the renamed name the code uses): the load callback
// of a full-screen ad; b(ad) = loaded, a(error) = failed.
package c.f.b.c.a.z;

import c.f.b.c.a.n;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(n error);
}
