package com.yandex.strannik.api;

public interface PassportLoginProperties {

  /**
   * Implemented by LoginProperties.Builder.
   */
  interface Builder {

  }

}
