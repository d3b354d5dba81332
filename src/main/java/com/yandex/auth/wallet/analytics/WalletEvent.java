/*
 * Defines named analytics events as constant instances. Each nested subclass prepends its screen
 * prefix to short names, and MetricaReporter sends the resulting string obtained through toString.
 * ERROR_KEY names the payload entry for error text, and WALLET_VERSION_NAME_KEY names the version
 * entry MetricaReporter adds to every event.
 */
package com.yandex.auth.wallet.analytics;

public abstract class WalletEvent {

    public static final String ERROR_KEY = "error";
    public static final String WALLET_VERSION_NAME_KEY = "wallet_version_name";

    /**
     * Set by each subclass constructor. The base constructor leaves it null, so a subclass that
     * skipped the assignment would report a null name.
     */
    public String eventName;

    public WalletEvent() {
    }

    private String getEventName() {
        return eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }

    public static final class AddCardEvent extends WalletEvent {

        /**
         * As a compile-time constant, it is already available to the constructor calls in the
         * static instances below, however the static fields are ordered.
         */
        public static final String PREFIX = "add_card.";
        public static final AddCardEvent OPEN = new AddCardEvent("open");
        public static final AddCardEvent BACK = new AddCardEvent("back");
        public static final AddCardEvent ADD_BUTTON = new AddCardEvent("add_button");
        public static final AddCardEvent PHOTO = new AddCardEvent("photo");
        public static final AddCardEvent NFC = new AddCardEvent("nfc");
        public static final AddCardEvent ADD_SUCCESS = new AddCardEvent("add_success");
        public static final AddCardEvent ADD_ERROR = new AddCardEvent("add_error");

        /**
         * Builds the full name by concatenation. For example, new AddCardEvent("photo") yields
         * add_card.photo.
         */
        public AddCardEvent(String eventName) {
            this.eventName = PREFIX + eventName;
        }
    }

    public static final class CardsListEvent extends WalletEvent {

        public static final String PREFIX = "cards_list.";
        public static final CardsListEvent OPEN = new CardsListEvent("open");
        public static final CardsListEvent ERROR_LOADING = new CardsListEvent("error_loading");
        public static final CardsListEvent SELECT = new CardsListEvent("select");
        public static final CardsListEvent LONG_TAP_OR_SWIPE = new CardsListEvent("long_tap_or_swipe");
        public static final CardsListEvent DELETE_CARD_CANCEL = new CardsListEvent("delete_card_cancel");
        public static final CardsListEvent DELETE_CARD_BTN = new CardsListEvent("delete_card_btn");
        public static final CardsListEvent DELETE_CARD_SUCCESS = new CardsListEvent("delete_card_success");
        public static final CardsListEvent DELETE_CARD_ERROR = new CardsListEvent("delete_card_error");
        public static final CardsListEvent ADD_CARD = new CardsListEvent("add_card");
        public static final CardsListEvent BACK = new CardsListEvent("back");

        /**
         * For example, LONG_TAP_OR_SWIPE becomes cards_list.long_tap_or_swipe.
         */
        public CardsListEvent(String eventName) {
            this.eventName = PREFIX + eventName;
        }

    }

    public static final class CvnEvent extends WalletEvent {

        /**
         * Names for this screen are reported with enter_cvv., so OK is sent as enter_cvv.ok and
         * ERROR as enter_cvv.error.
         */
        public static final String PREFIX = "enter_cvv.";
        public static final CvnEvent OPEN = new CvnEvent("open");
        public static final CvnEvent BACK = new CvnEvent("back");
        public static final CvnEvent CANCEL = new CvnEvent("cancel");
        public static final CvnEvent OK = new CvnEvent("ok");
        public static final CvnEvent SUCCESS = new CvnEvent("success");
        public static final CvnEvent ERROR = new CvnEvent("error");

        public CvnEvent(String eventName) {
            this.eventName = PREFIX + eventName;
        }
    }

}
