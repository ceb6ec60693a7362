// Stand-in for the review service's task completion source: completes its task (field a).
package c.f.b.e.a.h;

public class n<T> {
    public final r<T> a = new r<>();

    public void b(T result) {
        a.complete(result);
    }
}
