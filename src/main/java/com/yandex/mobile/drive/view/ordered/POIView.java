/*
 * A card for one point of interest: an image and an overlay fill the card, with a one-line name
 * and a dimmed hint drawn on top. setPoi fills the texts, loads the image and sets or clears a
 * photo background from the point. onContentMeasured stretches the image and overlay to the full
 * size and places the texts at fixed offsets.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;
import core.mobile.base.common.view.decor.PhotoBackground;
import core.mobile.base.common.view.decor.RoundOutline;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class POIView extends CommonLayout {
    public final AppCompatImageView image;
    public final FontText nameText;
    public final FontText hintText;
    public final View backgroundView;

    public Session.POI poi;

    public POIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppCompatImageView imageView = new AppCompatImageView(context, null, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.image = imageView;


        FontText text = new FontText(context, null);
        text.setTextColor(Color.WHITE);
        text.setFont(FontType.MEDIUM);
        text.setFontSize(22);
        text.setMaxLines(1);
        text.setLines(1);
        this.nameText = text;

        FontText text2 = new FontText(context, null);
        text2.setText(R.string.airport_hint);
        text2.setTextColor(Color.WHITE);
        text2.setFont(FontType.REGULAR);
        text2.setFontSize(16);
        text2.setMaxLines(1);
        text2.setLines(1);
        text2.setAlpha(0.7f);
        this.hintText = text2;


        View background = new View(context);
        background.setBackgroundResource(R.drawable.bg_airport);
        this.backgroundView = background;
        setBackgroundColor(ViewUtilsKt.getColor(context, R.color.light_grey));
        // Children are added image first, then overlay, then texts, so the overlay is drawn over
        // the image and the texts over both.
        addView(image);
        addView(backgroundView);
        addView(nameText);
        addView(hintText);
        // Clipping to the outline that RoundOutline supplies cuts the card and all its children to
        // that outline's shape.
        setClipToOutline(true);
        setOutlineProvider(new RoundOutline());




    }

    @Override
    public void onContentMeasured(int width, int height) {
        image.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.positionView(image, 0, 0);
        backgroundView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.positionView(backgroundView, 0, 0);
        float widthF = width;
        // Name and hint are each measured with the spec that percentOf gives for 52 and the card
        // width, and share a 26dp left inset; the name sits 19dp and the hint 54dp from the top.
        nameText.measure(ViewUtilsKt.percentOf(52, widthF), ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.positionView(nameText, (int) Dimens.dp(26), (int) Dimens.dp(19));
        hintText.measure(ViewUtilsKt.percentOf(52, widthF), ViewUtilsKt.WRAP_SPEC);
        ViewUtilsKt.positionView(hintText, (int) Dimens.dp(26), (int) Dimens.dp(54));
    }

    public final Session.POI getPoi() {
        return this.poi;
    }

    public final void setPoi(Session.POI value) {
        this.poi = value;
        // A null point clears both texts, including the hint's default text from
        // R.string.airport_hint, and passes null to loadImage.
        this.nameText.setText(value != null ? value.getName() : null);
        this.hintText.setText(value != null ? value.getHint() : null);
        ViewUtilsKt.loadImage(this.image,value != null ? value.getImage() : null);
        String className = value != null ? value.getPhoto() : null;
        // Without a photo, the background source is set to null, so a card that POIHolder reuses
        // for a new point does not keep the previous point's photo.
        if(className==null){
            ViewUtilsKt.setBackgroundSource(this,null);
        }else {
            ViewUtilsKt.setBackgroundSource(this, new PhotoBackground(className));
        }
    }
}
