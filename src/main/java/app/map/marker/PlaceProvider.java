/*
 * Draws a place marker for a MarkedRoute place: a 20dp category icon centered in an 88dp-wide
 * bitmap and, below it, the trimmed place name, wrapped and centered across the same width.
 * getImage builds the text layout first so it can add the layout height to the bitmap height. It
 * then draws the icon and translates the canvas to draw the text beneath. The shared labelPaint is
 * created once in the static block and is used for the layout.
 */
package app.map.marker;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.Dimens;
import app.drive.common.DrawableIds;
import app.drive.common.DriveSdkConfig;
import app.drive.common.FontIds;

import com.yandex.mobile.drive.model.map.MarkedRoute;
import com.yandex.runtime.image.ImageProvider;

public final class PlaceProvider extends ImageProvider {
    /**
     * Shared by all instances; its 10dp size and color are set in the static block.
     */
    public static final TextPaint labelPaint;
    public final MarkedRoute.Mark.Place place;

    static {
        TextPaint textPaint = new TextPaint();
        d.i.a.b.e.r.f.a(textPaint, DriveSdkConfig.Companion.getApplication(), FontIds.yandex_sans_medium);
        textPaint.setColor(Color.parseColor("#ff9400"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(Dimens.dpToPx(10));
        labelPaint = textPaint;
    }

    public PlaceProvider(MarkedRoute.Mark.Place place) {
        this.place = place;
    }

    @Override
    public String getId() {
        // The image shows the place's category icon and name, so those two make its id.
        return this.place.getCategory() + "/" + this.place.getName();
    }

    @Override
    public Bitmap getImage() {
        // The base size holds only the icon: 88dp wide and 20dp tall.
        int width = (int) Dimens.dpToPx(88);
        int height = (int) Dimens.dpToPx(20);
        String title = this.place.getName();
        StaticLayout staticLayout = null;
        String trimmed;
        if (title != null) {
            // Trimming means a name made only of whitespace counts as missing and produces a
            // bitmap with just the icon.
            trimmed = kotlin.text.StringsKt.trim((CharSequence) title).toString();
        } else {
            trimmed = null;
        }
        if (trimmed != null && trimmed.length() > 0) {
            Rect rect = new Rect();
            labelPaint.getTextBounds(trimmed, 0, trimmed.length(), rect);
            // The layout wraps at 88dp, centers each line, uses a 0.95 line-spacing multiplier
            // with no extra spacing, and includes font padding.
            staticLayout = new StaticLayout(trimmed, labelPaint, (int) Dimens.dpToPx(88), Layout.Alignment.ALIGN_CENTER, 0.95f, 0.0f, true);
            int spacing = (int) Dimens.dpToPx(2);
            // The bitmap grows by the layout height plus 2dp; at 2px per dp, a 50px layout gives a
            // height of 40+50+4 = 94px.
            height += staticLayout.getHeight() + spacing;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        try {
            Application application = DriveSdkConfig.Companion.getApplication();
            String category = this.place.getCategory();
            // Icon depends on the place category.
            int resourceId;
            if (category != null) {
                // Categories without a matching case, and a null category, fall back to
                // vec_unknown.
                switch (category) {
                    case "groceries":
                        resourceId = DrawableIds.vec_groceries;
                        break;
                    case "pharmacy":
                        resourceId = DrawableIds.vec_pharmacy;
                        break;
                    case "cinema":
                        resourceId = DrawableIds.vec_cinema;
                        break;
                    case "florist":
                        resourceId = DrawableIds.vec_florist;
                        break;
                    case "hospital":
                        resourceId = DrawableIds.vec_hospital;
                        break;
                    case "auto":
                        resourceId = DrawableIds.vec_auto;
                        break;
                    case "bank":
                        resourceId = DrawableIds.vec_bank;
                        break;
                    case "cafe":
                        resourceId = DrawableIds.vec_cafe;
                        break;
                    case "post":
                        resourceId = DrawableIds.vec_post;
                        break;
                    case "vine":
                        resourceId = DrawableIds.vec_vine;
                        break;
                    case "university":
                        resourceId = DrawableIds.vec_university;
                        break;
                    case "hair_salon":
                        resourceId = DrawableIds.vec_hair_salon;
                        break;
                    default:
                        resourceId = DrawableIds.vec_unknown;
                        break;
                }
            } else {
                resourceId = DrawableIds.vec_unknown;
            }
            // AppCompatResources can inflate the vector resources chosen above.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(application, resourceId);
            if (drawable != null) {
                // The icon is a 20dp square from x 34dp to 54dp, which centers it in the 88dp
                // width because (88-20)/2 = 34.
                drawable.setBounds((int) Dimens.dpToPx(34), 0, (int) Dimens.dpToPx(54), (int) Dimens.dpToPx(20));
                drawable.draw(canvas);
            }
        } catch (Throwable e) {
            // A failure while loading or drawing the icon is printed, and the bitmap is still
            // returned with the text, if there is any.
            e.printStackTrace();
        }
        if (staticLayout != null) {
            canvas.save();
            // The 22dp offset equals the 20dp icon height plus the 2dp spacing added to the bitmap
            // height, so the layout fits exactly below the icon.
            canvas.translate(0.0f, Dimens.dpToPx(22));
            staticLayout.draw(canvas);
            canvas.restore();
        }
        return createBitmap;
    }
}
