// Stand-in for the review service's task completion source: completes its task.
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.setResult(result);
    }
}
