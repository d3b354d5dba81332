package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK class CallbackTask (the maker's, missing from the checkout; never taken from a registry).
// A task that computes its source task's value and hands it to a listener before returning it.
public class CallbackTask<T> extends Task<T> {
    public final Task<T> source;
    public final ChangeListener<T> listener;

    public CallbackTask(Task<T> parent, Task<T> source, ChangeListener<T> listener) {
        super(parent);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public T compute() throws Exception {
        T value = source.compute();
        listener.accept(value);
        return value;
    }
}
