package com.yandex.strannik.api;

public interface PassportAccount {
  // The members the app's callers use.
  PassportUid getUid();

  String getPrimaryDisplayName();

  String getAvatarUrl();

  String getNativeDefaultEmail();
}
