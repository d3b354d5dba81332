package com.yandex.strannik.internal;

public final class PassportConstants {
  public static String packageName = "com.yandex.strannik";
  // The account type and package under the names the accounts code reads.
  public static final String ACCOUNT_TYPE = packageName;

  public static final class Account {
    public static final String packageName = PassportConstants.packageName;
  }

  public static final class Accounts {
    public static final String accountType = PassportConstants.packageName;
  }
}
