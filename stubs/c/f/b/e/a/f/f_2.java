// Stand-in for the in-app review service's request: completes the task source with a review info.
package c.f.b.e.a.f;

import c.f.b.e.a.h.n;

public class f_2 implements Runnable {
    private final h_2 service;
    private final n<ReviewInfo> source;

    /** The request's caller passes its one task source twice; the second is the one completed. */
    public f_2(h_2 service, n<ReviewInfo> caller, n<ReviewInfo> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        source.b(new ReviewInfo(service.b));
    }
}
