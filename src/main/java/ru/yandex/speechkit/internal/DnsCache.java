/*
 * Resolves hostnames on a fixed pool of four named worker threads and keeps each successful lookup
 * in a map keyed by hostname. resolve submits a lookup, waits up to timeoutMs, and then returns
 * the first answer it finds: the cached addresses, then the built-in address list for that host,
 * and otherwise whatever the lookup returns after a blocking wait. startResolveKnownHosts fills
 * the cache in advance for the hosts in the built-in table. Each resolve reports which source it
 * used through SpeechKit's event logger.
 */
package ru.yandex.speechkit.internal;

import network.SettingPayload;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.speechkit.SpeechKit;

/**
 * Thread pool for resolving DNS names
 * Using DNS caching
 * Resolve hardcoded IP for some hostnames
 */
public class DnsCache implements SettingPayload {

    /**
     * Bounds the first wait in resolve, and resolve also compares elapsed time against it to tell
     * a fresh result from an older cached one.
     */
    private long timeoutMs = 2000; // 2 sec
    /**
     * With four threads, at most four lookups run at once and the rest queue.
     */
    private final ExecutorService threadPool = Executors.newFixedThreadPool(4,
            new ResolveThreadFactory(Executors.defaultThreadFactory()));
    /**
     * Worker threads write this map while resolve reads it on the caller's thread, so it is a
     * concurrent map. A successful lookup replaces the entry, and no shown code removes one.
     */
    private final Map<String, InetAddress[]> cache = new ConcurrentHashMap<>();

    /**
     * Written only while the constructor runs, and read afterwards.
     */
    private final Map<String, InetAddress[]> hardcodedIps = new HashMap<>();

    private DnsCache() {
        initHardcodedIps();
    }

    private void logEvent(String message, long dnsResolveTime) {
        Map<String, Object> args = new HashMap<>();
        args.put("durationMs", dnsResolveTime);

        SpeechKit.getInstance().getEventLogger().reportEvent(message, args);
    }

    private void logEvent(String message) {
        SpeechKit.getInstance().getEventLogger().reportEvent(message);
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds INSTANCE on the first getInstance call, and class initialization makes
         * that thread-safe.
         */
        static final DnsCache INSTANCE = new DnsCache();

        private InstanceHolder() {}
    }

    public static DnsCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private long getNow() {
        // Uptime is monotonic, so differences between two calls are safe to use as durations.
        return SystemClock.uptimeMillis();
    }

