/*
 * Nullable string wrapper in which null means absent. The of factory also turns an empty string or
 * a single dash into absent, while the constructor stores its argument unchanged. getOrDash maps
 * absent back to a dash and requireValue throws when the value is absent. equals and hashCode
 * follow the wrapped value.
 */
package com.yandex.strannik.internal;

import com.yandex.strannik.internal.country.Sanitizer;
import com.yandex.strannik.internal.k.error.ApiNetworkException;

/**
 * Обёртка над строкой. Пустая строка и «-» хранятся как отсутствующее значение.
 */
public final class OptionalString {

  public final String value;

  public OptionalString(String value) {
    this.value = value;
  }

  /**
   * Get real value or dash.
   * @return original value or «-»
   */
  public final String getOrDash() {
    // Example: of("").getOrDash() and of("-").getOrDash() both give "-", so an empty original is
    // not restored.
    return this.value != null ? this.value : "-";
  }

  public final String requireValue() throws ApiNetworkException {
    if (this.value != null) {
      return this.value;
    } else {
      throw new ApiNetworkException();
    }
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && OptionalString.class == o.getClass()) {
      String that = ((OptionalString) o).value;
      return this.value != null ? this.value.equals(that) : that == null;
    } else {
      return false;
    }
  }

  public final int hashCode() {
    return this.value != null ? this.value.hashCode() : 0;
  }

  public final String toString() {
    return OptionalString.class.getSimpleName() +
        "{value='" +
        Sanitizer.sanitize(this.value) +
        '\'' +
        '}';
  }

  public static OptionalString of(String value) {
    return new OptionalString(value == null || value.isEmpty() || value.equals("-") ? null : value);
  }

  // requireValue under the name the linker's token check uses.
  public final String refresh() throws ApiNetworkException {
    return requireValue();
  }
}
