package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): takes events to report. */
public interface EventSink {
    void send(ReportEvent event);
}
