package app.location.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.accounts.AlertButtonConfig;
import app.accounts.SelectableItem;
import app.resources.DrawableIds;

import com.yandex.mobile.drive.view.AlertButtonView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The activity's alert (the view ScreenActivity lays over everything): a dimmed background with a white panel
 * holding an icon, a title, a message, a list of choices, extra views and a column of buttons. It stays in the
 * view tree and is hidden (GONE) between alerts. show(...) fills it and fades it in; a tapped button first
 * closes the alert, then runs its onTap with this alert as the Actionable, whose perform() closes the alert.
 */
public final class AlertController2 extends FrameLayout implements Actionable {
    public static final long ANIMATION_MS = 200L;

    /** Everything one show(...) call shows, so that the same alert can be shown again (show(Alert)). */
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

    public final LinearLayout panel;
    public final ImageView closeView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout itemsGroup;
    public final LinearLayout viewsGroup;
    public final LinearLayout buttonsGroup;
    /** The alert shown last; null before the first show. */
    public Alert alert;
    /** Set from the start of closing until the alert is hidden; taps are ignored meanwhile. */
    public boolean closing;
    /** 0 hidden, 1 fully shown. */
    public float progress;
    public ValueAnimator animator;

    /** Default-argument form: bit 2 leaves attrs null. */
    public AlertController2(Context context, AttributeSet attrs, int defaults) {
        this(context, (defaults & 2) != 0 ? null : attrs);
    }

    public AlertController2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setVisibility(GONE);
        setClickable(true);

