package com.yandex.strannik.api;

import n1.w.c.f;
import n1.w.c.k;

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


    public static final Companion Companion = new Companion((f) null);

    public static final class Companion {
      /**
       * The argument is ignored; only null is passed here.
       */
      public Companion(f marker) {
      }

      /**
       * Exact, case-sensitive match against all codes. For example "f" or "2" gives FEMALE, "F"
       * gives null. Str must be non-null.
       */
      public final PassportGender from(String str) {
        if (str != null) {
          for (PassportGender gender : values()) {
            String[] codes = gender.codes;

            for (String code : codes) {
              if (k.a((Object) str, (Object) code)) {
                return gender;
              }
            }
          }

          return null;
        } else {
          k.a("str");
          throw null;
        }
      }
    }
  }
}
