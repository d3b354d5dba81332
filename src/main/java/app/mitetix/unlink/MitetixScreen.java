/*
 * Drives the Mitetix card screen through three view states. onStart resets the copy feedback,
 * shows the shimmer and requests the status. MitetixStatusHandler then hides the shimmer and calls
 * showIdleState when no card number came back, or showCard otherwise. States are switched only by
 * toggling the icon, welcome and status groups. Each state handler attaches its own tap actions,
 * so listeners are set again every time a status arrives. copiedResetTask is shared with
 * MitetixCopyAction and is cancelled on start and stop.
 */
package app.mitetix.unlink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.MitetixStatus;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.ViewIds;
import app.api.ApiConfig;
import app.internet.ClickDebouncer;
import app.keys.AlertDialogHelper;
import app.screens.doc.BaseScreen;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Lambda;

/**
 * Shows the linked Mitetix card: a shimmer while the status loads, then either the welcome state
 * with a link action or the card number, balance and unlink action.
 */
public final class MitetixScreen extends BaseScreen {
    /**
     * Inflated once in the constructor and reused; every other member finds its widgets through
     * it.
     */
    public final View view;
    /**
     * Posted by the copy action with a two-second delay; onStart and onStop remove it so it cannot
     * fire after the screen has left or has reset the alphas itself.
     */
    public final Runnable copiedResetTask;

