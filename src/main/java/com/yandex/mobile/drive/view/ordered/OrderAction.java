/*
 * An action button with an icon on the left, a title and a loader that starts hidden. The
 * constructor builds the three children and adds them in a fixed order. onContentMeasured lays
 * them out inside the given content size. setLoading swaps the icon and title for the loader and
 * blocks clicks while it shows.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class OrderAction extends CommonLayout {
    public final AppCompatImageView icon;
    public final FontText title;

    public final Loader loader;


    public OrderAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppCompatImageView imageView = new AppCompatImageView(context, null, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        icon=imageView;


        FontText text = new FontText(context,null);
        text.setTextColor(Color.BLACK);
        text.setFont(FontType.REGULAR);
        text.setFontSize(15);
        text.setGravity(Gravity.CENTER);
        title=text;

        Loader loader = new Loader(context,null);
        // The loader starts hidden so the button first shows its icon and title; only setLoading
        // reveals it.
        ViewUtilsKt.setVisible(loader,false);
        this.loader=loader;




        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.bg_accept_photo);
        addView(title);
        addView(icon);
        addView(loader);

    }

    @Override
    public void onContentMeasured(int width, int height) {
        // The icon fills the full height but is capped at 65dp wide, and it must be placed before
        // the title because the title's x is clamped to the icon's right edge; for a 400px width
        // and a 120px title, the centred x is 140, which is kept unless the icon ends further
        // right.
        icon.measure(ViewUtilsKt.atMostSpec(Dimens.dp(65)), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.positionView(icon,0,0);
        title.measure(ViewUtilsKt.WRAP_SPEC,ViewUtilsKt.exactSpec(height));
        // Centered in the view, but never overlapping the icon
        ViewUtilsKt.positionView(title,Math.max(icon.getRight(),(width - title.getMeasuredWidth()) / 2),0);
        loader.measure(ViewUtilsKt.WRAP_SPEC, ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.centerView(loader,width/2,height/2);

    }

    /**
     * Disabling clicks while the loader shows stops repeated taps during the work; passing false
     * restores icon, title and clicks.
     */
    public final void setLoading(boolean loading) {
        setClickable(!loading);
        ViewUtilsKt.setVisible(icon,!loading);
        ViewUtilsKt.setVisible(title,!loading);
        ViewUtilsKt.setVisible(loader,loading);
    }

}
