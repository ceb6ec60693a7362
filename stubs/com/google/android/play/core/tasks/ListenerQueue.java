// Stand-in for the review service's task listener queue.
package com.google.android.play.core.tasks;

import java.util.ArrayList;

/**
 * flush hands the task to every queued listener, then empties the queue.
 */
public class ListenerQueue<T> {
    private final ArrayList<QueuedListener<T>> listeners = new ArrayList<>();

    public void add(QueuedListener<T> listener) {
        listeners.add(listener);
    }

    void flush(Task<T> task) {
        for (QueuedListener<T> listener : listeners) {
            listener.onComplete(task);
        }
        listeners.clear();
    }
}
