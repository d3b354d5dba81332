package app.location.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.drive.view.AlertButtonView;

import java.util.List;
import java.util.Map;

import app.accounts.AlertButtonConfig;
import app.accounts.SelectableItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The alert that app.keys.AlertDialogHelper shows over the activity's screens: a dimmed backdrop
 * and a card with an optional icon, a title, a message, a list of selectable items, extra views
 * and one row per button. The card slides up while it shows; a button, an item, the close button
 * or a tap on the backdrop hides it again; a button with neither title nor icon gets no row. As an {@link Actionable} the alert hides itself.
 */
public final class AlertController2 extends FrameLayout implements Actionable {
    private static final long DURATION = 250L;

    private final View backdrop;
    private final LinearLayout card;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout body;
    private final TextView closeView;
    private ValueAnimator animator;
    private Function0<Unit> cancelDo;
    private boolean showing;
    private float progress;
    private Alert alert;

    public AlertController2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        this.backdrop = new View(context);
        this.backdrop.setBackgroundColor(Color.argb(128, 0, 0, 0));
        this.backdrop.setOnClickListener(v -> cancel());
        addView(this.backdrop, new LayoutParams(-1, -1));

        this.card = new LinearLayout(context);
        this.card.setOrientation(LinearLayout.VERTICAL);
        this.card.setPadding(padding, padding, padding, padding);
        this.card.setClickable(true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        this.card.setBackground(background);
        LayoutParams cardParams = new LayoutParams(-1, -2, Gravity.BOTTOM);
        cardParams.setMargins(padding / 2, 0, padding / 2, padding / 2);
        addView(this.card, cardParams);

        this.closeView = new TextView(context);
        this.closeView.setText("\u2715");
        this.closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        this.closeView.setGravity(Gravity.END);
        this.closeView.setOnClickListener(v -> cancel());
        this.card.addView(this.closeView, new LinearLayout.LayoutParams(-1, -2));

        this.iconView = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.card.addView(this.iconView, iconParams);

        this.titleView = new TextView(context);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.card.addView(this.titleView, new LinearLayout.LayoutParams(-1, -2));

        this.messageView = new TextView(context);
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        this.messageView.setTextColor(Color.DKGRAY);
        this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.messageView.setPadding(0, padding / 2, 0, padding / 2);
        this.card.addView(this.messageView, new LinearLayout.LayoutParams(-1, -2));

        this.body = new LinearLayout(context);
        this.body.setOrientation(LinearLayout.VERTICAL);
        this.card.addView(this.body, new LinearLayout.LayoutParams(-1, -2));

        updateProgress(this, 0f);
    }

