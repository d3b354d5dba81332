/*
 * Delayed task, posted by NoInternetBanner.showMessage, that removes the message banner. It holds
 * the banner through a WeakReference, so run does nothing once the banner has been collected, and
 * removeBanner ignores a banner that is already detached.
 */
package app.location.ui;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakRunnable implements Runnable {
    public final WeakReference reference;

    public WeakRunnable(WeakReference r) {
        this.reference = r;
    }

    @Override
    public final void run() {
        NoInternetBanner noInternetBanner = (NoInternetBanner) this.reference.get();
        if (noInternetBanner != null) {
            Intrinsics.checkExpressionValueIsNotNull(noInternetBanner, "ref.get() ?: return@Runnable");
            noInternetBanner.removeBanner(noInternetBanner.messageView);
        }
    }
}
