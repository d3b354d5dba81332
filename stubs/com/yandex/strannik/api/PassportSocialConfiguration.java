package com.yandex.strannik.api;

// Stand-in for the sign-in SDK class PassportSocialConfiguration (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportSocialConfiguration {
    public static Object MAILISH_GOOGLE;
    public static Object MAILISH_MAILRU;
    public static Object MAILISH_OTHER;
    public static Object MAILISH_OUTLOOK;
    public static Object MAILISH_RAMBLER;
    public static Object MAILISH_YAHOO;
    public static Object SOCIAL_FACEBOOK;
    public static Object SOCIAL_GOOGLE;
    public static Object SOCIAL_MAILRU;
    public static Object SOCIAL_ODNOKLASSNIKI;
    public static Object SOCIAL_SBERBANK;
    public static Object SOCIAL_TWITTER;
    public static Object SOCIAL_VKONTAKTE;
    public static Object values() { throw new UnsupportedOperationException("values"); }
}
