// Stand-in for the review service's task listener queue.
package c.f.b.e.a.h;

import java.util.ArrayList;

public class ListenerQueue<T> {
    private final ArrayList<g_2<T>> listeners = new ArrayList<>();

    public void a(g_2<T> listener) {
        listeners.add(listener);
    }

    void flush(r<T> task) {
        for (g_2<T> listener : listeners) {
            listener.a(task);
        }
        listeners.clear();
    }
}
