/*
 * Callable that signs in to an outside mailbox using full IMAP and SMTP settings through the
 * external_auth_by_password_ex endpoint. It copies every field out of ImapSettings, then adds the
 * client credentials and extra fields, then the IMAP and SMTP parameters and the email. The reply
 * is parsed by the same parser as the plain password task.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.ImapSettings;
import com.yandex.strannik.internal.StringPair;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.ui.social.gimap.ImapException;


import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class PasswordExAuthTask implements Callable {


    public final ImapSettings imapSettings;


    public final ApiRequester api;

    public PasswordExAuthTask(ApiRequester apiRequester, ImapSettings imapSettings) {
        this.api = apiRequester;
        this.imapSettings = imapSettings;
    }

    @Override
    public Object call() throws ImapException, IOException, JSONException {
        ApiRequester apiRequester = this.api;
        ImapSettings settings = this.imapSettings;
        ApiUrl apiUrl = apiRequester.apiUrl;
        StringPair stringPair = apiRequester.clientPair;
        String clientId = stringPair.first;
        String clientSecret = stringPair.second;
        Map<String, String> build = apiRequester.extraParams.build((String) null, (String) null);
        // All settings are read once into locals before the request is built.
        String email = settings.email;
        String imapLogin = settings.imapLogin;
        String imapPassword = settings.imapPassword;
        String imapHost = settings.imapHost;
        String imapPort = settings.imapPort;
        boolean imapSsl = settings.imapSsl;
        String smtpLogin = settings.smtpLogin;
        String smtpPassword = settings.smtpPassword;
        String smtpHost = settings.smtpHost;
        String smtpPort = settings.smtpPort;
        boolean smtpSsl = settings.smtpSsl;
        ApiRequestBuilder createRequest = apiUrl.createRequest();
        createRequest.addPathSegment("/1/external_auth_by_password_ex");
        createRequest.addParam("client_id", clientId);
        createRequest.addParam("client_secret", clientSecret);
        // Unlike the other auth tasks here, the extra fields go in right after the credentials and
        // before the mail server parameters.
        createRequest.addFormFields(build);
        createRequest.addParam("imap_login", imapLogin);
        createRequest.addParam("imap_password", imapPassword);
        createRequest.addParam("imap_host", imapHost);
        // Ports are sent as the strings stored in the settings.
        createRequest.addParam("imap_port", imapPort);
        // Booleans are sent as "yes" or "no", so imapSsl true gives imap_ssl=yes.
        createRequest.addParam("imap_ssl", imapSsl ? "yes" : "no");
        createRequest.addParam("smtp_login", smtpLogin);
        createRequest.addParam("smtp_password", smtpPassword);
        createRequest.addParam("smtp_host", smtpHost);
        createRequest.addParam("smtp_port", smtpPort);
        // The smtp_ssl and email pairs are added to the builder before the request is built,
        // and its result is what gets executed.
        return ResponseParser.parseXTokenWithImapHint(apiRequester.execute(createRequest.addParam("smtp_ssl", smtpSsl ? "yes" : "no").addParam("email", email).buildUrl()));
    }
}
