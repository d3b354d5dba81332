package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the executor of the advertising-id fetch (the SDK's TaskExecutor). */
public class TaskExecutor extends com.yandex.metrica.impl.core.TaskExecutor {
    public TaskExecutor(String name) {
        super(name);
    }
}
