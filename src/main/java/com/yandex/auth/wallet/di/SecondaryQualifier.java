package com.yandex.auth.wallet.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the secondary WalletApi2 binding returned by getSecureApi().
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SecondaryQualifier {

}
