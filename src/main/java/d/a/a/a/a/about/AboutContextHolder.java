/*
 * Holds the about screen's Context; a null argument fails the Kotlin null check in the
 * constructor.
 */
package d.a.a.a.a.about;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AboutContextHolder {

  public final Context context;

  public AboutContextHolder(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    this.context = context;
  }
}
