package com.yandex.strannik.internal.country;

import com.yandex.strannik.internal.analytics.DomikTracker;

// Stand-in for the sign-in SDK's EulaClickHandler (the maker's class, missing from the checkout; never taken from a
// registry): a tapped link of the terms text under the sign-up form is reported by which document it is (terms of
// use, privacy policy, wallet licence, taxi terms) and then opened by the given listener.
public class EulaClickHandler implements UrlMovementMethod.OnUrlClickListener {
    public final String userAgreementUrl;
    public final DomikTracker tracker;
    public final String privacyPolicyUrl;
    public final String walletLicenseUrl;
    public final String taxiAgreementUrl;
    public final UrlMovementMethod.OnUrlClickListener opener;

    public EulaClickHandler(String userAgreementUrl, DomikTracker tracker, String privacyPolicyUrl,
                            String walletLicenseUrl, String taxiAgreementUrl, UrlMovementMethod.OnUrlClickListener opener) {
        this.userAgreementUrl = userAgreementUrl;
        this.tracker = tracker;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.walletLicenseUrl = walletLicenseUrl;
        this.taxiAgreementUrl = taxiAgreementUrl;
        this.opener = opener;
    }

    @Override
    public void onUrlClick(String url) {
        DomikTracker.Event event;
        if (url.equals(privacyPolicyUrl)) {
            event = DomikTracker.Event.CONFIDENTIAL_CLICKED;
        } else if (url.equals(walletLicenseUrl)) {
            event = DomikTracker.Event.MONEY_EULA_CLICKED;
        } else if (url.equals(taxiAgreementUrl)) {
            event = DomikTracker.Event.TAXI_EULA_CLICKED;
        } else {
            event = DomikTracker.Event.EULA_CLICKED;
        }
        tracker.reportEvent(tracker.screen, event);
        opener.onUrlClick(url);
    }
}
