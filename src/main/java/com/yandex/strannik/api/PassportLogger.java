/*
 * Logger contract with a no-op implementation: BlankLogger discards every message but still
 * rejects a null tag, message or throwable.
 */
package com.yandex.strannik.api;

import kotlin.jvm.internal.Intrinsics;

public interface PassportLogger {

  public final class BlankLogger implements PassportLogger {
    public static final BlankLogger INSTANCE = new BlankLogger();

    /**
     * Returns silently when tag and message are both non-null. Otherwise checkNotNullParameter,
     * given null, throws a NullPointerException naming the parameter before the throw null is
     * reached.
     */
    public void log(int priority, String tag, String message) {
      if (tag != null) {
        if (message != null) {
          return;
        } else {
          Intrinsics.checkNotNullParameter(null, "message");
          throw null;
        }
      } else {
        Intrinsics.checkNotNullParameter(null, "tag");
        throw null;
      }
    }

    /**
     * Same checks as the three-argument form, plus the throwable, which is reported under the name
     * "th".
     */
    public void log(int priority, String tag, String message, Throwable throwable) {
      if (tag != null) {
        if (message != null) {
          if (throwable != null) {
            return;
          } else {
            Intrinsics.checkNotNullParameter(null, "th");
            throw null;
          }
        } else {
          Intrinsics.checkNotNullParameter(null, "message");
          throw null;
        }
      } else {
        Intrinsics.checkNotNullParameter(null, "tag");
        throw null;
      }
    }
  }
}
