/*
 * Inflates a bullet-row layout into this ConstraintLayout, adds a fixed top padding, and exposes
 * the inflated value text view, which is found once in the constructor and kept in a final field.
 */
package com.yandex.mobile.drive.view.map;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.Dimens;

import com.yandex.mobile.drive.R;

public final class BulletRow extends ConstraintLayout {

    public final TextView valueView;

    public BulletRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_bullet, this);
        // The 11 dp value is cut to whole pixels by the int cast. Clipping is turned off so
        // children can draw into that padding and past the view's bounds.
        setPadding(0, (int)Dimens.dpToPx(11), 0, 0);
        setClipToPadding(false);
        setClipChildren(false);

        View findViewById = findViewById(R.id.value);
        this.valueView = (TextView)findViewById;
    }

    public final TextView getValue() {
        return this.valueView;
    }
}
