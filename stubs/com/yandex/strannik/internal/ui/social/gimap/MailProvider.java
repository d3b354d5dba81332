package com.yandex.strannik.internal.ui.social.gimap;

import com.yandex.strannik.api.PassportSocialConfiguration;

// Stand-in for the sign-in SDK enum MailProvider (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the mail providers the backend names, each with the social configuration it signs in through.
public enum MailProvider {
    GOOGLE("gmail", PassportSocialConfiguration.MAILISH_GOOGLE),
    OUTLOOK("outlook", PassportSocialConfiguration.MAILISH_OUTLOOK),
    MAILRU("mailru", PassportSocialConfiguration.MAILISH_MAILRU),
    YAHOO("yahoo", PassportSocialConfiguration.MAILISH_YAHOO),
    RAMBLER("rambler", PassportSocialConfiguration.MAILISH_RAMBLER),
    OTHER("other", PassportSocialConfiguration.MAILISH_OTHER);

    public final String providerName;
    public final PassportSocialConfiguration socialConfiguration;

    MailProvider(String providerName, PassportSocialConfiguration socialConfiguration) {
        this.providerName = providerName;
        this.socialConfiguration = socialConfiguration;
    }

    /** The provider the backend names, OTHER for one not known here. */
    public static MailProvider from(String name) {
        for (MailProvider p : values()) {
            if (p.providerName.equalsIgnoreCase(name)) return p;
        }
        return OTHER;
    }

    public static MailProvider fromHint(GimapHint hint) {
        return hint == null ? OTHER : hint.provider;
    }
}
