/*
 * Turns a taxi reply into a hint: the first option's waiting time in minutes, its class text in
 * lower case and its minimal price, formatted through a string resource. With no reply, no options
 * or an empty list, the label's hint is set to an empty string with false instead.
 */
package app.car.preview;

import android.content.Context;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.TaxiInfo;

import app.location.ui.AnimatedLabelView;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Fills the taxi hint label from the first option of the reply (as TaxiInfo reads it). The label
 * is held weakly and skipped once collected.
 */
public final class TaxiHintUpdater extends Lambda implements Function1 {
    public final ClusterShortcutView presenter;
    public final WeakReference hintViewRef;

    public TaxiHintUpdater(ClusterShortcutView clusterShortcutView, WeakReference weakReference) {
        super(1);
        this.presenter = clusterShortcutView;
        this.hintViewRef = weakReference;
    }

    public Object invoke(Object obj) {
        TaxiInfo taxiInfo = (TaxiInfo) obj;
        TaxiInfo.Option option = (taxiInfo != null && taxiInfo.options != null) ? ViewUtilsKt.firstOrNull(taxiInfo.options) : null;
        String classText = "";
        if (option == null) {
            AnimatedLabelView animatedLabelView = (AnimatedLabelView) this.hintViewRef.get();
            if (animatedLabelView != null) {
                animatedLabelView.setHintText(classText, false);
            }
        } else {
            // toMinutes truncates, so 150 waiting seconds show as 2 minutes and anything under 60
            // shows as 0.
            long seconds = TimeUnit.SECONDS.toMinutes((long) option.waitingSeconds);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            // A missing class text leaves the empty string, so the format still gets a value.
            if (option.class_text != null) {
                classText = option.class_text;
            }
            // Lower-casing with Locale.US keeps the result independent of the device's locale.
            String lowerCase = classText.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            Integer minimalPrice = option.minimalPrice;
            Context context = this.presenter.getContext();
            // minimalPrice is passed as is and may be null.
            String string = context.getString(R.string.cluster_preview_taxi_hint_format, new Object[]{Long.valueOf(seconds), lowerCase, minimalPrice});
            // The weak reference is read again after formatting, so a label collected meanwhile is
            // skipped.
            AnimatedLabelView animatedLabelView2 = (AnimatedLabelView) this.hintViewRef.get();
            if (animatedLabelView2 != null) {
                Intrinsics.checkNotNullParameter(string, "hint");
                animatedLabelView2.setHintText(string, true);
            }
        }
        return Unit.INSTANCE;
    }
}
