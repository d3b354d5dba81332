/*
 * Applies the fixed looks of the fueling screen's text views: buttons, round column labels and
 * round status badges, each set through a background drawable, a text color and text. The button
 * and badge methods force the view visible. The two label methods leave visibility alone, since
 * the list adapter calls them on every bind.
 */
package app.fuel.station;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import app.Dimens;

public final class FuelTextStyler {
    public final Context context;

    public FuelTextStyler(Context context) {
        this.context = context;
    }

    /**
     * Text size is in scaled pixels, and the height is written straight into the view's current
     * layout params, so the view must already have them. Alpha is reset to full so a dimmed view
     * becomes opaque.
     */
    public final void styleBlueButton(TextView textView, int textRes) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.ripple_button_fuel_blue);
        textView.setTextColor(Color.WHITE);
        textView.setText(textRes);
        textView.setTextSize(17.0f);
        textView.setAlpha(1.0f);
        textView.getLayoutParams().height = (int) Dimens.dpToPx(61);
    }

    public final void showSuccessBadge(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.oval_fuel_success);
        textView.setText("");
    }

    public final void styleWhiteLabel(TextView textView, String text) {
        textView.setBackgroundResource(R.drawable.oval_fuel_white);
        textView.setTextColor(d.i.a.b.e.r.f.b(this.context, R.color.dark_blue));
        textView.setText(text);
    }

    public final void showErrorBadge(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.oval_fuel_red);
        textView.setTextColor(d.i.a.b.e.r.f.b(this.context, R.color.red));
        textView.setText("!");
    }

    public final void styleBlueLabel(TextView textView, String text) {
        textView.setBackgroundResource(R.drawable.oval_fuel_blue);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
    }

    /**
     * Same shape as the blue button apart from drawable and black text. Its full alpha and fixed
     * height undo the dimmed, zero-height look the bottom view gets on the fueling screen.
     */
    public final void styleGrayButton(TextView textView, int textRes) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.ripple_button_fuel_gray);
        textView.setTextColor(Color.BLACK);
        textView.setText(textRes);
        textView.setTextSize(17.0f);
        textView.setAlpha(1.0f);
        textView.getLayoutParams().height = (int) Dimens.dpToPx(61);
    }

    /**
     * Resource id 0 removes the background, leaving a visible but empty view.
     */
    public final void clearLabel(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(0);
        textView.setText("");
    }
}
