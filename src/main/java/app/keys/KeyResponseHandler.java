/*
 * Handles the code that Accounts.requestCode returns: a non-null code goes to requestKey, and a
 * null one clears the job and reruns the loader after 10 seconds. A cancelled loader only has its
 * job cleared.
 */
package app.keys;

public final class KeyResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public KeyResponseHandler(PassportKeyLoader.KeyRequestJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object args) {
        String key = (String)args;

        if (job.loader.cancelled.get()) {
            job.loader.job = null;
        } else if (key != null) {
            job.loader.requestKey(key);
        } else if (!job.loader.cancelled.get()) {
            PassportKeyLoader loader = job.loader;
            loader.job = null;
            loader.handler.postDelayed(loader, 10000L);
        }

        return kotlin.Unit.INSTANCE;
    }

    public final PassportKeyLoader.KeyRequestJob job;
}
