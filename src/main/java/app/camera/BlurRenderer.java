/*
 * Holds the state for blurring bitmaps with RenderScript: a RenderScript context created from the
 * given Context, a bitmap cache keyed by int, a busy flag, a shared Paint, and a working bitmap,
 * canvas and input and output allocations that start unset.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class BlurRenderer {
    public final RenderScript renderScript;
    public final SparseArray<Bitmap> bitmapCache;
    public final AtomicBoolean busy;
    public final Paint paint;
    public Bitmap bitmap;
    public Canvas canvas;
    public int width;
    public int height;
    public Allocation inAllocation;
    public Allocation outAllocation;

    public BlurRenderer(Context ctx) {

        Intrinsics.checkParameterIsNotNull(ctx, "ctx");

        this.renderScript = RenderScript.create(ctx);
        // Width and height start at -1, which no real bitmap size can equal.
        this.width = -1;
        this.height = -1;
        this.bitmapCache = new SparseArray<>();
        this.busy = new AtomicBoolean(false);
        this.paint = new Paint();
    }
}