    /** Mask 2 drops the attribute set. */
    public AlertController2(Context context, AttributeSet attrs, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Fills the card and slides it in. A text wins over the resource id of the same slot; a slot
     * with neither is hidden. Each item becomes a row marked when its key is selectedItemId and
     * hands this alert to its onSelect; each button becomes a row that hides the alert and then
     * runs its onTap. cancelDo runs when the backdrop or the close button hides the alert.
     */
    public final void show(Integer titleId, CharSequence title, Integer messageId, CharSequence message,
                           Map<String, SelectableItem> items, String selectedItemId, List<AlertButtonConfig> buttons,
                           List<? extends View> views, Integer iconId, boolean showCloseButton, Function0<Unit> cancelDo) {
        show(new Alert(titleId, title, messageId, message, items, selectedItemId, buttons, views, iconId,
                showCloseButton, cancelDo));
    }

    /** Shows an alert; it stays the current one (see getAlert) until the next show. */
    public final void show(Alert alert) {
        this.alert = alert;
        Integer titleId = alert.titleId;
        CharSequence title = alert.title;
        Integer messageId = alert.messageId;
        CharSequence message = alert.message;
        Map<String, SelectableItem> items = alert.items;
        String selectedItemId = alert.selectedItemId;
        List<AlertButtonConfig> buttons = alert.buttons;
        List<? extends View> views = alert.views;
        Integer iconId = alert.iconId;
        boolean showCloseButton = alert.showCloseButton;
        Function0<Unit> cancelDo = alert.cancelDo;
        Context context = getContext();
        this.cancelDo = cancelDo;
        setText(this.titleView, titleId, title);
        setText(this.messageView, messageId, message);
        if (iconId != null) {
            this.iconView.setImageResource(iconId);
            this.iconView.setVisibility(VISIBLE);
        } else {
            this.iconView.setImageDrawable(null);
            this.iconView.setVisibility(GONE);
        }
        this.closeView.setVisibility(showCloseButton ? VISIBLE : GONE);

        this.body.removeAllViews();
        for (Map.Entry<String, SelectableItem> entry : items.entrySet()) {
            SelectableItem item = entry.getValue();
            AlertButtonView row = new AlertButtonView(context);
            row.configure(item.label, null, null, null);
            boolean selected = entry.getKey().equals(selectedItemId) || item.getSelected();
            row.setHintColor(selected ? Color.BLUE : Color.BLACK);
            row.setOnClickListener(v -> item.onSelect.invoke(this));
            this.body.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        for (View view : views) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            this.body.addView(view, new LinearLayout.LayoutParams(-1, -2));
        }
        for (AlertButtonConfig config : buttons) {
            // A button with neither a title nor an icon (an unused "no" of a one-button alert) gets no row.
            if (config.title == null && config.iconRes == null) {
                continue;
            }
            AlertButtonView row = new AlertButtonView(context);
            row.configure(config.title, config.subtitle, config.iconRes, config.badge);
            if (config.color != 0) {
                row.setHintColor(config.color);
            }
            row.setTag(config.tag);
            row.setOnTap(config.onTap);
            row.setOnClickListener(v -> new AlertOpenAction(this, row).invoke());
            this.body.addView(row, new LinearLayout.LayoutParams(-1, -2));
            config.onShow.invoke(row);
        }

        this.showing = true;
        setVisibility(VISIBLE);
        bringToFront();
        animateTo(1f);
    }

    /** The alert shown last, or null before the first show. */
    public static Alert getAlert(AlertController2 controller) {
        return controller.alert;
    }

    public final boolean isShowing() {
        return this.showing;
    }

    /** Hides the alert; its contents stay until the next show. */
    public final void hide() {
        if (!this.showing) {
            return;
        }
        this.showing = false;
        animateTo(0f);
    }

    @Override
    public void perform() {
        hide();
    }

    /** Stops the animation and leaves the alert hidden; the activity calls this when it goes. */
    public final void destroy() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        this.showing = false;
        this.cancelDo = null;
        new ProgressResetTask(this).run();
    }

    /** Hides the alert, then runs the button's action. */
    public static void runAction(AlertController2 controller, Function0<?> action) {
        controller.hide();
        action.invoke();
    }

    /** 0 is hidden (card below the bottom edge, no backdrop), 1 fully shown. */
    public static void updateProgress(AlertController2 controller, float progress) {
        controller.progress = progress;
        controller.backdrop.setAlpha(progress);
        int height = controller.card.getHeight() > 0 ? controller.card.getHeight() : controller.getResources().getDisplayMetrics().heightPixels;
        controller.card.setTranslationY((1f - progress) * height);
        controller.setVisibility(progress <= 0f && !controller.showing ? GONE : VISIBLE);
    }

    private void cancel() {
        Function0<Unit> cancel = this.cancelDo;
        hide();
        if (cancel != null) {
            cancel.invoke();
        }
    }

    private void animateTo(float target) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(DURATION);
        GroupProgressUpdater updater = new GroupProgressUpdater(this);
        animator.addUpdateListener(a -> updater.invoke(a.getAnimatedValue(), a.getAnimatedFraction()));
        this.animator = animator;
        animator.start();
    }

    private static void setText(TextView view, Integer id, CharSequence text) {
        if (text != null) {
            view.setText(text);
        } else if (id != null) {
            view.setText(id);
        } else {
            view.setText(null);
        }
        view.setVisibility(text != null || id != null ? VISIBLE : GONE);
    }

    /** What one show puts on the card. */
    public static final class Alert {
        public final Integer titleId;
        public final CharSequence title;
        public final Integer messageId;
        public final CharSequence message;
        public final Map<String, SelectableItem> items;
        public final String selectedItemId;
        public final List<AlertButtonConfig> buttons;
        public final List<? extends View> views;
        public final Integer iconId;
        public final boolean showCloseButton;
        public final Function0<Unit> cancelDo;

        public Alert(Integer titleId, CharSequence title, Integer messageId, CharSequence message,
                     Map<String, SelectableItem> items, String selectedItemId, List<AlertButtonConfig> buttons,
                     List<? extends View> views, Integer iconId, boolean showCloseButton, Function0<Unit> cancelDo) {
            this.titleId = titleId;
            this.title = title;
            this.messageId = messageId;
            this.message = message;
            this.items = items;
            this.selectedItemId = selectedItemId;
            this.buttons = buttons;
            this.views = views;
            this.iconId = iconId;
            this.showCloseButton = showCloseButton;
            this.cancelDo = cancelDo;
        }
    }
}
