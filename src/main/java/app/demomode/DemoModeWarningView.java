/*
 * A frame inflated from the demo-mode warning layout that exposes its message and accept text
 * views through getDetails and getRegister. Both are served by a per-instance id-to-view cache
 * filled on first lookup.
 */
package app.demomode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ViewIds;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DemoModeWarningView extends FrameLayout {
    public HashMap viewCache;

    /**
     * Returns the message view; the null check throws if the inflated layout lacks it.
     */
    public final TextView getDetails() {
        AppCompatTextView res = (AppCompatTextView) this.findViewCached(ViewIds.message);
        Intrinsics.checkNotNullParameter(res, "message");
        return res;
    }

    /**
     * Returns the accept view, checked the same way.
     */
    public final TextView getRegister() {
        AppCompatTextView res = (AppCompatTextView) this.findViewCached(ViewIds.accept);
        Intrinsics.checkNotNullParameter(res, "accept");
        return res;
    }

    public DemoModeWarningView(Context context) {
        super(context);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.view_demo_mode_warning, this, true);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);

        // Entries are never replaced, so a view swapped out after its first lookup keeps resolving
        // to the old instance.
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }

        return cachedView;
    }
}