        this.panel = new LinearLayout(context);
        this.panel.setOrientation(LinearLayout.VERTICAL);
        this.panel.setBackgroundColor(Color.WHITE);
        this.panel.setPadding(0, padding, 0, padding);
        this.panel.setClickable(true);
        addView(this.panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        this.closeView = new ImageView(context);
        this.closeView.setImageResource(DrawableIds.vec_close);
        this.closeView.setOnClickListener(view -> cancel());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density));
        closeParams.gravity = Gravity.END;
        closeParams.setMarginEnd(padding);
        this.panel.addView(this.closeView, closeParams);

        this.iconView = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.panel.addView(this.iconView, iconParams);

        this.titleView = new TextView(context);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.titleView.setPadding(padding, padding / 2, padding, 0);
        this.panel.addView(this.titleView);

        this.messageView = new TextView(context);
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        this.messageView.setTextColor(Color.DKGRAY);
        this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.messageView.setPadding(padding, padding / 2, padding, 0);
        this.panel.addView(this.messageView);

        this.itemsGroup = new LinearLayout(context);
        this.itemsGroup.setOrientation(LinearLayout.VERTICAL);
        this.panel.addView(this.itemsGroup);
        this.viewsGroup = new LinearLayout(context);
        this.viewsGroup.setOrientation(LinearLayout.VERTICAL);
        this.panel.addView(this.viewsGroup);
        this.buttonsGroup = new LinearLayout(context);
        this.buttonsGroup.setOrientation(LinearLayout.VERTICAL);
        this.buttonsGroup.setPadding(0, padding / 2, 0, 0);
        this.panel.addView(this.buttonsGroup);
    }

    public final void show(Integer titleId, CharSequence title, Integer messageId, CharSequence message,
                           Map<String, SelectableItem> items, String selectedItemId, List<AlertButtonConfig> buttons,
                           List<? extends View> views, Integer iconId, boolean showCloseButton, Function0<Unit> cancelDo) {
        show(new Alert(titleId, title, messageId, message, items, selectedItemId, buttons, views, iconId,
                showCloseButton, cancelDo));
    }

    /** Fills the panel from the alert and fades it in; an alert already shown is replaced. */
    public final void show(Alert alert) {
        this.alert = alert;
        this.closing = false;
        Context context = getContext();
        CharSequence title = alert.title != null ? alert.title
                : alert.titleId != null ? context.getString(alert.titleId.intValue()) : null;
        CharSequence message = alert.message != null ? alert.message
                : alert.messageId != null ? context.getString(alert.messageId.intValue()) : null;
        bindText(this.titleView, title);
        bindText(this.messageView, message);
        if (alert.iconId != null) {
            this.iconView.setImageResource(alert.iconId.intValue());
            this.iconView.setVisibility(VISIBLE);
        } else {
            this.iconView.setVisibility(GONE);
        }
        this.closeView.setVisibility(alert.showCloseButton ? VISIBLE : GONE);

        this.itemsGroup.removeAllViews();
        Map<String, SelectableItem> items = alert.items != null ? alert.items : Collections.emptyMap();
        for (Map.Entry<String, SelectableItem> entry : items.entrySet()) {
            this.itemsGroup.addView(itemView(entry.getKey(), entry.getValue(), alert.selectedItemId));
        }

        this.viewsGroup.removeAllViews();
        if (alert.views != null) {
            for (View view : alert.views) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                this.viewsGroup.addView(view);
            }
        }

        this.buttonsGroup.removeAllViews();
        List<AlertButtonConfig> buttons = alert.buttons != null ? alert.buttons : new ArrayList<>();
        for (AlertButtonConfig config : buttons) {
            // A config without title or icon (the unused half of a yes/no pair) adds no button.
            if (config.title == null && config.iconRes == null && config.badge == null) {
                continue;
            }
            AlertButtonView button = new AlertButtonView(context);
            CharSequence text = config.title != null ? config.title
                    : config.iconRes != null ? context.getString(config.iconRes.intValue()) : null;
            button.configure(text, config.subtitle, config.badge, null);
            button.setHintColor(config.color);
            button.setTag(config.tag);
            button.setOnTap(config.onTap);
            button.setOnClickListener(view -> new AlertOpenAction(this, button).invoke());
            this.buttonsGroup.addView(button);
            config.onShow.invoke(button);
        }

        if (getVisibility() != VISIBLE) {
            // A hidden alert fades in from nothing.
            new ProgressResetTask(this).run();
        }
        setVisibility(VISIBLE);
        animateTo(1f, null);
    }

    private static void bindText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    private View itemView(String key, SelectableItem item, String selectedItemId) {
        float density = getResources().getDisplayMetrics().density;
        TextView row = new TextView(getContext());
        boolean selected = selectedItemId != null ? selectedItemId.equals(key) : item.getSelected();
        // The item's key is its name (an account's), the label what goes with it (the balance), if any.
        row.setText(item.label != null ? item.key + "\n" + item.label : item.key);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(selected ? Color.BLUE : Color.BLACK);
        row.setSelected(selected);
        row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        row.setOnClickListener(view -> runAction(this, () -> item.onSelect.invoke(this)));
        return row;
    }

    /** Closing the alert is the action a tapped button or item receives. */
    @Override
    public void perform() {
        dismiss();
    }

    public final boolean isShowing() {
        return getVisibility() == VISIBLE && !this.closing;
    }

    /** Fades the alert out and hides it; nothing happens while it is hidden or closing. */
    public final void dismiss() {
        if (!isShowing()) {
            return;
        }
        this.closing = true;
        animateTo(0f, () -> {
            setVisibility(GONE);
            this.closing = false;
        });
    }

    /** Stops the animation and leaves the alert hidden; the activity calls this when it goes. */
    public final void destroy() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        this.closing = false;
        this.alert = null;
        updateProgress(this, 0f);
        setVisibility(GONE);
    }

    /** The close button (and a tap on the dimmed background): closes the alert, then runs its cancelDo. */
    public final void cancel() {
        Alert shown = this.alert;
        runAction(this, () -> {
            if (shown != null && shown.cancelDo != null) {
                shown.cancelDo.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Alert shown = this.alert;
        if (shown != null && shown.showCloseButton) {
            cancel();
        }
        return true;
    }

    private void animateTo(float target, Runnable onEnd) {
        ValueAnimator previous = this.animator;
        if (previous != null) {
            this.animator = null;
            previous.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, target).setDuration(ANIMATION_MS);
        GroupProgressUpdater updater = new GroupProgressUpdater(this);
        animator.addUpdateListener(animation ->
                updater.invoke(animation.getAnimatedValue(), animation.getAnimatedFraction()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (AlertController2.this.animator == animation) {
                    AlertController2.this.animator = null;
                    if (onEnd != null) {
                        onEnd.run();
                    }
                }
            }
        });
        this.animator = animator;
        animator.start();
    }

    /** A tap: the alert closes and the action runs, unless the alert is already closing (a second tap). */
    public static void runAction(AlertController2 controller, Function0<?> action) {
        if (controller.closing) {
            return;
        }
        controller.dismiss();
        action.invoke();
    }

    /** Shows the alert at the given stage of its fade: the background dims and the panel slides up with it. */
    public static void updateProgress(AlertController2 controller, float progress) {
        controller.progress = progress;
        controller.setBackgroundColor(Color.argb((int) (0x99 * progress), 0, 0, 0));
        int height = controller.panel.getHeight();
        controller.panel.setTranslationY((1f - progress) * height);
    }

    public static Alert getAlert(AlertController2 controller) {
        return controller.alert;
    }
}
