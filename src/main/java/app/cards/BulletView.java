package app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.Dimens;
import com.yandex.mobile.drive.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * A constraint-layout row that inflates the bullet layout into itself at construction and exposes
 * that layout's value text view, so callers set the bullet's text through getValue().
 */
public final class BulletView extends ConstraintLayout {
    public final TextView value;

    public BulletView(Context context, AttributeSet attrs, int defaultsMask) {
        // bit 2 of the mask means the attributes were left out by the caller
        super(context, (defaultsMask & 2) != 0 ? null : attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_bullet, this);
        // The 11 dp top padding is converted to pixels and truncated to an int; with clipping off,
        // children may draw into that padding and past the view's bounds.
        this.setPadding(0, (int) Dimens.dpToPx(11), 0, 0);
        this.setClipToPadding(false);
        this.setClipChildren(false);
        View view = this.findViewById(R.id.value);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.value)");
        this.value = (TextView)view;
    }

    public final TextView getValue() {
        return this.value;
    }
}
