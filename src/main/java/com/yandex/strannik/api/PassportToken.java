package com.yandex.strannik.api;

public interface PassportToken {
  // The members the app's callers use.
  String getValue();

  String getToken();
}
