// Stand-in for the review service's queued listener: calls its listener on its executor.
package c.f.b.e.a.h;

import java.util.concurrent.Executor;

public class g_2<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public g_2(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final r<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
