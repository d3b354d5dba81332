package com.yandex.auth.wallet.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the primary WalletApi2 binding returned by getApi().
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryQualifier {

}
