/*
 * Builds a layered main-screen view: a tint loader at the bottom, a header fade, a hint, a back
 * arrow, title and subtitle switchers, a collapsing title, a timer, a shadow and a scrollable
 * content panel on top, added in that stacking order. onContentMeasured places every child at
 * fixed header-relative offsets, and the shadow is sized from the content panel's frame. Most
 * behavior is forwarded to ContentScroll, whose slide events come back through
 * ScrollSlideListener. setOpen cross-fades the header with a single cancellable animator. Static
 * helpers let listener objects read and write the view's fields, and updateAlphas applies the
 * stored fade state.
 */
package com.yandex.mobile.drive.view.main;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.Dimens;
import common.module.base.app.R;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;
import common.module.base.app.extensions.graphics.FloatRange;
import common.module.base.app.screens.main.DefaultCallback;
import common.module.base.app.screens.main.DefaultOpenCallback;
import common.module.base.app.screens.main.DefaultShowUi;
import common.module.base.app.screens.main.DefaultSlide;
import common.module.base.app.screens.main.FadeUpdateListener;
import common.module.base.app.screens.main.ScrollSlideListener;
import common.module.base.app.screens.main.TintUpdateListener;

import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.StatusBar;
import com.yandex.mobile.drive.view.TimerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The view itself measures nothing here; the base layout calls onContentMeasured with the final
 * size, and all child placement happens there.
 */
public final class WrapperView extends CommonLayout {

    @NotNull
    public final ContentScroll contentScroll;

    @NotNull
    public final View fadeView;

    public final AppCompatImageView arrowView;

    @NotNull
    public final ScrollShadow scrollShadow;

    @NotNull
    public final TextSwitcher titleSwitcher;

    @NotNull
    public final TextSwitcher textSwitcher;

    @NotNull
    public final FontText titleText;

    public final TimerView timerView;

    /**
     * 30dp: how far the collapsed title sits above its resting place, and how far the subtitle
     * moves down when the view opens.
     */
    public final float slideDistance;

    /**
     * When true the subtitle's alpha ignores the content shift in updateAlphas and depends only on
     * fadeAlpha.
     */
    public boolean timeAlwaysVisible;

    public float topFadeAlpha;

    /**
     * Current header fade, 1 when closed and 0 when open. setOpen's animator starts from it, so a
     * reversal mid-animation continues from the current value instead of jumping.
     */
    public float fadeAlpha;

    public ControlState controlState;

    public boolean open;

    public final FontText hintText;

    public int previewHeight;

    public int tint;

    public final TintLoader tintLoader;

    /**
     * Holds the running setOpen animation so the next setOpen call can cancel it before starting a
     * new one.
     */
    public ValueAnimator animator;

    @NotNull
    public Function1<? super Boolean, Unit> onShowUI;

    @NotNull
    public Function2<? super Integer, ? super Float, Unit> onSlide;

