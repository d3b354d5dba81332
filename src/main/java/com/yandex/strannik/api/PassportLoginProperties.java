package com.yandex.strannik.api;

public interface PassportLoginProperties {

  /**
   * Implemented by LoginProperties.Builder.
   */
  interface Builder {
    // The members the app's callers use.
    Builder setFilter(PassportFilter filter);

    PassportLoginProperties build();
  }

}
