package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class ImapSettings (the maker's, missing from the checkout; never taken from a registry).
// The mail address and the incoming (IMAP) and outgoing (SMTP) server settings of a mail sign-in.
public class ImapSettings {
    public final String email;
    public final String imapLogin;
    public final String imapPassword;
    public final String imapHost;
    public final String imapPort;
    public final boolean imapSsl;
    public final String smtpLogin;
    public final String smtpPassword;
    public final String smtpHost;
    public final String smtpPort;
    public final boolean smtpSsl;

    public ImapSettings(String email, String imapLogin, String imapPassword, String imapHost, String imapPort, boolean imapSsl,
                        String smtpLogin, String smtpPassword, String smtpHost, String smtpPort, boolean smtpSsl) {
        this.email = email;
        this.imapLogin = imapLogin;
        this.imapPassword = imapPassword;
        this.imapHost = imapHost;
        this.imapPort = imapPort;
        this.imapSsl = imapSsl;
        this.smtpLogin = smtpLogin;
        this.smtpPassword = smtpPassword;
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpSsl = smtpSsl;
    }
}