    /**
     * Children start in the closed state: the collapsed title sits slideDistance above its place
     * at alpha 0, and the arrow starts at alpha 0 with its control state Hide.
     */
    public WrapperView(@NotNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.contentScroll = new ContentScroll(context, null);
        View fadeView = new View(context);
        fadeView.setBackgroundResource(R.drawable.bg_fade);
        this.fadeView = fadeView;
        this.slideDistance = Dimens.dp(30);
        this.onShowUI = DefaultShowUi.instance;
        this.onSlide = DefaultSlide.instance;

        FontText titleText = new FontText(context, null);
        titleText.setTextColor(-1);
        titleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleText.setTranslationY(-slideDistance);
        titleText.setFont(FontType.BOLD);
        titleText.setFontSize(17);
        titleText.setAlpha(0.0F);
        this.titleText = titleText;

        AppCompatImageView arrowView = new AppCompatImageView(context, null, 0);
        arrowView.setImageResource(R.drawable.arrow_back);
        arrowView.setAlpha(0.0F);
        this.arrowView = arrowView;
        this.scrollShadow = new ScrollShadow(context, null);
        this.controlState = ControlState.Hide;

        TextSwitcher titleSwitcher = new TextSwitcher(context, null, 2);
        FontText titleSwitcherText = new FontText(context, null);
        titleSwitcherText.setTextColor(-16777216);
        titleSwitcherText.setFont(FontType.BOLD);
        titleSwitcherText.setFontSize(17);
        titleSwitcherText.setMinLines(2);
        titleSwitcherText.setMaxLines(2);
        titleSwitcherText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleSwitcher.setTextView(titleSwitcherText);
        this.titleSwitcher = titleSwitcher;

        TextSwitcher textSwitcher = new TextSwitcher(context, null, 2);
        FontText subtitleText = new FontText(context, null);
        textSwitcher.setClipToPadding(false);
        textSwitcher.setClipChildren(false);
        subtitleText.setPadding(0, (int) Dimens.dp(10), 0, (int) Dimens.dp(10));
        subtitleText.setFont(FontType.LIGHT);
        subtitleText.setFontSize(32);
        subtitleText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        textSwitcher.setTextView(subtitleText);
        this.textSwitcher = textSwitcher;

        this.timerView = new TimerView(context, null);
        this.timeAlwaysVisible = true;
        FontText hintText = new FontText(context, null);
        hintText.setTextColor(-16777216);
        hintText.setFont(FontType.BOLD);
        hintText.setFontSize(15);
        this.hintText = hintText;
        this.tintLoader = new TintLoader(context, null);
        // A first setTint(-1) is therefore a no-op, because setTint animates only when the value
        // changes.
        this.tint = -1;
        this.topFadeAlpha = 1.0F;
        this.fadeAlpha = 1.0F;
        // The addView order fixes the z-order: the content scroll is added last and draws above
        // the shadow, the timer and the header texts.
        this.addView(this.tintLoader);
        this.addView(this.fadeView);
        this.addView(this.hintText);
        this.addView(this.arrowView);
        this.addView(this.titleSwitcher);
        this.addView(this.textSwitcher);
        this.addView(this.titleText);
        this.addView(this.timerView);
        this.addView(this.scrollShadow);
        this.addView(this.contentScroll);
        // Slide callbacks from the content scroll are routed through ScrollSlideListener, which is
        // given this view.
        this.contentScroll.setOnSlide(new ScrollSlideListener(this));
    }

