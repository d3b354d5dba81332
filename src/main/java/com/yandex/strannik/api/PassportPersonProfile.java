package com.yandex.strannik.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PassportPersonProfile {
  /**
   * Gender of account holder. Use {@link PassportGender#toString}
   * method to obtain string representation of gender.
   */
  enum PassportGender {

    MALE("male", "m", "1"),
    FEMALE("female", "f", "2"),
    UNKNOWN("unknown", "u", "0");

    /**
     * Every code is matched by from(); the first one is also what toString returns.
     */
    public final String[] codes;

    PassportGender(String... codes) {
      this.codes = codes;
    }

    @Override
    public final String toString() {
      return this.codes[0];
    }


    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
      /**
       * The argument is ignored; only null is passed here.
       */
      public Companion(DefaultConstructorMarker marker) {
      }

      /**
       * Exact, case-sensitive match against all codes. For example "f" or "2" gives FEMALE, "F"
       * gives null. The value must be non-null.
       */
      public final PassportGender from(String value) {
        if (value != null) {
          for (PassportGender gender : values()) {
            String[] codes = gender.codes;

            for (String code : codes) {
              if (Intrinsics.areEqual(value, code)) {
                return gender;
              }
            }
          }

          return null;
        } else {
          Intrinsics.checkNotNullParameter(null, "str");
          throw null;
        }
      }
    }
  }
}
