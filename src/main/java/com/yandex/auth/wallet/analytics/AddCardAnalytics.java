/*
 * Reports add-card screen events through a shared MetricaReporter. Each method sends one fixed
 * AddCardEvent, and the error method also sends the error text under WalletEvent.ERROR_KEY.
 */
package com.yandex.auth.wallet.analytics;

public final class AddCardAnalytics {

    public final MetricaReporter reporter;

    public AddCardAnalytics(MetricaReporter reporter) {
        this.reporter = reporter;
    }

    private void reportOpen() {
        reporter.report(WalletEvent.AddCardEvent.OPEN);
    }

    /**
     * The payload map is built fresh on each call because MetricaReporter.report writes the
     * version key into this same map before sending, so it must stay mutable.
     */
    private void reportError(String error) {
        final androidx.collection.ArrayMap<String, String> payload = new androidx.collection.ArrayMap<>();
        payload.put(WalletEvent.ERROR_KEY, error);

        reporter.report(WalletEvent.AddCardEvent.ADD_ERROR, payload);
    }

    public void reportBack() {
        reporter.report(WalletEvent.AddCardEvent.BACK);
    }

    private void reportAddButton() {
        reporter.report(WalletEvent.AddCardEvent.ADD_BUTTON);
    }

    private void reportPhoto() {
        reporter.report(WalletEvent.AddCardEvent.PHOTO);
    }

    private void reportNfc() {
        reporter.report(WalletEvent.AddCardEvent.NFC);
    }

    private void reportAddSuccess() {
        reporter.report(WalletEvent.AddCardEvent.ADD_SUCCESS);
    }
}
