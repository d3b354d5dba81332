/*
 * Frame that inflates the about layout into itself and keeps references to its version text and
 * its three document text views for later filling.
 */
package d.a.a.a.a.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutView extends FrameLayout implements AboutCallbacks {

  public final TextView versionText;

  public final TextView documentText;

  public final TextView agreementText;

  public final TextView actText;

  public AboutView(Context context) {
    super(context);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    LayoutInflater.from(context).inflate(R.layout.view_about, this, true);
    // The lookups are not null-checked, so a layout lacking one of these ids leaves that field
    // null.
    versionText = (TextView) findViewById(R.id.version);
    documentText = (TextView) findViewById(R.id.document);
    agreementText = (TextView) findViewById(R.id.agreement);
    actText = (TextView) findViewById(R.id.act);
  }
}
