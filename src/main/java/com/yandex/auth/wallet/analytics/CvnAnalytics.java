/*
 * Sends CVV-entry screen events through a shared MetricaReporter. Each method maps to one fixed
 * CvnEvent whose reported name starts with enter_cvv., and the error method adds the error text
 * under WalletEvent.ERROR_KEY.
 */
package com.yandex.auth.wallet.analytics;

public final class CvnAnalytics {

    public final MetricaReporter reporter;

    public CvnAnalytics(MetricaReporter reporter) {
        this.reporter = reporter;
    }

    private void reportOpen() {
        reporter.report(WalletEvent.CvnEvent.OPEN);
    }

    /**
     * For example, reportError("declined") sends enter_cvv.error with the payload error=declined
     * plus the version entry.
     */
    public void reportError(String error) {
        final androidx.collection.ArrayMap<String, String> payload = new androidx.collection.ArrayMap<>();
        payload.put(WalletEvent.ERROR_KEY, error);

        reporter.report(WalletEvent.CvnEvent.ERROR, payload);
    }

    private void reportCancel() {
        reporter.report(WalletEvent.CvnEvent.CANCEL);
    }

    public void reportBack() {
        reporter.report(WalletEvent.CvnEvent.BACK);
    }

    private void reportOk() {
        reporter.report(WalletEvent.CvnEvent.OK);
    }

    private void reportSuccess() {
        reporter.report(WalletEvent.CvnEvent.SUCCESS);
    }

}
