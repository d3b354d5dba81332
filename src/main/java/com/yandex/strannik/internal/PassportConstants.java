package com.yandex.strannik.internal;

public final class PassportConstants {
  public static String packageName = "com.yandex.strannik";
}
