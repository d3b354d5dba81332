/*
 * A labelled value row in which name, value and hint text views are inflated from a layout and
 * kept in final fields found once in the constructor. The name comes from the first attribute of
 * Styleables.TariffItem when XML attributes exist. The value and hint are set from code through
 * the string accessors, which convert the displayed text to and from String.
 */
package com.yandex.mobile.drive.view.map;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import core.mobile.base.app.Styleables;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;

public final class TariffItem extends ConstraintLayout {
    public final FontText name;
    public final FontText value;
    public final FontText hint;

    public final FontText getName() {
        return this.name;
    }

    public final FontText getValue() {
        return this.value;
    }

    /**
     * Returns null only when the view holds no text object; empty text gives an empty string.
     */
    public final String getValueStr() {
        CharSequence text = this.value.getText();
        return text != null ? text.toString() : null;
    }

    public final void setValueStr(String value) {
        this.value.setText(value);
    }

    public final FontText getHint() {
        return this.hint;
    }

    public final String getHintStr() {
        CharSequence text = this.hint.getText();
        return text != null ? text.toString() : null;
    }

    public final void setHintStr(String value) {
        this.hint.setText(value);
    }

    public TariffItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_tariff_item, this);
        View findViewById = this.findViewById(R.id.name);
        this.name = (FontText)findViewById;
        findViewById = this.findViewById(R.id.value);
        this.value = (FontText)findViewById;
        findViewById = this.findViewById(R.id.hint);
        this.hint = (FontText)findViewById;
        if (attributeSet != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.TariffItem, 0, 0);

            try {
                // Index 0 is the name; if it is absent, getString returns null and the name is
                // cleared. The TypedArray is recycled in finally even if setText throws.
                this.name.setText(a.getString(0));
            } finally {
                a.recycle();
            }
        }

    }
}
