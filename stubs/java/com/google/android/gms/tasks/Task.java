// Stand-in for the Play services Task: an already completed task.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        // Always true, unlike Play services on failure or cancellation.
        return true;
    }

    public T getResult() {
        return result;
    }
}
