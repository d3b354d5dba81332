package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a crash: the exception and what the threads were doing. */
public class ScreenEvent {
    public final Throwable throwable;
    public final SessionEvent state;

    public ScreenEvent(Throwable throwable, SessionEvent state) {
        this.throwable = throwable;
        this.state = state;
    }
}
