package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK class GimapHint (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the mail provider guessed from the domain of an e-mail address.
public class GimapHint {
    public final String email;
    public final MailProvider provider;

    public GimapHint(String email, MailProvider provider) {
        this.email = email;
        this.provider = provider;
    }

    public static GimapHint fromEmail(String email) {
        String domain = email == null ? "" : email.substring(email.indexOf('@') + 1).toLowerCase(java.util.Locale.ROOT);
        MailProvider provider;
        if (domain.equals("gmail.com") || domain.equals("googlemail.com")) provider = MailProvider.GOOGLE;
        else if (domain.equals("outlook.com") || domain.equals("hotmail.com") || domain.equals("live.com")) provider = MailProvider.OUTLOOK;
        else if (domain.equals("mail.ru") || domain.equals("inbox.ru") || domain.equals("list.ru") || domain.equals("bk.ru")) provider = MailProvider.MAILRU;
        else if (domain.startsWith("yahoo.")) provider = MailProvider.YAHOO;
        else if (domain.equals("rambler.ru")) provider = MailProvider.RAMBLER;
        else provider = MailProvider.OTHER;
        return new GimapHint(email, provider);
    }
}
