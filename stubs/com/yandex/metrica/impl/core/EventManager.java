package com.yandex.metrica.impl.core;

import com.yandex.metrica.ReportedEvents;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the service's clients and the reporter of each report (it keeps the reports with the reported events). */
public class EventManager {
    /** Sends reports of one request. */
    public static final class RequestReporter {
        private final ReportRequest request;

        RequestReporter(ReportRequest request) {
            this.request = request;
        }

        public void send(ReportEvent event, RequestContext context) {
            String text = context.serializerBuilder.build().serialize(event);
            ReportedEvents.add(request == null ? null : request.getApiKey(), "service", event.name, text, null, null);
        }
    }

    private final android.content.Context context;
    private final PreferenceStorage2 storage;
    private final Map<String, String> clients = new LinkedHashMap<>();

    public EventManager(android.content.Context context, PreferenceStorage2 storage) {
        this.context = context;
        this.storage = storage;
    }

    public RequestReporter createReporter(ReportRequest request, RequestContext context) {
        return new RequestReporter(request);
    }

    public synchronized void registerClient(String packageName, int pid, String psid) {
        clients.put(packageName + ":" + pid, psid);
    }

    public synchronized void unregisterClient(String packageName, int pid, String psid) {
        clients.remove(packageName + ":" + pid);
    }

    public synchronized int getClientCount() {
        return clients.size();
    }
}
