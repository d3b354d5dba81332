package com.yandex.strannik.api;

public interface PassportCode {
  // The member the app's callers use.
  String getValue();

}
