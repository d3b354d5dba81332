/*
 * A frame inflated from the demo-mode top layout that exposes its close image through getRegister.
 * Child views are looked up by id once and then cached.
 */
package app.demomode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ViewIds;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DemoModeTopView extends FrameLayout {
    public HashMap viewCache;

    public final View getRegister() {
        ImageView res = (ImageView) this.findViewCached(ViewIds.close);
        // Throws if the layout has no such view, so callers never receive null.
        Intrinsics.checkNotNullParameter(res, "close");
        return res;
    }

    public DemoModeTopView(Context context) {
        super(context);
        if (context != null) {
            LayoutInflater.from(context).inflate(R.layout.view_demo_mode_top, this, true);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Keys are boxed ids. A null lookup result is stored too but reads back as null, so a
        // missing view is searched again on each call.
        View cachedView = (View) this.viewCache.get(id);

        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }

        return cachedView;
    }
}
