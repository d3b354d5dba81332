package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK class ImapSettings (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ImapSettings {
    public String email;
    public String imapHost;
    public String imapLogin;
    public String imapPassword;
    public String imapPort;
    public boolean imapSsl;
    public String smtpHost;
    public String smtpLogin;
    public String smtpPassword;
    public String smtpPort;
    public boolean smtpSsl;
}