    /**
     * Literal address strings are parsed without a DNS query. If one throws, entries already put
     * stay and the rest are skipped.
     */
    private void initHardcodedIps() {
        try {
            String host = "speech.example";
            InetAddress[] ips = new InetAddress[] {
                InetAddress.getByName("2001:db8::3c"),
                InetAddress.getByName("203.0.113.1"),
                InetAddress.getByName("203.0.113.2")
            };
            hardcodedIps.put(host, ips);

            host = "gateway.example";
            ips = new InetAddress[] {
                    InetAddress.getByName("2001:db8::3c"),
                    InetAddress.getByName("203.0.113.1"),
                    InetAddress.getByName("203.0.113.2"),
                    InetAddress.getByName("203.0.113.3"),
                    InetAddress.getByName("203.0.113.4"),
                    InetAddress.getByName("203.0.113.5")
            };
            hardcodedIps.put(host, ips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result comes from the cache, then the built-in list, then a blocking wait. Each stage is
     * announced to the listener with a step name prefixed by the hostname tag.
     */
    @SuppressWarnings("Duplicates")
    @Override
    public InetAddress[] resolve(String hostname, Listener listener) throws Exception {
        String tag = String.format("dns.resolve(%s)", hostname);
        long startTime = getNow();

        listener.onStep(tag + ".getResolveResultShort");
        Future future;
        final ResolveRunnable resolveRunnable = new ResolveRunnable(hostname);
        try {
            // If the pool rejects the task, the error is logged and rethrown to the caller.
            future = threadPool.submit(resolveRunnable);
        } catch (Exception e) {
            SKLog.e(e.getMessage());
            throw e;
        }
        try {
            // A timeout is only logged. The lookup keeps running in the background and can still
            // fill the cache.
            future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            SKLog.w(e.getMessage());
        } catch (Exception e) {
            SKLog.e(e.getMessage());
            throw e;
        }
        listener.onStep(tag + ".checkException1");
        // The exception is set only if the lookup failed before the wait ended.
        if (resolveRunnable.exception != null) throw resolveRunnable.exception;
        long dt = getNow() - startTime;

        listener.onStep(tag + ".checkCache");
        InetAddress[] addresses = cache.get(hostname);
        // Example with a 2000 ms timeout. A lookup done in 300 ms gives dt of about 300 and
        // reports "result used" with that duration. If the wait timed out but an earlier entry
        // exists, dt is at least 2000 and the event reports cache use.
        if (addresses != null) {
            // The resolve completed in time, or is cached
            if (dt < timeoutMs) {
                logEvent("ysk_dns_result_used", dt);
            // Result from cache
            } else {
                logEvent("ysk_dns_cache_used");
            }
            return addresses;
        }

        listener.onStep(tag + ".checkHardcodedIps");
        // The built-in list is used only when the cache has no entry for this host.
        if (hardcodedIps.containsKey(hostname)) {
            logEvent("ysk_dns_hardcoded_ip_used");
            return hardcodedIps.get(hostname);
        }

        listener.onStep(tag + ".getResolveResultLong");
        try {
            // Waits with no time limit until the lookup task completes.
            future.get(); // wait blocking
        } catch (Exception e) {
            SKLog.e(e.getMessage());
            throw e;
        }
        listener.onStep(tag + ".checkException2");
        if (resolveRunnable.exception != null) throw resolveRunnable.exception;

        logEvent("ysk_dns_long_resolve", getNow() - startTime);
        // Returns the entry the finished lookup just stored.
        return cache.get(hostname);
    }

    public void setTimeoutMs(long time, TimeUnit timeUnit) {
        // Example: (3, SECONDS) becomes 3000.
        this.timeoutMs = TimeUnit.MILLISECONDS.convert(time, timeUnit);
    }

    /**
     * For starting resolve hosts in advance
     */
    public void startResolveKnownHosts() {
        // Results go only into the cache for later resolve calls. A rejected submission is logged,
        // and the loop continues with the next host.
        for (String hostname: hardcodedIps.keySet()) {
            ResolveRunnable runnable = new ResolveRunnable(hostname);
            try {
                threadPool.execute(runnable);
            } catch (Exception e) {
                SKLog.e(String.format("Couldn't run resolve for %s. %s", hostname, e.getMessage()));
            }
        }
    }

    /**
     * An inner class so that run can write into the enclosing instance's cache.
     */
    public class ResolveRunnable implements Runnable {

        private final String hostname;
        /**
         * Volatile, so the thread waiting in resolve sees a failure written by the worker thread.
         */
        public volatile  Exception exception;

        public ResolveRunnable(String hostname) {
            this.hostname = hostname;
        }

        @Override
        public void run() {
            try {
                InetAddress[] addressList = InetAddress.getAllByName(hostname);
                cache.put(hostname, addressList);
            } catch (Exception e) {
                SKLog.e(e.getMessage());
                this.exception = e;
            }
        }
    }

    public static class ResolveThreadFactory implements ThreadFactory {
        private final ThreadFactory factory;
        private final AtomicLong threadCounter = new AtomicLong(0);

        public ResolveThreadFactory(ThreadFactory factory) {
            this.factory = factory;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Threads come from the wrapped factory and are named SpeechkitDnsCacheThread-0, -1
            // and so on, in creation order.
            Thread newThread = factory.newThread(r);
            try {
                newThread.setName("SpeechkitDnsCacheThread-" + threadCounter.getAndIncrement());
            } catch (SecurityException e) { // skip
                // If renaming is refused, the thread keeps its default name.
                SKLog.i("Couldn't set thread name: " + e.getMessage()); }
            return newThread;
        }
    }
}