    public MitetixScreen(ScreenActivity screenActivity) {
        super(screenActivity, null, false, 6);
        // A null activity fails at once through Kotlin's parameter check, before any view is
        // inflated.
        if (screenActivity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "c");
            throw null;
        }
        this.view = d.b.a.a.a.a(screenActivity, LayoutInflater.from(screenActivity.getApplicationContext()), R.layout.activity_mitetix, false, "LayoutInflater.from(c.ap…oika, c.container, false)");
        // Brings the copy icon back after the "copied" label was shown
        this.copiedResetTask = new Runnable() {
            @Override
            public final void run() {
                // Reverses the copy animation with the same 150 ms fades: the label goes out and
                // the icon comes back.
                AppCompatTextView appCompatTextView = (AppCompatTextView) MitetixScreen.this.view.findViewById(ViewIds.copied);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.copied");
                com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator = d.i.a.b.e.r.f.c(appCompatTextView);
                animator.alpha(0.0f);
                animator.setDuration(150L);
                animator.start();
                ImageView imageView = (ImageView) MitetixScreen.this.view.findViewById(ViewIds.copy);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "view.copy");
                com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator2 = d.i.a.b.e.r.f.c(imageView);
                animator2.alpha(1.0f);
                animator2.setDuration(150L);
                animator2.start();
            }
        };
        ((Toolbar) this.view.findViewById(ViewIds.tools)).setNavigationOnClickListener(new ClickDebouncer(new MitetixClickAction(0, new WeakReference<>(this))));
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.view.findViewById(ViewIds.link);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.link");
        // The link button opens the scanner. It is wired once here, while the taps that depend on
        // the result are wired in showIdleState and showCard.
        ViewUtilsKt.tapDelayed(appCompatTextView, new MitetixClickAction(1, screenActivity));
    }

    /**
     * Called from the status handler before either result state is drawn. Gone, the
     * shimmer takes no space afterwards.
     */
    public static final void hideShimmer(MitetixScreen mitetixScreen) {
        ((ShimmerFrameLayout) mitetixScreen.view.findViewById(ViewIds.shimmer)).stopShimmer();
        // stopShimmer alone would leave the placeholder on screen, so the layout is also set to
        // GONE.
        FrameLayout frameLayout = (ShimmerFrameLayout) mitetixScreen.view.findViewById(ViewIds.shimmer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "view.shimmer");
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Draws the no-card state: the bundled icon, the short description as the message, and a help
     * tap that opens the detailed description. A null status is allowed here and gives an empty
     * message.
     */
    public static final void showIdleState(MitetixScreen mitetixScreen, MitetixStatus mitetixStatus) {
        ((ImageView) mitetixScreen.view.findViewById(ViewIds.icon)).setImageResource(R.drawable.mitetix);
        TextView textView = (AppCompatTextView) mitetixScreen.view.findViewById(ViewIds.message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "view.message");
        String description = null;
        if (mitetixStatus != null) {
            description = mitetixStatus.shortDescription;
        }
        if (description == null) {
            description = "";
        }
        // Falls back to empty text when either the status or its short description is null.
        textView.setText(description);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mitetixScreen.view.findViewById(ViewIds.help);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.help");
        // Help reuses MitetixCopyAction with id 1, the same action showCard attaches to details.
        ViewUtilsKt.tapDelayed(appCompatTextView, new MitetixCopyAction(1, mitetixScreen, mitetixStatus));
        // Only the icon and welcome groups stay visible.
        View group = (Group) mitetixScreen.view.findViewById(ViewIds.statusGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "view.statusGroup");
        group.setVisibility(View.GONE);
        View group2 = (Group) mitetixScreen.view.findViewById(ViewIds.iconGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "view.iconGroup");
        group2.setVisibility(View.VISIBLE);
        View group3 = (Group) mitetixScreen.view.findViewById(ViewIds.welcomeGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group3, "view.welcomeGroup");
        group3.setVisibility(View.VISIBLE);
    }

    /**
     * The status must be non-null. cardNumber is the raw card number: it is what gets copied, while the
     * label shows the spaced form.
     */
    public final void showCard(MitetixStatus mitetixStatus, String cardNumber) {
        boolean useBundledIcon;
        String shownNumber = cardNumber;
        MitetixStatus.Mitetix mitetix = mitetixStatus.mitetix;
        // The icon URL comes from the nested mitetix object, which may be null even when the
        // status is not.
        String iconUrl = mitetix != null ? mitetix.icon : null;
        // A null icon falls back to the bundled Mitetix drawable, and so does one matched by the
        // string check here.
        if (iconUrl == null || kotlin.text.StringsKt.isBlank((CharSequence) iconUrl)) {
            useBundledIcon = true;
        } else {
            useBundledIcon = false;
        }
        if (useBundledIcon) {
            ((ImageView) this.view.findViewById(ViewIds.icon)).setImageResource(R.drawable.mitetix);
        } else {
            // A non-blank URL is handed, with the icon view, to a separate helper instead of the
            // bundled drawable.
            ImageView imageView = (ImageView) this.view.findViewById(ViewIds.icon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "view.icon");
            d.i.a.b.e.r.f.a(imageView, iconUrl);
        }
        TextView textView = (AppCompatTextView) this.view.findViewById(ViewIds.number);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "view.number");
        // Numbers of four characters or fewer are shown unchanged. For example, 1234567890 becomes
        // 1234 567 890, and an eleven-character 12345678901 becomes 1234 567 890 1, since chunked
        // leaves a short last group.
        if (cardNumber.length() > 4) {
            String firstGroup = cardNumber.substring(0, 4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstGroup, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            String rest = cardNumber.substring(4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            // The first four digits stay together, the rest is split into groups of three
            shownNumber = firstGroup + " " + kotlin.collections.CollectionsKt.joinToString(kotlin.text.StringsKt.chunked(rest, 3), " ", "", "", -1, "...", null);
        }
        textView.setText(shownNumber);
        ImageView imageView2 = (ImageView) this.view.findViewById(ViewIds.copy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "view.copy");
        ViewUtilsKt.tapDelayed(imageView2, new MitetixCopyAction(0, this, cardNumber));
        TextView textView2 = (AppCompatTextView) this.view.findViewById(ViewIds.balance);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "view.balance");
        Context context = this.view.getContext();
        Object[] formatArgs = new Object[1];
        MitetixStatus.Mitetix mitetix2 = mitetixStatus.mitetix;
        Integer balance;
        int intValue;
        // A missing mitetix or a null balance both show as a balance of 0 rather than failing.
        if (mitetix2 != null && (balance = mitetix2.balance) != null) {
            intValue = balance;
        } else {
            intValue = 0;
        }
        // The int balance goes through centsToFloat and formatFloatPrice, then into the
        // price_format string.
        formatArgs[0] = PriceFormat.formatFloatPrice(PriceFormat.centsToFloat(intValue));
        textView2.setText(context.getString(R.string.price_format, formatArgs));
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.view.findViewById(ViewIds.details);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.details");
        ViewUtilsKt.tapDelayed(appCompatTextView, new MitetixCopyAction(1, this, mitetixStatus));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.view.findViewById(ViewIds.unlink);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "view.unlink");
        // Asks for confirmation before unlinking the card
        final class UnlinkTapAction extends Lambda implements kotlin.jvm.functions.Function0 {
            public UnlinkTapAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Uses the screen's activity at tap time; without an activity or a dialog helper,
                // the tap does nothing.
                ScreenActivity screenActivity = MitetixScreen.this.getActivity();
                if (screenActivity != null) {
                    AlertDialogHelper dialogs = screenActivity.getAlertDialog();
                    if (dialogs != null) {
                        Integer message = R.string.mitetix_unlink_sure;
                        Integer yes = R.string.mitetix_unlink_yes;
                        Integer no = R.string.no;
                        // Confirming runs UnlinkAction over an UnlinkOwner built from this screen,
                        // the raw card number and the status captured when this showCard call ran.
                        AlertDialogHelper.showAlert$default(dialogs, message, null, null, null, null, null, null, yes, new UnlinkAction(new UnlinkOwner(MitetixScreen.this, cardNumber, mitetixStatus)), null,
                                no, null, null, null, false, null, 64126);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Attached anew on each showCard call, with the number and status of that call.
        ViewUtilsKt.tapDelayed(appCompatTextView2, new UnlinkTapAction());
        // The welcome group is hidden and the status group shown, the reverse of showIdleState,
        // while the icon group stays visible in both.
        View group = (Group) this.view.findViewById(ViewIds.welcomeGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "view.welcomeGroup");
        group.setVisibility(View.GONE);
        View group2 = (Group) this.view.findViewById(ViewIds.iconGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "view.iconGroup");
        group2.setVisibility(View.VISIBLE);
        View group3 = (Group) this.view.findViewById(ViewIds.statusGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group3, "view.statusGroup");
        group3.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: starts the animation and hides all three content groups, so only the shimmer
     * is visible until hideShimmer runs. It is called from onStart before each status request, so
     * a restarted screen shows the placeholder again instead of stale data.
     */
    public final void showShimmer() {
        ((ShimmerFrameLayout) this.view.findViewById(ViewIds.shimmer)).startShimmer();
        View group = (Group) this.view.findViewById(ViewIds.iconGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "view.iconGroup");
        group.setVisibility(View.GONE);
        View group2 = (Group) this.view.findViewById(ViewIds.welcomeGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group2, "view.welcomeGroup");
        group2.setVisibility(View.GONE);
        View group3 = (Group) this.view.findViewById(ViewIds.statusGroup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group3, "view.statusGroup");
        group3.setVisibility(View.GONE);
        FrameLayout frameLayout = (ShimmerFrameLayout) this.view.findViewById(ViewIds.shimmer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "view.shimmer");
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return this.view;
    }

    /**
     * Runs each time the screen starts. It clears any pending reset and sets the copy icon to full
     * alpha and the copied label to none, so feedback cut short by a stop does not stay on screen,
     * then reloads the status.
     */
    @Override
    public void onStart() {
        this.view.removeCallbacks(this.copiedResetTask);
        ImageView imageView = (ImageView) this.view.findViewById(ViewIds.copy);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "view.copy");
        imageView.setAlpha(1.0f);
        TextView textView = (AppCompatTextView) this.view.findViewById(ViewIds.copied);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "view.copied");
        textView.setAlpha(0.0f);
        // The handler gets a weak reference, so a response arriving after the screen is gone is
        // dropped.
        WeakReference<MitetixScreen> weakReference = new WeakReference<>(this);
        // Shimmer goes up before the request is sent, so hideShimmer in the handler has a running
        // shimmer to stop.
        showShimmer();
        ApiConfig.INSTANCE.fetchMitetixStatus(new MitetixStatusHandler(weakReference));
    }

    /**
     * Only cancels the pending reset; the status request from onStart is not tracked here.
     */
    @Override
    public void onStop() {
        this.view.removeCallbacks(this.copiedResetTask);
    }
}
