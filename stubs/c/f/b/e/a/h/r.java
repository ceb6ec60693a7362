// Stand-in for the review service's task: a result or an error, handed to its listeners once complete.
package c.f.b.e.a.h;

public class r<T> {
    public final ListenerQueue<T> b = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception error;

    /** Completes the task with an error. */
    public void b(Exception e) {
        error = e;
        complete = true;
        c();
    }

    void complete(T value) {
        result = value;
        complete = true;
        c();
    }

    /** Hands the task to the waiting listeners if it is complete. */
    public void c() {
        if (complete) {
            b.flush(this);
        }
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    public T getResult() {
        return result;
    }
}
