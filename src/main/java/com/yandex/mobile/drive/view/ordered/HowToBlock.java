/*
 * Lays out a headed card that lists one HelpButton per usable transportation method of the current
 * session. updateSession builds a key from the car's geocoded text and the method keys. Only when
 * that key changes does it reset the subtitle, discard all buttons and rebuild them, then push the
 * car location to each button. A method is kept when it is copy-address or openable; otherwise its
 * fallback is kept if openable, and failing both it is skipped. onContentMeasured stacks the
 * title, subtitle and buttons and sets its own height from that stack.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;

import app.Dimens;
import app.drive.base.core.screens.ordered.MethodKeySelector;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import app.drive.base.core.ui.helpers.AppContext;
import app.kit.collections.text.arrays.join.ext.ArrayJoiner;

import com.yandex.mapkit.geometry.Point;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.Transportation;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class HowToBlock extends CommonLayout {

    public final FontText titleText;
    public final FontText subtitleText;
    public final ArrayList<HelpButton> buttons;
    /**
     * Starts empty, while every built key contains '_', so the first updateSession always counts
     * as a change.
     */
    public String lastSessionKey;

    public HowToBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleText = new FontText(context, null);
        titleText.setTextColor(Color.parseColor("#282828"));
        titleText.setText(R.string.how_to_cap);
        titleText.setFont(FontType.MEDIUM);
        titleText.setFontSize(22);
        addView(titleText);

        subtitleText = new FontText(context, null);
        subtitleText.setTextColor(Color.BLACK);
        subtitleText.setFont(FontType.REGULAR);
        subtitleText.setFontSize(16);
        addView(subtitleText);

        lastSessionKey = "";
        buttons = new ArrayList<>();

        setBackgroundResource(R.drawable.bg_help_buttons);
    }

    @Override
    public void onContentMeasured(int w, int h) {

        // Bounding the width by w minus 52 dp and placing the title at x 26 dp leaves equal 26 dp
        // margins on both sides.
        titleText.measure(ViewUtilsKt.boundedSpec(w - (int)Dimens.dp(52)),
                ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.layoutAt(titleText,
                (int)Dimens.dp(26),
                (int)Dimens.dp(24));

        // The subtitle and every button share the title's laid-out width and left edge.
        subtitleText.measure(ViewUtilsKt.boundedSpec(titleText.getWidth()),
                ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.layoutAt(subtitleText,
                titleText.getLeft(),
                titleText.getBottom() + (int)Dimens.dp(8));

        // Example with two buttons: each is 60 dp high with a 10 dp gap after it, so y ends at
        // subtitle bottom + 28 + 140 dp, and the height is that plus 14 dp.
        int y = subtitleText.getBottom() +
                (int)Dimens.dp(28);

        for (HelpButton button : buttons) {
            button.measure(ViewUtilsKt.boundedSpec(titleText.getWidth()),
                    ViewUtilsKt.exactSpec(Dimens.dp(60)));
            ViewUtilsKt.layoutAt(button, titleText.getLeft(), y);
            y = button.getBottom() + (int)Dimens.dp(10);
        }

        setMeasuredDimension(w, y + (int)Dimens.dp(14));
    }

    public final void updateLocation(Session session) {
        Iterator cursor = buttons.iterator();
        while (cursor.hasNext()) {
            HelpButton button = (HelpButton)cursor.next();
            final Point destination;
            // Every button gets the same destination: the car's location, or null when the session
            // or car is missing.
            if (session != null) {
                Session safeSession = session;
                final Car car = safeSession.car;
                destination = car != null ? car.location() : null;
            } else {
                destination = null;
            }
            button.updateLocation(destination);
        }
    }

    public final boolean updateSession(Session session) {
        boolean changed = false;

        final Transportation.Method[] keyMethods = session != null ? session.transportationMethods() : null;
        // StringBuilder turns null parts into the text "null". Geocoded "A" with method keys k1
        // and k2 gives "A_k1_k2", and a null session gives "null_null".
        final String key = new StringBuilder()
                .append(session != null && session.car != null ? session.car.geocoded : null)
                .append('_')
                .append(keyMethods != null ? ArrayJoiner.join(
                        keyMethods,
                        "_",
                        null,
                        null, 0,
                        null,
                        MethodKeySelector.INSTANCE, 30) : null)
                .toString();
        if (!Intrinsics.areEqual(key, lastSessionKey)) {
            changed = true;
            lastSessionKey = key;

            subtitleText.setText(session != null && session.car != null ? session.car.geocoded : null);

            // Old buttons leave both the view tree and the list before the rebuild, so no stale
            // rows remain.
            for (HelpButton button : buttons) {
                ViewUtilsKt.removeFromParent(button);
            }
            buttons.clear();
            if (session != null) {
                Transportation.Method[] methods = session.transportationMethods();
                if (methods != null) {
                    for (Transportation.Method method : methods) {

                        // Copy-address methods need no installed app, so they are kept without the
                        // canOpen check.
                        boolean correct = method.isCopyAddress() || canOpen(method);
                        Transportation.Method chosen = correct ? method : null;
                        if (chosen == null && method.fallback != null) {
                            final Transportation.Method fallback = method.fallback;
                            chosen = canOpen(fallback) ? fallback : null;
                        }
                        if (chosen != null) {
                            HelpButton button = new HelpButton(getContext(), null);
                            button.bind(chosen);
                            buttons.add(button);
                            addView(button);
                        }
                    }
                }
            }
            // Fresh buttons start with tracking state from bind, so each tracking button requests
            // an estimate at once.
            updateLocation(session);
        }

        return changed;
    }

    // Whether an installed app can handle the method's deep link
    private static boolean canOpen(Transportation.Method method) {
        String deeplink = method.deeplink;
        String packageName = method.packageName;
        WeakReference<Context> ref = AppContext.contextRef;
        // No application context, or a null deep link, means the method is treated as not
        // openable.
        if (ref == null) {
            return false;
        }
        Context context = ref.get();
        if (context == null || deeplink == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(deeplink);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Limits the match to the method's package; a null packageName leaves the intent open
            // to any app.
            intent.setPackage(packageName);
            Collection activities = context.getPackageManager()
                    .queryIntentActivities(intent, 0);
            // True when at least one activity resolves the VIEW intent for the deep link.
            return !activities.isEmpty();
        } catch (Throwable e) {
            // Any exception makes the method unopenable. The message defaults to "empty message"
            // when null and is passed on with the throwable inside an inner try whose failures are
            // ignored.
            try {
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage == null) {
                    localizedMessage = "empty message";
                }
                YandexMetrica.a.a(localizedMessage, e);
            } catch (Throwable ignored) {}
            return false;
        }
    }
}
