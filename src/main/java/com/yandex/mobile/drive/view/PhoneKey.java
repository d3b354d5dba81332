/*
 * Builds one keypad key: it inflates the view_key layout into itself and reads the disabled,
 * number and icon attributes. A number from 0 to 9 is written into the text child and stored in
 * value. Any other number, including the default -1, leaves value at -1 and sends the icon
 * resource id through PositiveIntPredicate to IconResourceSetter. applyIf is the conditional
 * helper behind the disabled and icon steps, and findCachedView remembers findViewById results by
 * id.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.drive.common.LayoutIds;
import app.drive.common.StyleableIds;
import app.drive.common.ViewIds;
import app.location.ui.IconResourceSetter;
import app.location.ui.PositiveIntPredicate;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class PhoneKey extends RelativeLayout {
    /**
     * Map from view id to the view found for it; findCachedView creates it on first use.
     */
    public HashMap _$_findViewCache;
    /**
     * Stays -1 unless the number attribute is 0..9; KeyClickListener reports any value outside
     * that range as null.
     */
    public int value = -1;

    public PhoneKey(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true adds the layout's views as children here, which lets
        // findCachedView find root and text.
        LayoutInflater.from(context).inflate(LayoutIds.view_key, this, true);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.PhoneKey, 0, 0);
        try {
            final class DisabledListener extends Lambda implements Function1 {
                DisabledListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The flag itself is not read, because applyIf calls this only when it is true.
                 * The call makes the root block unfocusable and unclickable.
                 */
                public void invoke(boolean disabled) {
                    ((SquareBlock) PhoneKey.this.findCachedView(ViewIds.root)).setFocusable(false);
                    ((SquareBlock) PhoneKey.this.findCachedView(ViewIds.root)).setFocusableInTouchMode(false);
                    ((SquareBlock) PhoneKey.this.findCachedView(ViewIds.root)).setClickable(false);
                }
            }
            // UnboxBoolean passes the flag through as the condition, so DisabledListener runs only
            // for a disabled key; mask 4 drops the else-action.
            applyDefault$default(this, Boolean.valueOf(attributes.getBoolean(StyleableIds.PhoneKey_disabled, false)), UnboxBoolean.INSTANCE, new DisabledListener(), null, 4);
            Number number = Integer.valueOf(attributes.getInt(StyleableIds.PhoneKey_number, -1));
            final class NumberListener extends Lambda implements Function1 {
                NumberListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Sets both the label and the value that KeyClickListener later reports.
                 */
                public void invoke(int value) {
                    ((AppCompatTextView) PhoneKey.this.findCachedView(ViewIds.text)).setText(String.valueOf(value));
                    PhoneKey.this.value = value;
                }
            }
            Function1 numberListener = new NumberListener();
            final class IconListener extends Lambda implements Function1 {
                IconListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The number passed in is ignored; the icon id is read from the attributes, with
                 * -1 when none is set.
                 */
                public void invoke(int it) {
                    // attributes is still usable here because IconListener runs inside the try,
                    // before the finally block recycles it.
                    PhoneKey.applyDefault$default(PhoneKey.this, Integer.valueOf(attributes.getResourceId(StyleableIds.PhoneKey_icon, -1)), PositiveIntPredicate.instance, new IconResourceSetter(PhoneKey.this), null, 4);
                }
            }
            Function1 iconListener = new IconListener();
            int intValue = number.intValue();
            // Digits 0..9 show as text, anything else shows the icon.
            if (0 <= intValue && 9 >= intValue) {
                numberListener.invoke(number);
            } else {
                iconListener.invoke(number);
            }
        } finally {
            // Recycled on every path, so no listener may read attributes after this point.
            attributes.recycle();
        }
    }

    public PhoneKey(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps attrs for null, and bit 4 swaps defStyle for 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public static Object applyDefault$default(PhoneKey phoneKey, Object receiver, Function1 condition, Function1 action, Function1 elseAction, int mask) {
        if ((mask & 4) != 0) {
            elseAction = null;
        }
        return phoneKey.applyIf(receiver, condition, action, elseAction);
    }

    /**
     * Looks the view up once per id and reuses it. A cached null is fetched again on the next
     * call, because get cannot tell it apart from a missing entry.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    // Runs action when condition holds for the receiver, otherwise elseAction if given.
    public final <T> T applyIf(T receiver, Function1<? super T, Boolean> condition, Function1<? super T, Unit> action, Function1<? super T, Unit> elseAction) {
        // condition's result is unboxed, so it must return a non-null Boolean.
        if (condition.invoke(receiver).booleanValue()) {
            action.invoke(receiver);
        } else {
            if (elseAction != null) {
                elseAction.invoke(receiver);
            }
        }
        // The receiver is returned unchanged, which is also what applyDefault$default passes back.
        return receiver;
    }

    public PhoneKey(Context context) {
        // Mask 6 gives both attrs and defStyle their defaults.
        this(context, null, 0, 6, null);
    }

    public PhoneKey(Context context, AttributeSet attributeSet) {
        // Mask 4 gives only defStyle its default.
        this(context, attributeSet, 0, 4, null);
    }

    public final int getValue() {
        return this.value;
    }
}
