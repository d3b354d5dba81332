package com.yandex.strannik.internal.ui.social.gimap;

// Stand-in for the sign-in SDK's ImapException (the maker's class, missing from the checkout): a mail
// sign-in the backend refused (an ApiException), with its hint of the mail servers and the provider, when known.
public final class ImapException extends com.yandex.strannik.internal.k.error.ApiException {
    public final ImapHint hint;
    public final MailProvider mailProvider;

    public ImapException(String message, ImapHint hint, MailProvider mailProvider) {
        super(message);
        this.hint = hint;
        this.mailProvider = mailProvider;
    }

    /** A mail server: host, port and whether it speaks TLS. */
    public static final class ImapConfig {
        public final String host;
        public final int port;
        public final boolean ssl;

        public ImapConfig(String host, int port, boolean ssl) {
            this.host = host;
            this.port = port;
            this.ssl = ssl;
        }
    }

    /** The incoming and outgoing servers the backend suggests. */
    public static final class ImapHint {
        public final ImapConfig imapHint;
        public final ImapConfig smtpHint;

        public ImapHint(ImapConfig imapHint, ImapConfig smtpHint) {
            this.imapHint = imapHint;
            this.smtpHint = smtpHint;
        }
    }
}
