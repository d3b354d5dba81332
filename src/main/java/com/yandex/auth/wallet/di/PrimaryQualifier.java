/*
 * Marks the primary WalletApi2 binding, the one WalletComponent.getApi returns.
 */
package com.yandex.auth.wallet.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryQualifier {

}
