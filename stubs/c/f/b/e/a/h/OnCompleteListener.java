// Stand-in for the review service's task completion listener.
package c.f.b.e.a.h;

public interface OnCompleteListener<T> {
    void a(r<T> task);
}
