package com.yandex.auth.wallet.analytics;

/**
 * Reports CVN screen events under the prefix "enter_cvv.". reportError is public.
 */
public final class CvnAnalytics {

    public final MetricaReporter reporter;

    public CvnAnalytics(MetricaReporter reporter) {
        this.reporter = reporter;
    }

    private void reportOpen() {
        reporter.report(WalletEvent.CvnEvent.OPEN);
    }

    /**
     * The text goes under the key "error" of event "enter_cvv.error".
     */
    public void reportError(String error) {
        final g1.f.a<String, String> payload = new g1.f.a<>();
        payload.put(WalletEvent.ERROR_KEY, error);

        reporter.report(WalletEvent.CvnEvent.ERROR, payload);
    }

    private void reportCancel() {
        reporter.report(WalletEvent.CvnEvent.CANCEL);
    }

    private void reportBack() {
        reporter.report(WalletEvent.CvnEvent.BACK);
    }

    private void reportOk() {
        reporter.report(WalletEvent.CvnEvent.OK);
    }

    private void reportSuccess() {
        reporter.report(WalletEvent.CvnEvent.SUCCESS);
    }

}
