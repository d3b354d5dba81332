/*
 * Sends card-list screen events through a shared MetricaReporter. Each method maps to one fixed
 * CardsListEvent, and the loading-failure and deletion-failure methods also pass the error text in
 * a payload keyed by WalletEvent.ERROR_KEY.
 */
package com.yandex.auth.wallet.analytics;

public final class CardsListAnalytics {
    public final MetricaReporter reporter;

    public CardsListAnalytics(MetricaReporter reporter) {
        this.reporter = reporter;
    }

    private void reportOpen() {
        reporter.report(WalletEvent.CardsListEvent.OPEN);
    }

    /**
     * The payload is created per call because MetricaReporter.report writes the version key into
     * it before the event goes out.
     */
    private void reportLoadError(String error) {
        final androidx.collection.ArrayMap<String, String> payload = new androidx.collection.ArrayMap<>();
        payload.put(WalletEvent.ERROR_KEY, error);

        reporter.report(WalletEvent.CardsListEvent.ERROR_LOADING, payload);
    }

    private void reportSelect() {
        reporter.report(WalletEvent.CardsListEvent.SELECT);
    }

    private void reportLongTapOrSwipe() {
        reporter.report(WalletEvent.CardsListEvent.LONG_TAP_OR_SWIPE);
    }

    private void reportDeleteCancel() {
        reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_CANCEL);
    }

    private void reportDeleteButton() {
        reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_BTN);
    }

    private void reportDeleteSuccess() {
        reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_SUCCESS);
    }

    /**
     * Same payload shape as reportLoadError but sent as DELETE_CARD_ERROR. For example,
     * reportDeleteError("timeout") is reported as cards_list.delete_card_error with error=timeout
     * plus the version entry.
     */
    private void reportDeleteError(String error) {
        final androidx.collection.ArrayMap<String, String> payload = new androidx.collection.ArrayMap<>();
        payload.put(WalletEvent.ERROR_KEY, error);

        reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_ERROR, payload);
    }

    private void reportAddCard() {
        reporter.report(WalletEvent.CardsListEvent.ADD_CARD);
    }

    public void reportBack() {
        reporter.report(WalletEvent.CardsListEvent.BACK);
    }

}
