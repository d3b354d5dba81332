package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.Dimens;
import app.ScreenActivity;
import app.screens.doc.BaseScreen;

/**
 * A screen of plain text (the drive card's detailed description), scrolled when it is long; Back
 * leaves it as any screen.
 */
public final class TextScreen extends BaseScreen {
    public final ScrollView view;
    public final TextView textView;

    public TextScreen(ScreenActivity activity) {
        super(activity);
        int padding = (int) Dimens.dpToPx(16);
        this.textView = new TextView(activity);
        this.textView.setPadding(padding, padding, padding, padding);
        this.textView.setTextIsSelectable(true);
        this.view = new ScrollView(activity);
        this.view.setBackgroundColor(Color.WHITE);
        this.view.addView(this.textView);
    }

    public final void setText(CharSequence text) {
        this.textView.setText(text);
    }

    @Override
    public View getView() {
        return view;
    }
}
