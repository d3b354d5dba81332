/*
 * A TextView that reads two custom XML attributes, a font index and a text size, and applies them
 * when inflated; setFont and setFontSize set the same things from code. The one-argument
 * constructor delegates with a null attribute set, in which case neither attribute is read.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.Dimens;
import app.drive.common.StyleableIds;
import app.ui.util.FontType;
import kotlin.jvm.internal.Intrinsics;

public class FontText extends AppCompatTextView {
    public FontText(Context context) {
        // Delegates first, so the two-argument constructor has already run its own null check
        // before this one runs.
        this(context,null);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public FontText(Context context, AttributeSet attributeSet) {
        // textViewStyle as the default style attribute gives the theme's text view styling, as for
        // a plain TextView.
        super(context,attributeSet,android.R.attr.textViewStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (attributeSet != null) {
                TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet,StyleableIds.FontText,0,0);
                Intrinsics.checkNotNullExpressionValue(a,"context.theme.obtainStyl…styleable.FontText, 0, 0)");
                try {
                    // 0 is also the default when the attribute is absent, so an inflated FontText
                    // gets LIGHT unless the layout picks another; values outside 0 to 7 leave the
                    // typeface unchanged.
                    switch(a.getInt(StyleableIds.FontText_customFont, 0)) {
                        case 0:
                            FontType.LIGHT.applyTo(this);
                            break;
                        case 1:
                            FontType.MEDIUM.applyTo(this);
                            break;
                        case 2:
                            FontType.REGULAR.applyTo(this);
                            break;
                        case 3:
                            FontType.CARD.applyTo(this);
                            break;
                        case 4:
                            FontType.BOLD.applyTo(this);
                            break;
                        case 5:
                            FontType.BOLD_ITALIC.applyTo(this);
                            break;
                        case 6:
                            FontType.LIGHT_ITALIC.applyTo(this);
                            break;
                        case 7:
                            FontType.REGULAR_ITALIC.applyTo(this);
                            break;
                    }
                    // With -1 as the default and the > 0 check, a missing or non-positive size
                    // keeps the styled size; 16 becomes Dimens.dp(16) pixels.
                    int size = a.getInteger(StyleableIds.FontText_custom_textSize, -1);
                    if (size > 0) {
                            setFontSize(size);
                    }
                } finally {
                    // Recycling in finally releases the TypedArray even if applying the font
                    // throws.
                    a.recycle();
                }
        }
    }

    public final void setFont(FontType font) {
        if (font == null) {
            Intrinsics.checkNotNullParameter(null, "font");
            throw null;
        }
        font.applyTo(this);
    }

    /**
     * The unit is raw pixels, so size is treated as dp and scaled by density here.
     */
    public final void setFontSize(float size) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * Dimens.density);
    }

    public final void setFontSize(int size) {
        // The int overload converts through Dimens.dp instead of multiplying by density; both pass
        // pixels to setTextSize.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.dp(size));
    }
}
