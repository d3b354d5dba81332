/*
 * Shows the trip options step: a title, a CarInfoView filled from the given Car, and up to three
 * toggle rows (child seat, certificate, insurance). The rows are stacked in measureContent, and a
 * stripe is drawn along the top edge. The constructor's Boolean decides whether the child seat row
 * is shown and which title is used. The getters read each row's checked state, and the child seat
 * getter returns null while that row is hidden.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.trips.ui.CarInfoView;

import app.Dimens;
import app.resources2.CarInfo;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarOptionsView extends NestedScrollLayout {
    public final CheckBadgeView certificateButton;
    public final CarInfoView carInfoView;
    public final CheckBadgeView childSeatButton;
    public final CheckBadgeView insuranceButton;
    public final Paint paint;
    /**
     * Holds the rows in the fixed order child seat, certificate, insurance; the constructor relies
     * on index 0 to show or hide the child seat row.
     */
    public final CheckBadgeView[] optionButtons;
    public final AppCompatTextView titleView;

    @Override // app.map.panel.NestedScrollLayout
    public void measureContent(int width, int height) {
        this.titleView.measure(d.b.a.a.a.a(66, (float) width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.titleView, (int) Dimens.dpToPx(33), Dimens.dp38);
        // The car info block takes the full width at exactly 118dp high and sits flush left,
        // directly under the title.
        this.carInfoView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(118)));
        CarInfoView carInfoView = this.carInfoView;
        int bottom = this.titleView.getBottom();
        ViewUtilsKt.setOrigin(carInfoView, 0, bottom);
        float carInfoBottom = this.carInfoView.getBottom();
        int length = this.optionButtons.length;
        // Example where dpToPx(n) equals n: a car info bottom of 500 gives top 542. Three visible
        // rows then fill 542-602, 612-672 and 682-742, leaving top at 752 and a measured height of
        // 752 plus dp38.
        int top = (int) (Dimens.dpToPx(42) + carInfoBottom);
        // Visible option buttons are stacked one under another
        for (int index = 0; index < length; index++) {
            CheckBadgeView checkBadgeView = this.optionButtons[index];
            // Only VISIBLE rows take space. An INVISIBLE child seat row gets no measure and no
            // position.
            if (checkBadgeView.getVisibility() == View.VISIBLE) {
                checkBadgeView.measure(d.b.a.a.a.a(44, (float) width), ViewUtilsKt.exactSpec(Dimens.dp60));
                ViewUtilsKt.setOrigin(checkBadgeView, (int) Dimens.dpToPx(22), top);
                top = checkBadgeView.getBottom() + ((int) Dimens.dpToPx(10));
            }
        }
        this.setMeasuredDimension(width, top + Dimens.dp38);
    }

    public final boolean getCertificateSelected() {
        return this.certificateButton.getChecked();
    }

    /**
     * Returns null rather than false when the child seat row is hidden, so callers can tell "not
     * offered" apart from "not selected".
     */
    public final Boolean getChildSeatSelected() {
        if (this.childSeatButton.getVisibility() == View.VISIBLE) {
            return this.childSeatButton.getChecked();
        }
        return null;
    }

    public final boolean getInsuranceSelected() {
        return this.insuranceButton.getChecked();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        // The parent draws first, so the stripe lands on top of whatever it paints.
        super.onDraw(canvas);
        if (canvas != null) {
            // Thin stripe along the top edge
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), Dimens.dp2, this.paint);
        }
    }

    public CarOptionsView(Context context, AttributeSet attributeSet, Boolean bool, Car car, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet);
        // Bits of flags mark arguments that were not supplied: bit 2 drops attributeSet, bit 4
        // forces bool to null and bit 8 forces car to null.
        if ((flags & 4) != 0) {
            bool = null;
        }
        if ((flags & 8) != 0) {
            car = null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Paint stripePaint = new Paint();
        stripePaint.setColor(d.i.a.b.e.r.f.b(context, R.color.blue));
        stripePaint.setStyle(Paint.Style.FILL);
        this.paint = stripePaint;
        this.childSeatButton = new CheckBadgeView(context, null, context.getString(R.string.step2_button4), 2);
        this.certificateButton = new CheckBadgeView(context, null, context.getString(R.string.step2_button3), 2);
        this.insuranceButton = new CheckBadgeView(context, null, context.getString(R.string.step2_button2), 2);
        this.carInfoView = new CarInfoView(context, null, 2, null);
        // Built after the three rows exist, so the array holds the same instances the getters
        // read.
        this.optionButtons = new CheckBadgeView[]{this.childSeatButton, this.certificateButton, this.insuranceButton};
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setText(R.string.accept_caption_3);
        appCompatTextView.setTextColor(Color.BLACK);
        d.i.a.b.e.r.f.a(appCompatTextView, 30.0f);
        d.i.a.b.e.r.f.a(appCompatTextView, R.font.yandex_sans_light);
        this.titleView = appCompatTextView;
        // Without this a ViewGroup skips onDraw, and the top stripe would never appear.
        this.setWillNotDraw(false);
        this.addView(this.titleView);
        // Car info is set only when a car is given and CarInfos.of returns a value for it;
        // otherwise the view keeps its initial content.
        if (car != null) {
            CarInfo infoFromCar = app.resources2.CarInfos.of(car);
            if (infoFromCar != null) {
                this.carInfoView.setCarInfo(infoFromCar);
            }
        }
        this.addView(this.carInfoView);
        // The child seat option is shown only when it is offered
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            this.optionButtons[0].setVisibility(View.VISIBLE);
            this.titleView.setText(R.string.step22_txt);
        } else {
            this.optionButtons[0].setVisibility(View.INVISIBLE);
            this.titleView.setText(R.string.accept_caption_3);
        }
        // Every row is added whether it is visible or not; visibility alone decides in
        // measureContent whether it takes space.
        for (CheckBadgeView checkBadgeView : this.optionButtons) {
            this.addView(checkBadgeView);
        }
    }
}
