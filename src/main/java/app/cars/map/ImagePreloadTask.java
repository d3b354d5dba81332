package app.cars.map;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloadTask implements Runnable {
    public final Context $context;
    public final String $key;

    public ImagePreloadTask(Context context, String str) {
        this.$context = context;
        this.$key = str;
    }

    @Override
    public final void run() {
        d.d.a.l requestManager = d.d.a.c.c(this.$context);
        Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(context)");
        String key = this.$key;
        d.d.a.k request = requestManager.a(File.class).a(d.d.a.l.m);
        request.F = key;
        request.Q = true;
        request.a(new d.d.a.u.j.g(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }
}
