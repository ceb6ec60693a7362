// Stand-in for the review service's queued listener: calls its listener on its executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class QueuedListener<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public QueuedListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(final Task<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
