// Stand-in for the review service's task: a result or an error, handed to its listeners once complete.
package com.google.android.play.core.tasks;

public class Task<T> {
    public final ListenerQueue<T> listeners = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception error;

    /** Completes the task with an error. */
    public void setException(Exception e) {
        error = e;
        complete = true;
        notifyListeners();
    }

    void setResult(T value) {
        result = value;
        complete = true;
        notifyListeners();
    }

    /** Hands the task to the waiting listeners if it is complete. */
    public void notifyListeners() {
        if (complete) {
            listeners.flush(this);
        }
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    public T getResult() {
        return result;
    }
}
