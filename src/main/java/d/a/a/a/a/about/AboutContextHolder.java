package d.a.a.a.a.about;

import android.content.Context;

import n1.w.c.k;

public final class AboutContextHolder {

  public final Context context;

  /**
   * A null context is never stored, because construction ends in an exception.
   */
  public AboutContextHolder(Context context) {
    if (context == null) {
      k.a("context");
      throw null;
    }
    this.context = context;
  }
}
