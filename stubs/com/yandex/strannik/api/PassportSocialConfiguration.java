package com.yandex.strannik.api;

// Stand-in for the sign-in SDK enum PassportSocialConfiguration (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the social networks and mail providers an account can sign in through.
public enum PassportSocialConfiguration {
    SOCIAL_VKONTAKTE,
    SOCIAL_FACEBOOK,
    SOCIAL_TWITTER,
    SOCIAL_ODNOKLASSNIKI,
    SOCIAL_MAILRU,
    SOCIAL_GOOGLE,
    SOCIAL_SBERBANK,
    MAILISH_GOOGLE,
    MAILISH_OUTLOOK,
    MAILISH_MAILRU,
    MAILISH_YAHOO,
    MAILISH_RAMBLER,
    MAILISH_OTHER
}
