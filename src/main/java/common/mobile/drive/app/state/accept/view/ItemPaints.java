package common.mobile.drive.app.state.accept.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import app.Dimens;
import app.ui.util.FontType;

/** The text paint that every AcceptDetailsItem draws its label with (shared, like AcceptCheck's). */
public final class ItemPaints {
    public static final TextPaint textPaint;

    static {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        FontType.REGULAR.applyTo(paint);
        paint.setTextSize(Dimens.dp(17));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        textPaint = paint;
    }

    private ItemPaints() {
    }
}
