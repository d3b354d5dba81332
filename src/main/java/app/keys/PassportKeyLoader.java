/*
 * Runs a repeating key cycle. run launches a GlobalScope coroutine on the IO dispatcher with a
 * PassCodeRequest, and KeyRequestJob asks Accounts for a code when the request state calls for
 * one. KeyResponseHandler hands that code to requestKey, and KeyCallback then reposts run 10
 * seconds after a successful post, or retries the same code through RetryRunnable after a failed
 * one. The handler, token, cancelled flag and current job are shared by all of them.
 */
package app.keys;

import android.os.Handler;
import android.os.Looper;

import app.accounts.Accounts;
import app.api.CoreService;
import app.api.PassCodeParser;
import app.api.PassCodeRequest;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PassportKeyLoader implements Runnable {

    /**
     * Bound to the main looper, so every delayed run or retry executes on the main thread, while
     * run moves the request itself onto the IO dispatcher.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sent with each postCode call made by requestKey.
     */
    public String token;
    /**
     * run, KeyRequestJob, KeyResponseHandler and KeyCallback read it and schedule no further work
     * once it is true.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Coroutine from the latest run; run cancels it before launching another, and the callbacks
     * set it to null when a request ends without going on to post a code.
     */
    public Job job;
    
    @Override
    public void run() {
        if (this.cancelled.get()) {
            return;
        }

        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel((CancellationException) null);
        }

        CoreService service = CoreService.instance;
        KeyRequestJob requestJob = new KeyRequestJob(this);
        this.job = kotlinx.coroutines.BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PassCodeRequest(
                        d.i.a.b.e.r.f.d(service.buildUrl("/api/yandex/passport_key", null)),
                        true,
                        true,
                        (byte) 1,
                        PassCodeParser.instance,
                        requestJob,
                        null));
    }

    // Reacts to the state of the passport key request; retries after 10 seconds when asked to repeat.
    public static final class KeyRequestJob extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PassportKeyLoader loader;

        public KeyRequestJob(PassportKeyLoader loader) {
            super(1);
            this.loader = loader;
        }

        @Override
        public Object invoke(Object requestsState) {
            CoreService.ResultStatus state = (CoreService.ResultStatus) requestsState;

            if (loader.cancelled.get()) {
                loader.job = null;
            } else if (state == CoreService.ResultStatus.Request) {
                Accounts.INSTANCE.requestCode(new KeyResponseHandler(this));
            } else {
                loader.job = null;
                if (state == CoreService.ResultStatus.Repeat)
                    loader.handler.postDelayed(loader, 10000L);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final void requestKey(String key) {
        CoreService.instance.postCode(key, token, new KeyCallback(this, key));
    }

    // Schedules the next run after success, or a retry of the same key after failure.
    public static final class KeyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final PassportKeyLoader loader;
        public final String key;

        public KeyCallback(PassportKeyLoader loader, String key) {
            super(1);
            this.loader = loader;
            this.key = key;
        }

        @Override
        public Object invoke(Object result) {
            Boolean success = (Boolean)result;

            if (!loader.isCancelled()) {
                // Only Boolean.TRUE counts as success; false or null takes the retry path.
                if (kotlin.jvm.internal.Intrinsics.areEqual(success, Boolean.valueOf(true))) {
                    loader.handler.postDelayed(loader, 10000L);
                } else {
                    loader.handler.postDelayed(new RetryRunnable(this), 10000L);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
