/*
 * Shows a how-to card: a title, the car's geocoded address and one button for each first-mile
 * transport method usable on this device. update rebuilds the buttons only when the address or the
 * list of method ids changes. For each method it uses the method itself or its fallback, after
 * checking that some activity can open the deeplink. refreshTaxiInfo then requests taxi info for
 * copyable buttons and gives each request only a weak reference to its button. layoutContent
 * stacks the title, address and buttons and takes its own height from their total.
 */
package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.api.ApiConfig;
import app.keys.LinkOpener;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mapkit.geometry.Point;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.Transportation;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import static app.ui.util.ViewUtilsKt.exactSpec;
import static app.ui.util.ViewUtilsKt.setOrigin;
import static app.ui.util.ViewUtilsKt.unspecifiedSpec;

public final class TransportHintView extends NestedScrollLayout {

    public final AppCompatTextView titleView;
    public final AppCompatTextView addressView;

    /**
     * This holds the last address-and-ids key; a built key always contains an underscore, so the
     * first update always rebuilds.
     */
    public String lastState = "";
    /**
     * The views are kept in the order their buttons were added, and layoutContent stacks them in
     * that order.
     */
    public final ArrayList<CopyAddressView> methodViews = new ArrayList<>();

    public TransportHintView(Context context) {
        super(context, null);
        setBackgroundResource(R.drawable.bg_help_buttons);

        titleView = new AppCompatTextView(context);
        // The colour the same "how to" title has in view.ordered.HowToBlock (the value was missing here).
        titleView.setTextColor(Color.parseColor("#282828"));
        titleView.setText(R.string.how_to_cap);
        d.i.a.b.e.r.f.a(titleView, R.font.yandex_sans_medium);
        d.i.a.b.e.r.f.a(titleView, 22f);
        addView(titleView);

        addressView = new AppCompatTextView(context);
        addressView.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(addressView, R.font.yandex_sans_regular);
        d.i.a.b.e.r.f.a(addressView, 16f);
        addView(addressView);
    }

    @Override
    public void layoutContent(int w, int h) {
        // The title gets the width minus 26 dp on each side. The address and the buttons reuse the
        // title's width and left edge, so the title must be placed first.
        titleView.measure(exactSpec(w - Dimens.dpToPx(52)), unspecifiedSpec);
        setOrigin(titleView, (int) Dimens.dpToPx(26), (int) Dimens.dpToPx(24));
        addressView.measure(exactSpec(titleView.getWidth()), unspecifiedSpec);
        setOrigin(addressView, titleView.getLeft(), titleView.getBottom() + (int) Dimens.dpToPx(8));

        // Buttons start 28 dp below the address, each 60 dp tall with 10 dp after it, and 14 dp is
        // added at the end. At 1 dp per px, two buttons take 28+60+10+60+10+14 = 182 px below the
        // address.
        int y = addressView.getBottom() + (int) Dimens.dpToPx(28);
        for (CopyAddressView v : methodViews) {
            v.copyButton.measure(exactSpec(titleView.getWidth()), exactSpec(Dimens.dpToPx(60)));
            setOrigin(v.copyButton, titleView.getLeft(), y);
            y = v.copyButton.getBottom() + (int) Dimens.dpToPx(10);
        }
        y += (int) Dimens.dpToPx(14);

        // h is ignored; the height comes from the content.
        setMeasuredDimension(w, y);
    }

    /**
     * Only copyable methods fetch taxi info; the target is the car's point, or null when there is
     * no car.
     */
    public final void refreshTaxiInfo(Location location, Session session) {
        Car car;
        for (CopyAddressView callback : methodViews) {
            Point target = session != null && (car = session.car) != null
                    ? car.getPoint()
                    : null;
            if (callback.copyable) {
                Location lastLocation = callback.location;
                // Request again only for the first location or after moving at least 10 m.
                if (lastLocation == null || (location != null && lastLocation.distanceTo(location) >= 10)) {
                    // The location is stored before the request goes out, so the next call
                    // measures from this point even if no reply has come yet.
                    callback.location = location;
                    // Because the reference is weak, the consumer does not keep a removed button
                    // alive.
                    WeakReference reference = new WeakReference(callback.copyButton);
                    ApiConfig.INSTANCE.fetchTaxiInfo(location, target,
                            new TaxiInfoConsumer(reference));
                }
            }
        }
    }

