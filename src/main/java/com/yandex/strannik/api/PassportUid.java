package com.yandex.strannik.api;

public interface PassportUid {
  // The members the app's callers use.
  long getValue();

  PassportEnvironment getEnvironment();

  /**
   * Makes the uid of an account of an environment.
   */
  final class Factory {
    private Factory() {
    }

    public static PassportUid from(PassportEnvironment environment, long value) {
      return com.yandex.strannik.internal.Uid.of(com.yandex.strannik.internal.Environment.from(environment), value);
    }
  }

}
