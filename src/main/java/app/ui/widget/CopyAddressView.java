/*
 * Builds one AnimatedLabelView button for a transportation method and handles its taps. For a copy
 * method the button shows a copy icon and caption. A tap runs copyAddress, which puts the method's
 * clipboard text on the system clipboard, shows a highlighted copied state and posts a
 * CopyFeedbackRunnable. That runnable restores the copy caption 2000 ms later with a
 * RepeatCopyAction attached. For any other method the button shows the method's icon, title and
 * optional price hint, and a tap opens the method's deeplink.
 */
package app.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Transportation;

import app.location.ui.AnimatedLabelView;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CopyAddressView {

    /**
     * The button created in the constructor. Every later change to its caption, icon or click
     * action goes through it, including the delayed restore in CopyFeedbackRunnable.
     */
    public final AnimatedLabelView copyButton;

    public Location location;

    public final int highlightColor;

    /**
     * Set from method.isTaxi() at construction, whether the button ends up in copy mode or
     * deeplink mode.
     */
    public boolean copyable;

    public CopyAddressView(Context context, final Transportation.Method method) {
        if (context == null) {
            // checkNotNullParameter throws on a null argument, so the throw null after it is never
            // reached.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (method == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else {
            this.highlightColor = ViewUtilsKt.getColorCompat(context, R.color.copied);
            AnimatedLabelView animatedLabelView = new AnimatedLabelView(context, null, 2);
            animatedLabelView.setBackgroundResource(R.drawable.bg_help_btn);
            this.copyButton = animatedLabelView;
            this.copyable = method.isTaxi();
            this.location = null;
            // Copy mode returns early, so the method's title, icon and price hint are never shown
            // for it.
            if (method.isCopy()) {
                this.copyButton.getIcon().setImageResource(R.drawable.vec_copy);
                this.copyButton.getCaption().setText(R.string.copy_address);
                ViewUtilsKt.setVisible(this.copyButton.getHint(), false);
                ViewUtilsKt.setClickAction(this.copyButton, new CopyAction(this, method));
                return;
            }
            AnimatedLabelView animatedLabelView2 = this.copyButton;
            ViewUtilsKt.setIcon(animatedLabelView2.getIcon(), method.icon);
            TextView caption = animatedLabelView2.getCaption();
            String title = method.title;
            if (title == null) {
                title = "";
            }
            caption.setText(title);
            // cost is handled as a cent amount: it is converted to units, formatted, prefixed with
            // '~' and passed into the price_format string.
            Number number = method.cost;
            String priceHint = null;
            if (number != null) {
                long longValue = number.longValue();
                priceHint = animatedLabelView2.getContext().getString(R.string.price_format,
                        ViewUtilsKt.builderOf('~').append(PriceFormat.formatPrice(PriceFormat.centsToUnits((double) longValue))).toString());
            }
            // With no cost the hint gets empty text and is hidden.
            animatedLabelView2.getHint().setText(priceHint != null ? priceHint : "");
            ViewUtilsKt.setVisible(this.copyButton.getHint(), priceHint != null);
            ViewUtilsKt.setClickAction(this.copyButton, new OpenDeeplinkAction(method));
        }
    }

    public static final void performCopy(CopyAddressView copyAddressView, Transportation.Method method) {
        copyAddressView.copyAddress(method);
    }

    /**
     * Taps reach this method through performCopy: the first tap through CopyAction, and taps after
     * a restore through RepeatCopyAction.
     */
    public final void copyAddress(Transportation.Method method) {
        method.trackButtonTap();
        Context context = this.copyButton.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        ClipboardManager clipboardManager = ViewUtilsKt.getClipboardManager(context);
        // With no clipboard manager the copy is skipped, but the copied feedback below still
        // shows.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("address", method.clipboard));
        }
        // Shows the copied caption, highlight color and icon, with null as the fourth argument.
        // The restore 2000 ms later passes a RepeatCopyAction in that position.
        this.copyButton.updateCaption(R.string.copied, this.highlightColor, R.drawable.vec_copied, null);
        // The restore is posted on the button itself, so it runs 2000 ms after this call.
        this.copyButton.postDelayed(new CopyFeedbackRunnable(this, method), 2000L);
    }

    /**
     * Click action that the constructor installs in copy mode. It keeps the owner and the method
     * so a tap can reach copyAddress.
     */
    public static final class CopyAction extends Lambda implements Function0 {

        public final CopyAddressView owner;

        public final Transportation.Method method;

        public CopyAction(CopyAddressView copyAddressView, Transportation.Method method) {
            super(0);
            this.owner = copyAddressView;
            this.method = method;
        }

        @Override
        public Object invoke() {
            CopyAddressView.performCopy(this.owner, this.method);
            return Unit.INSTANCE;
        }
    }
}
