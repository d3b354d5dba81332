package com.yandex.metrica.impl.core;

import java.util.concurrent.Callable;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): SDK work with a result. */
public abstract class ResultTask implements Callable<Object> {
    public abstract Object compute() throws Exception;

    @Override
    public Object call() throws Exception {
        return compute();
    }
}
