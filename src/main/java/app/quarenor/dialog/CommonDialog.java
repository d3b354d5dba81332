/*
 * Builds every view of the landing dialog in the constructor and wires their taps to the three
 * callbacks. findChild caches looked-up views by id, text makes the white padded rows, and button
 * styles each button and attaches an Action. When tapped, the Action removes the dialog from its
 * parent and then calls onClose or onButton.
 */
package app.quarenor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mobile.drive.model.entity.Car;

import java.util.HashMap;

import app.Dimens;
import app.ViewIds;
import app.promo.dialog.DialogClickListener;
import app.promo.dialog.GuidelineLayoutListener;
import com.yandex.mobile.drive.R;
import app.overlay.FadeOverlayView;
import app.quarenor.LandingInfo;
import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.quarenor.LandingInfo.CommonLanding.ButtonInfo;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overlay for a CommonLanding (the landing dialog, dialog_landing): the title, the body and the
 * bullet points scroll below the guideline on the landing's gradient (color1 to color2), then the
 * main button and the further buttons. A button tap removes the dialog and reports its action and
 * this dialog to onClose for a Close button, else to onButton; the close cross (only for a closable
 * landing) just hides the dialog. A tap on the body hands the body to onDescription.
 */
public final class CommonDialog extends FadeOverlayView {
    public final LandingInfo.CommonLanding landing;
    public final Car car;
    public final Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> onButton;
    public final Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> onClose;
    public final Function1<? super String, Unit> onDescription;
    /**
     * Created on first use by findChild. An id whose lookup returned null is looked up again on
     * each later call.
     */
    public HashMap<Integer, View> findViewCache;

    /** Bit 64 of the mask drops attributeSet. */
    public CommonDialog(Context context, LandingInfo.CommonLanding landing, Car car,
            Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> onButton,
            Function2<? super ButtonActionType, ? super FadeOverlayView, Unit> onClose,
            Function1<? super String, Unit> onDescription, AttributeSet attributeSet, int mask) {
        // The mask test sits inside the super call because that call must come first; with bit 64
        // set (e.g. mask 64), null is passed even when an attributeSet is given.
        super(context, (mask & 64) != 0 ? null : attributeSet);
        Intrinsics.checkNotNullParameter(landing, "landing");
        Intrinsics.checkNotNullParameter(onButton, "onButton");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onDescription, "onDescription");
        this.landing = landing;
        this.car = car;
        this.onButton = onButton;
        this.onClose = onClose;
        this.onDescription = onDescription;
        // The background runs from color1 at the top to color2 at the bottom; equal colors give a
        // flat fill.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{landing.color1, landing.color2}));
        LayoutInflater.from(context).inflate(R.layout.dialog_landing, this);

        // The cross hides the dialog and reports nothing (DialogClickListener).
        if (landing.isClosable) {
            // The close view is made visible only here, so a landing that is not closable keeps
            // the layout's own visibility for it.
            View close = findChild(ViewIds.close);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new DialogClickListener(this));
        }
        ((TextView) findChild(ViewIds.title)).setText(landing.title);
        TextView body = (TextView) findChild(ViewIds.middle);
        body.setText(landing.body);
        // The tap passes the landing's body string, not the TextView's current text.
        ViewUtilsKt.tap(body, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CommonDialog.this.onDescription.invoke(CommonDialog.this.landing.body);
                return Unit.INSTANCE;
            }
        });
        ViewGroup rows = (ViewGroup) findChild(ViewIds.rows);
        // Each point becomes its own 16sp row with a bullet prefix; an empty points list adds no
        // rows.
        for (String point : landing.points) {
            rows.addView(text(context, "\u2022 " + point, 16));
        }
        // The fade runs from color2 with its alpha byte cleared to color2 itself, e.g. 0xFF112233
        // & 0x00FFFFFF is 0x00112233, so the content fades out into the background's bottom color.
        findChild(ViewIds.fade).setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{landing.color2 & 0x00FFFFFF, landing.color2}));
        ViewGroup buttons = (ViewGroup) findChild(ViewIds.container);
        // The main button always comes first, then the further buttons in their list order.
        buttons.addView(button(context, landing.button));
        for (ButtonInfo info : landing.otherButtons) {
            buttons.addView(button(context, info));
        }
        // After the first layout the text is kept clear of the fade (GuidelineLayoutListener).
        addOnLayoutChangeListener(new GuidelineLayoutListener(this));
    }

    /**
     * Each id is looked up once and the view is kept, so the repeated lookups in the constructor
     * skip new findViewById walks.
     */
    public View findChild(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    private static TextView text(Context context, String value, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // Padding is 8dp above and below only, truncated to whole pixels.
        view.setPadding(0, (int) Dimens.dp(8), 0, (int) Dimens.dp(8));
        return view;
    }

    private TextView button(Context context, ButtonInfo info) {
        TextView view = text(context, info.text, 18);
        view.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(Dimens.dp(8));
        // A Solid button is filled with its color and gets black text; every other style draws a
        // 2dp outline in that color, with text of the same color.
        if (info.style == LandingInfo.CommonLanding.ButtonStyle.Solid) {
            shape.setColor(info.color);
            view.setTextColor(Color.BLACK);
        } else {
            shape.setStroke((int) Dimens.dp(2), info.color);
            view.setTextColor(info.color);
        }
        view.setBackground(shape);
        // The close flag is fixed here from the action type, so only a Close action reaches
        // onClose.
        ViewUtilsKt.tap(view, new Action(info.actionType, info.actionType == ButtonActionType.Close));
        return view;
    }

    /** Removes the dialog, then reports the action to onClose (a Close button) or onButton. */
    private final class Action implements Function0<Unit> {
        private final ButtonActionType type;
        private final boolean close;

        Action(ButtonActionType type, boolean close) {
            this.type = type;
            this.close = close;
        }

        @Override
        public Unit invoke() {
            // The parent is read at tap time; if the dialog is already detached, removal is
            // skipped and the callback still runs.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(CommonDialog.this);
            }
            // The dialog is already out of its parent when either callback runs, so the callback
            // receives a detached view.
            if (close) {
                onClose.invoke(type, CommonDialog.this);
            } else {
                onButton.invoke(type, CommonDialog.this);
            }
            return Unit.INSTANCE;
        }
    }
}