    @Override
    public void onContentMeasured(int width, int height) {
        this.tintLoader.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(height));
        ViewUtilsKt.layoutAt(this.tintLoader, 0, 0);
        this.fadeView.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyOf(Dimens.headerHeight));
        ViewUtilsKt.layoutAt(this.fadeView, 0, 0);
        this.measureNotification();
        this.titleText.measure(ViewUtilsKt.insetSpec(66, (float) width), ViewUtilsKt.exactlyOf(Dimens.headerHeight));
        ViewUtilsKt.layoutAt(this.titleText, (int) Dimens.dp(33), StatusBar.getHeight());
        ViewUtilsKt.measureWrap(this.arrowView);
        ViewUtilsKt.layoutAt(this.arrowView, (int) Dimens.dp(42) - this.arrowView.getMeasuredWidth() / 2, (int) Dimens.dp(76) - this.arrowView.getMeasuredHeight() / 2);
        this.titleSwitcher.measure(ViewUtilsKt.insetSpec(66, (float) width), ViewUtilsKt.exactlyOf(Dimens.headerHeight));
        ViewUtilsKt.layoutAt(this.titleSwitcher, (int) Dimens.dp(33), StatusBar.getHeight());
        // Reads the title switcher's width and height, which Android sets when it is laid out, so
        // this must follow the title switcher's layoutAt call; the subtitle then exactly overlaps
        // the title area.
        this.textSwitcher.measure(ViewUtilsKt.exactly(this.titleSwitcher.getWidth()), ViewUtilsKt.exactly(this.titleSwitcher.getHeight()));
        ViewUtilsKt.layoutAt(this.textSwitcher, this.titleSwitcher.getLeft(), this.titleSwitcher.getTop());
        this.timerView.measure(ViewUtilsKt.exactlyOf(Dimens.dp(42)), ViewUtilsKt.exactlyOf(Dimens.dp(42)));
        // The right edge of the 42dp timer sits 17dp from the view's right edge, 26dp below the
        // top of the title area.
        ViewUtilsKt.layoutAt(this.timerView, width - (int) Dimens.dp(17) - this.timerView.getMeasuredWidth(), this.titleSwitcher.getTop() + (int) Dimens.dp(26));
        // The panel is measured to height minus contentTop and anchored to the bottom, so its top
        // lands at contentTop: for a height of 2000 and a contentTop of 300 it is 1700 tall at y
        // 300.
        this.contentScroll.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactlyOf(height - Dimens.contentTop));
        ViewUtilsKt.layoutAt(this.contentScroll, 0, height - this.contentScroll.getMeasuredHeight());
        // Must come after the content scroll is laid out, since the shadow's size and position are
        // read from its measured height and top.
        this.layoutShadow();
    }

    // Fills in default arguments for the bits set in the mask.
    public static void openContent$default(WrapperView view, Function0 changed, boolean animated, Integer offset, Integer duration, int mask) {
        if ((mask & 1) != 0) {
            changed = DefaultOpenCallback.instance;
        }

        if ((mask & 2) != 0) {
            animated = false;
        }

        if ((mask & 4) != 0) {
            offset = null;
        }

        if ((mask & 8) != 0) {
            duration = null;
        }

        view.openContent(changed, animated, offset, duration);
    }

    public final void openContent(@NotNull final Function0<Unit> changed, boolean animated, @Nullable Integer offset, @Nullable Integer duration) {
        this.contentScroll.notifyChanged(changed, animated, offset, duration);
    }

    public final void setTimerTime(@Nullable Integer time) {
        this.timerView.animateToMinutes(time);
    }

    public final void setTitle(@NotNull String text) {
        this.titleSwitcher.setTextAnimated(text, true);
    }

    /**
     * Acts only when the open flag changes; a repeated call with the same value does nothing, not
     * even the title update. subtitle is a string resource id and is applied only when positive.
     */
    public final void setOpen(boolean open, int subtitle) {
        if (this.open != open) {
            this.open = open;
            this.contentScroll.animateScrim(open);
            this.tintLoader.setLoading(open);
            if (subtitle > 0) {
                this.titleText.setText(this.getContext().getString(subtitle));
            }

            // Each range runs from the child's current value to the target for the new state, so
            // an interrupted animation resumes from wherever the views are. The ranges are passed
            // to FadeUpdateListener together with this view.
            final FloatRange timerSlide = new FloatRange(this.textSwitcher.getTranslationY(), open ? this.slideDistance : 0.0F);
            final FloatRange titleSlide = new FloatRange(this.titleText.getTranslationY(), open ? 0.0F : -this.slideDistance);
            final FloatRange titleAlpha = new FloatRange(this.titleText.getAlpha(), open ? 1.0F : 0.0F);
            if (this.animator != null) {
                this.animator.cancel();
            }

            // fadeAlpha is animated toward 0 when opening and toward 1 when closing, linearly over
            // 250ms.
            this.animator = ValueAnimator.ofFloat(this.fadeAlpha, open ? 0.0F : 1.0F);
            if (this.animator != null) {
                this.animator.addUpdateListener(new FadeUpdateListener(this, timerSlide, titleSlide, titleAlpha));
            }

            if (this.animator != null) {
                this.animator.setDuration(250L);
            }

            if (this.animator != null) {
                this.animator.setInterpolator(new LinearInterpolator());
            }

            if (this.animator != null) {
                this.animator.start();
            }
        }
    }

    public final void setSubtitle(@NotNull String text) {
        this.textSwitcher.setTextAnimated(text, false);
    }

    public final void showContentThen(@NotNull Function0<Unit> onDone) {
        this.contentScroll.closeWithCallback(onDone);
    }

    /**
     * A non-null action becomes the arrow's click handler and sets the state to Show; null sets
     * Hide. The scroll is then re-animated to its current visible offset.
     */
    public final void setArrowAction(@Nullable Function0<Unit> arrowAction) {
        ControlState state;
        if (arrowAction != null) {
            ViewUtilsKt.setOnClick(this.arrowView, arrowAction);
            state = ControlState.Show;
        } else {
            state = ControlState.Hide;
        }

        this.controlState = state;
        this.contentScroll.openAnimated(this.contentScroll.getVisibleOffset());
    }

    // A touch down outside the header, the content and the visible arrow is not consumed here.
    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        InternalContent content = this.contentScroll.getView();
        if (content != null && ev != null && ev.getAction() == MotionEvent.ACTION_DOWN
                && !ViewUtilsKt.isInside(ev, this.contentScroll.getHeader())
                && (!ViewUtilsKt.isInside(ev, content) || ev.getY() < Dimens.contentTop)
                && (!ViewUtilsKt.isInside(ev, this.arrowView) || this.arrowView.getAlpha() < 0.5F)) {
            // The scroll collapses only if the content allows closing on touch and either the
            // preview is fully opened or the touch is above contentTop; the event is still not
            // consumed either way.
            if (content.getCloseScrollOnTouchEvent() && (this.contentScroll.isPreviewOpened() || ev.getY() < Dimens.contentTop)) {
                // Mask 1 makes the default helper supply DefaultCallback as the completion
                // callback.
                showContentThen$default(this, null, 1);
            }
            // Returning false on ACTION_DOWN means this view takes no part in the gesture, so its
            // later events are not delivered here.
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    public final void runWhenScrolled(@NotNull Function0<Unit> block) {
        this.contentScroll.addPendingAction(block);
    }

    @NotNull
    public final FontText getHint() {
        return this.hintText;
    }

    @Nullable
    public final CharSequence getNotification() {
        return this.hintText.getText();
    }

    /**
     * The hint is remeasured and repositioned right away, since its height wraps the new text.
     */
    public final void setNotification(@Nullable CharSequence seq) {
        this.hintText.setText(seq);
        this.measureNotification();
    }

    @NotNull
    public final Function0<Unit> getOnClosed() {
        return this.contentScroll.getOnClosed();
    }

    public final void setOnClosed(@NotNull Function0<Unit> value) {
        this.contentScroll.setOnClosed(value);
    }

    @NotNull
    public final Function0<Unit> getOnOpened() {
        return this.contentScroll.getOnOpened();
    }

    public final void setOnOpened(@NotNull Function0<Unit> value) {
        this.contentScroll.setOnOpened(value);
    }

    @NotNull
    public final Function1<Boolean, Unit> getOnShowUI() {
        // Unchecked cast: the field's wildcard type is narrowed for callers; no conversion
        // happens.
        return (Function1<Boolean, Unit>) this.onShowUI;
    }

    public final void setOnShowUI(@NotNull Function1<? super Boolean, Unit> onShowUI) {
        this.onShowUI = onShowUI;
    }

    @NotNull
    public final Function2<Integer, Float, Unit> getOnSlide() {
        return (Function2<Integer, Float, Unit>) this.onSlide;
    }

    public final void setOnSlide(@NotNull Function2<? super Integer, ? super Float, Unit> onSlide) {
        this.onSlide = onSlide;
    }

    @Nullable
    public final OverHeader getOverHeader() {
        return this.contentScroll.getOverHeader();
    }

    public final void setOverHeader(@Nullable OverHeader header) {
        this.contentScroll.setOverHeader(header);
    }

    public final int getPreviewHeight() {
        return this.previewHeight;
    }

    /**
     * Forwarded to the content scroll first and then cached, so getPreviewHeight reflects the last
     * value set, not one read back from the scroll.
     */
    public final void setPreviewHeight(int previewHeight) {
        this.contentScroll.setPreviewHeight(previewHeight);
        this.previewHeight = previewHeight;
    }

    @NotNull
    public final StartState getStartState() {
        return this.contentScroll.getStartState();
    }

    public final void setStartState(@NotNull StartState value) {
        this.contentScroll.setStartState(value);
    }

    public final boolean getTimeAlwaysVisible() {
        return this.timeAlwaysVisible;
    }

    public final void setTimeAlwaysVisible(boolean timeAlwaysVisible) {
        this.timeAlwaysVisible = timeAlwaysVisible;
    }

    public final int getTint() {
        return this.tint;
    }

    /**
     * The field takes the new value at once, so getTint returns the target while the 250ms
     * transition is still running. TintUpdateListener gets the old and new tints and the animated
     * 0 to 1 fraction.
     */
    public final void setTint(int tint) {
        final int oldTint = this.tint;
        if (oldTint != tint) {
            this.tint = tint;
            ValueAnimator tintAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            tintAnimator.addUpdateListener(new TintUpdateListener(this, oldTint, tint));
            tintAnimator.setInterpolator(new LinearInterpolator());
            tintAnimator.setDuration(250L);
            tintAnimator.start();
        }
    }

    public final float getTopFadeAlpha() {
        return this.topFadeAlpha;
    }

    /**
     * The header fade's alpha is the content shift scaled by this factor: a shift of 0.5 and a
     * factor of 0.8 give 0.4.
     */
    public final void setTopFadeAlpha(float topFadeAlpha) {
        this.topFadeAlpha = topFadeAlpha;
        this.fadeView.setAlpha(this.contentScroll.getCurrentShift() * topFadeAlpha);
    }

    public final boolean isFullyOpen() {
        return this.contentScroll.isPreviewOpened();
    }

    public final void scrollToEnd() {
        this.contentScroll.openAnimated(this.contentScroll.getMax());
    }

    @Nullable
    public final InternalContent getView() {
        return this.contentScroll.getView();
    }

    /**
     * The shadow's blur and corner radii are copied from the content scroll after it takes the new
     * view, and the shadow is laid out again. onShowUI gets false when the view is cleared.
     */
    public final void setView(@Nullable InternalContent part) {
        this.contentScroll.setView(part);
        this.scrollShadow.setRadius(this.contentScroll.getShadowRadius());
        this.scrollShadow.setCornerRadius(this.contentScroll.getBackgroundRadius());
        this.layoutShadow();
        this.onShowUI.invoke(part != null ? part.getMainControlVisible() : false);
    }

    /**
     * Measured with an unspecified height so the hint wraps its text, then placed 33dp from the
     * left at contentTop, the same line where the content panel begins.
     */
    public final void measureNotification() {
        this.hintText.measure(ViewUtilsKt.insetSpec(66, (float) this.getMeasuredWidth()), ViewUtilsKt.unspecified);
        ViewUtilsKt.layoutAt(this.hintText, (int) Dimens.dp(33), (int) Dimens.contentTop);
    }

    /**
     * The shadow extends shadowRadius plus 5dp above the panel and ends at its bottom edge. For a
     * 1700-tall panel at y 300 with radius 10 and 5 extra, it is 1715 tall and starts at y 285.
     */
    public final void layoutShadow() {
        float extraShadow = Dimens.dp(5);
        int widthSpec = ViewUtilsKt.exactly(this.contentScroll.getMeasuredWidth());
        float height = this.contentScroll.getMeasuredHeight();
        this.scrollShadow.measure(widthSpec, ViewUtilsKt.exactlyOf(this.contentScroll.getShadowRadius() + height + extraShadow));
        ViewUtilsKt.layoutAt(this.scrollShadow, this.contentScroll.getLeft(), (int) (this.contentScroll.getTop() - this.contentScroll.getShadowRadius() - extraShadow));
    }

    // Fills in the default callback when the first mask bit is set.
    public static void showContentThen$default(WrapperView view, Function0 onDone, int mask) {
        if ((mask & 1) != 0) {
            onDone = DefaultCallback.instance;
        }

        view.showContentThen(onDone);
    }

    /**
     * These static accessors read or write a field of the given view, letting listener objects
     * outside this class drive it.
     */
    @NotNull
    public static final ControlState access$getControlState$p(WrapperView view) {
        return view.controlState;
    }

    public static final void access$setControlState$p(WrapperView view, ControlState controlState) {
        view.controlState = controlState;
    }

    @NotNull
    public static final View access$getFadeView$p(WrapperView view) {
        return view.fadeView;
    }

    @NotNull
    public static final AppCompatImageView access$getArrowView$p(WrapperView view) {
        return view.arrowView;
    }

    /**
     * Only stores the value; nothing on screen changes until updateAlphas is called.
     */
    public static final void setFadeAlpha(WrapperView view, float fadeAlpha) {
        view.fadeAlpha = fadeAlpha;
    }

    @NotNull
    public static final TextSwitcher access$getTitleSwitcher$p(WrapperView view) {
        return view.titleSwitcher;
    }

    @NotNull
    public static final TextSwitcher access$getTextSwitcher$p(WrapperView view) {
        return view.textSwitcher;
    }

    @NotNull
    public static final ContentScroll access$getContentScroll$p(WrapperView view) {
        return view.contentScroll;
    }

    @NotNull
    public static final ScrollShadow access$getScrollShadow$p(WrapperView view) {
        return view.scrollShadow;
    }

    @NotNull
    public static final TimerView access$getTimerView$p(WrapperView view) {
        return view.timerView;
    }

    @NotNull
    public static final TintLoader access$getTintLoader$p(WrapperView view) {
        return view.tintLoader;
    }

    @NotNull
    public static final FontText access$getTitleText$p(WrapperView view) {
        return view.titleText;
    }

    /**
     * The title follows fadeAlpha directly. The subtitle also scales by the content shift unless
     * timeAlwaysVisible: with it false, a shift of 0.25 and a fadeAlpha of 0.8 give 0.2.
     */
    public static final void updateAlphas(WrapperView view) {
        view.titleSwitcher.setAlpha(view.fadeAlpha);
        view.textSwitcher.setAlpha((view.timeAlwaysVisible ? 1.0F : view.contentScroll.getCurrentShift()) * view.fadeAlpha);
    }

    /**
     * Forwarded to and stored by the content scroll through getStartState and setStartState.
     */
    public enum StartState {
        Opened,
        Closed
    }

    /**
     * This class assigns only Show and Hide itself; Visible can arrive only through the static
     * setter.
     */
    public enum ControlState {
        Show,
        Visible,
        Hide
    }
}
