package com.yandex.metrica;

/** Stand-in for the maker's Metrica service (missing from the checkout): the host its service core reports back to. */
public class MetricaService {
    /** What the service core asks of its host service. */
    public interface e {
        void stopSelfResult(int startId);
    }
}
