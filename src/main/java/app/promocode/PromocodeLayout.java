/*
 * Binds the promocode form's widgets, found under a root view, and keeps them in step with the
 * input. The constructor looks up six views and exposes paste, scan and activate actions as
 * Subscribable fields, which PromocodePresenter subscribes to. It also installs a text watcher
 * that hides the error, enables activation once the text reaches minLength and swaps the clear and
 * scan buttons. fillPromocode replaces the text and is used by the clear button and by
 * PasteClickHandler.
 */
package app.promocode;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.location.ui.Subscribable;
import app.location.ui.TextBinder;
import app.location.ui.TextViewBinder;
import app.resources3.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Promocode input with paste, clear, scan and activate controls.
 */
public final class PromocodeLayout implements PromocodeView {
    public final View activateButton;
    public final TextView errorView;
    public final Subscribable<String> activateClicks;
    public final Context context;
    public final EditText input;
    public final View pasteButton;
    public final View clearButton;
    public final Subscribable<Unit> pasteClicks;
    public final View scanButton;
    public final Subscribable<Unit> scanClicks;

    /**
     * minLength is the shortest text for which the activate button is enabled. Every lookup must
     * find its view, because checkExpressionValueIsNotNull throws on a missing one.
     */
    public PromocodeLayout(View root, final int minLength) {
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        this.context = root.getContext();
        View inputView = root.findViewById(ViewIds.input);
        Intrinsics.checkExpressionValueIsNotNull(inputView, "root.findViewById(R.id.input)");
        // The casts require the input view to be an EditText and the error view to be a TextView.
        this.input = (EditText) inputView;
        View clearView = root.findViewById(ViewIds.clear);
        Intrinsics.checkExpressionValueIsNotNull(clearView, "root.findViewById(R.id.clear)");
        this.clearButton = clearView;
        View pasteView = root.findViewById(ViewIds.paste);
        Intrinsics.checkExpressionValueIsNotNull(pasteView, "root.findViewById(R.id.paste)");
        this.pasteButton = pasteView;
        View errorTextView = root.findViewById(ViewIds.error);
        Intrinsics.checkExpressionValueIsNotNull(errorTextView, "root.findViewById(R.id.error)");
        this.errorView = (TextView) errorTextView;
        View scanView = root.findViewById(ViewIds.scan);
        Intrinsics.checkExpressionValueIsNotNull(scanView, "root.findViewById(R.id.scan)");
        this.scanButton = scanView;
        View activateView = root.findViewById(ViewIds.activate);
        Intrinsics.checkExpressionValueIsNotNull(activateView, "root.findViewById(R.id.activate)");
        this.activateButton = activateView;
        this.pasteClicks = d.i.a.b.e.r.f.e(this.pasteButton);
        this.scanClicks = d.i.a.b.e.r.f.e(this.scanButton);

        // Supplies the current input text (never null) for activate clicks
        final class InputTextSupplier extends Lambda implements Function0 {
            public InputTextSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                Editable text = PromocodeLayout.this.input.getText();
                String inputText = text != null ? text.toString() : null;
                // Missing text is reported as an empty string, so this supplier never returns
                // null.
                return inputText != null ? inputText : "";
            }
        }
        Function0 supplier = new InputTextSupplier();
        this.activateClicks = d.i.a.b.e.r.f.a(this.activateButton, supplier);
        TextBinder binder = d.i.a.b.e.r.f.a(this.input);
        final class TextWatchHandler extends Lambda implements Function1 {
            public TextWatchHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                String text = (String) value;
                if (text == null) {
                    Intrinsics.checkNotNullParameter(null, "text");
                    throw null;
                }
                // Any edit hides the last activation error, and the error view takes no space.
                PromocodeLayout.this.errorView.setVisibility(View.GONE);
                // With minLength 6, ABC12 (5 characters) leaves the button disabled and ABC123
                // enables it. Whitespace counts toward the length.
                PromocodeLayout.this.activateButton.setEnabled(text.length() >= minLength);
                // Clear and scan take turns. The n1.b0.j.c check on the text makes exactly one of
                // them VISIBLE and the other INVISIBLE.
                if (!kotlin.text.StringsKt.isBlank((CharSequence) text)) {
                    // INVISIBLE rather than GONE keeps the hidden button's space, so the row does
                    // not shift when the two swap.
                    View clear = PromocodeLayout.this.clearButton;
                    clear.setVisibility(View.VISIBLE);
                    View scan = PromocodeLayout.this.scanButton;
                    scan.setVisibility(View.INVISIBLE);
                } else {
                    // Text that is empty or only whitespace, such as three spaces, lands here and
                    // shows scan instead of clear.
                    View clear = PromocodeLayout.this.clearButton;
                    clear.setVisibility(View.INVISIBLE);
                    View scan = PromocodeLayout.this.scanButton;
                    scan.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
        ((TextViewBinder) binder).watch(new TextWatchHandler());
        // Clearing goes through fillPromocode, so it also hides the error and leaves the cursor at
        // position 0.
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PromocodeLayout.this.fillPromocode("");
            }
        });
    }

    /**
     * Replaces the input text. The error is hidden first and the cursor is moved to the end, so
     * PROMO leaves it at index 5.
     */
    public void fillPromocode(String promocode) {
        if (promocode == null) {
            Intrinsics.checkNotNullParameter(null, "promocode");
            throw null;
        }
        this.errorView.setVisibility(View.GONE);
        this.input.setText(promocode);
        this.input.setSelection(promocode.length());
    }
}