    public final boolean update(Location location, Session session) {
        Car car;
        String addr = (session != null && (car = session.car) != null) ? car.geocoded : null;
        Transportation.Method[] methods = session != null ? session.getFirstMileMethods() : null;
        boolean changed = false;
        String joinedIds;
        if (methods != null) {
            // Method ids are joined with underscores, so ids a and b give a_b; an empty array
            // gives an empty join, while a null array gives null.
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = 0;
            for (Transportation.Method method : methods) {
                if (++count > 1) {
                    builder.append("_");
                }
                builder.append(method.id);
            }
            builder.append("");
            joinedIds = builder.toString();
        } else {
            joinedIds = null;
        }
        // The views are rebuilt only when the address or the set of methods changes.
        String newState = addr + '_' + joinedIds;

        if (!Intrinsics.areEqual(newState, this.lastState)) {
            this.lastState = newState;
            this.addressView.setText(session != null && (car = session.car) != null
                    ? car.geocoded
                    : null);

            // Old buttons are detached from this layout before the list is cleared, so no stale
            // buttons stay on screen.
            Iterator iterator = this.methodViews.iterator();
            while (iterator.hasNext()) {
                CopyAddressView view = (CopyAddressView) iterator.next();
                ViewUtilsKt.removeFromParent(view.copyButton);
            }

            this.methodViews.clear();

            if (session != null) {
                // The methods are read again from the session rather than reused from above.
                methods = session.getFirstMileMethods();

                if (methods != null) {
                    for (Transportation.Method method : methods) {
                        boolean appInstalled = true;

                        // Copy methods count as usable without a check. Any other method needs a
                        // deeplink that some activity can open, limited to the method's package.
                        if (!method.isCopy()) {
                            String deeplink = method.deeplink;
                            String packageName = method.packageName;
                            appInstalled = false;
                            // Without a live shared context or a deeplink, the method counts as
                            // not installed.
                            WeakReference<Context> weakContext = LinkOpener.ctx;
                            if (weakContext != null) {
                                Context context = weakContext.get();
                                if (context != null && deeplink != null) {
                                    // The method is usable if some activity can open its deeplink.
                                    try {
                                        Uri uri = Uri.parse(deeplink);
                                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                                        intent.setPackage(packageName);
                                        Collection collection = context.getPackageManager()
                                                .queryIntentActivities(intent, 0);
                                        appInstalled = !collection.isEmpty();
                                    } catch (Throwable e) {
                                        try {
                                            String message = e.getMessage();
                                            if (message == null) {
                                                message = "empty message";
                                            }
                                            YandexMetrica.reportError(message, e);
                                        } catch (Throwable ignored) {
                                        }
                                        appInstalled = false;
                                    }
                                }
                            }
                        }

                        // An unusable method falls back to its fallback, which is checked the same
                        // way. isCopy is not consulted for the fallback, so the fallback always
                        // needs a deeplink that opens.
                        Transportation.Method target = appInstalled ? method : null;
                        if (target == null) {
                            Transportation.Method fallback = method.fallback;
                            if (fallback != null) {
                                String deeplink = fallback.deeplink;
                                String packageName = fallback.packageName;
                                boolean appInstalled2 = false;
                                WeakReference<Context> weakContext = LinkOpener.ctx;
                                if (weakContext != null) {
                                    Context context = weakContext.get();
                                    if (context != null && deeplink != null) {
                                        try {
                                            Uri uri = Uri.parse(deeplink);
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            intent.setPackage(packageName);
                                            Collection collection = context.getPackageManager()
                                                    .queryIntentActivities(intent, 0);
                                            appInstalled2 = !collection.isEmpty();
                                        } catch (Throwable e) {
                                            try {
                                                String message = e.getMessage();
                                                if (message == null) {
                                                    message = "empty message";
                                                }
                                                YandexMetrica.reportError(message, e);
                                            } catch (Throwable ignored) {
                                            }
                                            appInstalled2 = false;
                                        }
                                    }
                                }
                                target = appInstalled2 ? fallback : null;
                            } else {
                                target = null;
                            }
                        }

                        // A method with neither a usable app nor a usable fallback gets no button.
                        if (target != null) {
                            Context context = getContext();
                            CopyAddressView v = new CopyAddressView(context, target);
                            methodViews.add(v);
                            addView(v.copyButton);
                        }
                    }
                }
            }

            // Taxi info is requested right after each rebuild, using the new views.
            refreshTaxiInfo(location, session);
            changed = true;
        }

        // The result is true only when the views were rebuilt.
        return changed;
    }
}
