/*
 * Read-only view of a stored account: its uid, names, avatar, flags and stored tokens and cookie.
 * It also converts the account to the session form (AccountDetails) and the legacy record form
 * (AccountRecord). The master token and one other value come back as OptionalString, whose factory
 * turns an empty string or a dash into no value.
 */
package com.yandex.strannik.internal;

import android.accounts.Account;

import com.yandex.strannik.internal.client.AccountDetails;

/**
 * Interface to get information about account.
 */
public interface AccountInfo {

  Uid getUid();

  String getEmail();

  String getLogin();

  boolean isSocial();

  boolean isRegistered();

  boolean isLite();

  boolean isLoginable();

  String getDisplayName();

  String getName();

  String getAvatarUrl();

  boolean isPhoneVerified();

  Stash getPersonalInfo();

  AccountDetails getSessionInfo();

  AccountRecord getLoginInfo();

  int getFlags();

  Account getAccount();

  String getClientId();

  /**
   * When a token must be present, call requireValue, which throws ApiNetworkException if the value
   * is absent.
   */
  OptionalString getMasterToken();

  String getRefreshToken();

  String getSocialToken();

  String getCookie();

  OptionalString getOptionalString();

  // The members the modern and legacy accounts implement and their callers use.
  String getPrimaryDisplayName();

  String getSecondaryDisplayName();

  boolean isAvatarEmpty();

  String getSocialProviderCode();

  int getPrimaryAliasType();

  String getLegacyAccountType();

  Stash getStash();

  AccountDetails toPassportAccount();

  AccountRecord toLegacyAccountRecord();

  boolean hasPlus();

  boolean hasMusicSubscription();

  String getFirstName();

  String getNativeDefaultEmail();

  String getDisplayLogin();
}
