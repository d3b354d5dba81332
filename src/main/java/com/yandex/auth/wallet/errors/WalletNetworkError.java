/*
 * Base checked exception for the wallet network errors, whose toString names the concrete subclass
 * and adds the message when there is one.
 */
package com.yandex.auth.wallet.errors;

import java.util.Locale;

public class WalletNetworkError extends Exception {
    public WalletNetworkError() {
        super();
    }

    public WalletNetworkError(String message) {
        super(message);
    }

    @Override
    public String toString() {
        // getSimpleName gives the runtime subclass, e.g. "Wallet network error: AuthError
        // (expired)", and only this summary is returned when the message is null.
        String summary = String.format(Locale.US, "Wallet network error: %s", getClass().getSimpleName());

        if (getMessage() != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(summary);
            String details = String.format(Locale.US, " (%s)", getMessage());
            builder.append(details);

            return builder.toString();
        }

        return summary;
    }
}
