/*
 * Builds environment-specific passport urls whose domain zone follows a locale's language. A
 * static table maps language codes to zones, falling back to "com". The zone is placed into the
 * path or domain template with String.format under Locale.US, so the device locale does not change
 * the formatting. resolve and getCloseWebviewUrl add a path to the result or use a fixed template.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.ClientCredentials;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PassportUrls {


    /**
     * Keyed by the code from Locale.getLanguage; "uk" maps to "ua", and any language not listed,
     * such as "en", gets "com".
     */
    public static final Map<String, String> domainByLanguage;


    public final String domainUrlTemplate;


    public final ClientCredentials environment;


    public final String pathUrlTemplate;


    static {
        HashMap hashMap = new HashMap();
        domainByLanguage = hashMap;
        hashMap.put("be", "by");
        hashMap.put("tr", "com.tr");
        hashMap.put("kk", "kz");
        // Several languages share the "ru" zone.
        hashMap.put("et", "ru");
        hashMap.put("hy", "ru");
        hashMap.put("ka", "ru");
        hashMap.put("ru", "ru");
        hashMap.put("uk", "ua");
    }

    public PassportUrls(String pathUrlTemplate, String domainUrlTemplate, ClientCredentials clientCredentials) {
        this.pathUrlTemplate = pathUrlTemplate;
        this.domainUrlTemplate = domainUrlTemplate;
        this.environment = clientCredentials;
    }

    // Languages without a mapped domain fall back to "com".
    public static String getDomain(Locale locale) {
        String domain = domainByLanguage.get(locale.getLanguage());
        return domain == null ? "com" : domain;
    }

    /**
     * Uses the same fallback as getDomain but fills the domain template rather than the path
     * template; a "tr" locale gives "com.tr".
     */
    public String buildDomainUrl(Locale locale) {
        String domain = domainByLanguage.get(locale.getLanguage());
        if (domain == null) {
            domain = "com";
        }
        return String.format(Locale.US, this.domainUrlTemplate, new Object[]{domain});
    }

    public String buildLocalUrl(Locale locale) {
        String domain = getDomain(locale);
        return String.format(Locale.US, this.pathUrlTemplate, new Object[]{domain});
    }

    /**
     * Takes the zone as given and skips the language table.
     */
    public String buildUrl(String domain) {
        return String.format(Locale.US, this.pathUrlTemplate, new Object[]{domain});
    }

    public static String getCloseWebviewUrl(Locale locale) {
        // For a "be" locale the zone is "by"; unmapped languages get "com".
        return String.format(Locale.US, "https://passport.yandex.%s/closewebview", new Object[]{getDomain(locale)});
    }

    // The url of a path under the backend's domain for the device's language.
    public String resolve(String path) {
        // Reads Locale.getDefault on every call, so the zone follows a change of the default
        // locale at runtime.
        return buildLocalUrl(Locale.getDefault()) + path;
    }
}
