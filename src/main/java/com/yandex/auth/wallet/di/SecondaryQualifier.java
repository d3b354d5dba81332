/*
 * Marks the secondary WalletApi2 binding returned by WalletComponent.getSecureApi.
 */
package com.yandex.auth.wallet.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SecondaryQualifier {

}
