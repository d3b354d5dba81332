/*
 * Static view helpers: measure specs and manual placement, fades with end actions, the soft
 * keyboard, click handling with a 500 ms lockout, margins, colours, fonts, text sizes, Glide image
 * loads, kopeck-to-rouble conversion and price formatting, and small string, collection and date
 * utilities. Placement depends on call order: a view is measured first, with measureWrap or an
 * exact, at-most or inset spec, and only then laid out with setOrigin or setCenter, which read the
 * measured size. Many members are one-line forwards to a few core helpers, so a change to a core
 * helper reaches all its aliases.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

import app.internet.ClickDebouncer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no mutable state; its only static fields are measure-spec ints, each set to
 * unspecifiedSpec when the class is initialized.
 */
public final class ViewUtilsKt {
    // size 0 with mode UNSPECIFIED
    public static final int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    /**
     * The cast truncates toward zero, so 99.7f gives an exact spec of 99 px; the fraction is
     * dropped, not rounded.
     */
    public static final int exactSpecFloat(float size) {
        return View.MeasureSpec.makeMeasureSpec((int) size, View.MeasureSpec.EXACTLY);
    }

    public static final int exactSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /**
     * Returns null both when the view has no layout params and when its params carry no margins,
     * so callers must read null as "margins can't be set".
     */
    public static final ViewGroup.MarginLayoutParams getMarginParams(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$margins");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        return (ViewGroup.MarginLayoutParams) layoutParams;
    }

    /**
     * Does nothing when getMarginParams yields null; otherwise it writes into the params object
     * the view already holds.
     */
    public static final void setBottomMargin(View view, int margin) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$bottomMargin");
            throw null;
        }
        ViewGroup.MarginLayoutParams marginParams = getMarginParams(view);
        if (marginParams != null) {
            marginParams.bottomMargin = margin;
        }
    }

    /**
     * Bit 0 of defaults replaces flags with 0, so hideKeyboard$default(v, 5, 1) hides with flags
     * 0. Focus is cleared first and the window token goes to the input method manager; without
     * that service only the focus change happens.
     */
    public static void hideKeyboard$default(View view, int flags, int defaults) {
        if ((defaults & 1) != 0) {
            flags = 0;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$hideKeyboard");
            throw null;
        }
        view.clearFocus();
        Object systemService = view.getContext().getSystemService("input_method");
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }

    /**
     * Bit 0 of defaults puts 150 ms in place of duration and bit 1 the shared no-op completion, so
     * defaults 3 fades in over 150 ms with nothing after it. Without bit 1 a null completion
     * throws, but only after the view is checked.
     */
    public static void show$default(View view, long duration, Function0 completion, int defaults) {
        if ((defaults & 1) != 0) {
            duration = 150;
        }
        if ((defaults & 2) != 0) {
            completion = EmptyAction.noOpAction;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$show");
            throw null;
        } else if (completion != null) {
            // Alpha is forced to 0 first, so the fade always starts from transparent even if the
            // view was already partly or fully visible.
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(duration).withEndAction(new ShowEndRunnable(view, completion)).start();
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }

    /**
     * Bit 0 of defaults replaces flags with 2. Focus is requested before showSoftInput, which is
     * handed the view itself rather than a window token.
     */
    public static void showKeyboard$default(View view, int flags, int defaults) {
        if ((defaults & 1) != 0) {
            flags = 2;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$showKeyboard");
            throw null;
        }
        view.requestFocus();
        Object systemService = view.getContext().getSystemService("input_method");
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, flags);
        }
    }

    /**
     * duration goes straight to Snackbar.make, so it takes the Snackbar LENGTH_ constants or a
     * time in milliseconds; the view is only used to find a parent to attach the bar to.
     */
    public static final void showSnackbar(View view, String text, int duration) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$showSnackbar");
            throw null;
        } else if (text != null) {
            Snackbar.make(view, text, duration).show();
        } else {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
    }

    /**
     * Fades to alpha 0 over a fixed 150 ms, then detaches the view, and only after that calls
     * onDone. Alpha stays at 0, so a view added back later remains invisible until something such
     * as show resets it.
     */
    public static final void hide(final View view, final Function0<Unit> onDone) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$hide");
            throw null;
        } else if (onDone != null) {
            view.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // Detaching before the callback means onDone already sees the view out of its
                    // parent.
                    ViewUtilsKt.removeFromParent(view);
                    onDone.invoke();
                }
            }).start();
        } else {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }
    }

    /**
     * false uses INVISIBLE, not GONE, so a hidden view still takes up its space in the layout.
     */
    public static final void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            Intrinsics.checkNotNullParameter(null, "$this$isVisible");
            throw null;
        }
    }

    /**
     * Replaces any earlier click listener, and a null action removes the listener entirely; the
     * view is returned for chaining.
     */
    public static final View tap(View view, final Function0<Unit> action) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$tap");
            throw null;
        } else if (action != null) {
            // The view stores this listener, so the listener keeps only a weak reference back to
            // the view.
            final WeakReference weakReference = new WeakReference(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    // The action runs before the view is disabled, so it sees the view still
                    // enabled. An action that disables the view itself is undone 500 ms later when
                    // ReenableClickRunnable enables it again. The posted runnable holds the view
                    // strongly until it runs.
                    action.invoke();
                    View self = (View) weakReference.get();
                    if (self != null) {
                        Intrinsics.checkNotNullParameter(self, "self");
                        // ignore further taps for half a second
                        self.setEnabled(false);
                        self.postDelayed(new ReenableClickRunnable(self), 500L);
                    }
                }
            });
            return view;
        } else {
            view.setOnClickListener(null);
            return view;
        }
    }

    /**
     * Bit 0 of defaults swaps in the shared no-op action, so hide$default(v, null, 1) still passes
     * hide's null check.
     */
    public static void hide$default(View view, Function0 onDone, int defaults) {
        if ((defaults & 1) != 0) {
            onDone = NoOpAction.noOpAction;
        }
        hide(view, onDone);
    }

    /**
     * Like setBottomMargin, this silently does nothing when the params carry no margins.
     */
    public static final void setTopMargin(View view, int margin) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$topMargin");
            throw null;
        }
        ViewGroup.MarginLayoutParams marginParams = getMarginParams(view);
        if (marginParams != null) {
            marginParams.topMargin = margin;
        }
    }

    /**
     * Reads the measured size, so a measure pass must come first. A 100 x 40 view centred at (200,
     * 300) gets bounds 150, 280, 250, 320. Integer halving puts an odd pixel on the right or
     * bottom: width 101 gives left 150 and right 251.
     */
    public static final void setCenter(View view, int centerX, int centerY) {
        if (view != null) {
            int left = centerX - (view.getMeasuredWidth() / 2);
            int top = centerY - (view.getMeasuredHeight() / 2);
            view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "$this$setCenter");
        throw null;
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false; the ancestors' visibility isn't
     * consulted.
     */
    public static final boolean isViewVisible(View view) {
        if (view != null) {
            return view.getVisibility() == View.VISIBLE;
        }
        Intrinsics.checkNotNullParameter(null, "$this$isVisible");
        throw null;
    }

    /**
     * Like tap, this replaces the click listener and clears it for a null action, but click
     * handling is left to ClickDebouncer instead of disabling the view.
     */
    public static final View tapDelayed(View view, final Function0<Unit> action) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$tapDelayed");
            throw null;
        } else if (action != null) {
            view.setOnClickListener(new ClickDebouncer(action));
            return view;
        } else {
            view.setOnClickListener(null);
            return view;
        }
    }

    /**
     * Lets the view take its preferred size with no limit from a parent in either direction; the
     * measured width and height that setOrigin and setCenter read come from this.
     */
    public static final void measureWrap(View view) {
        if (view != null) {
            int spec = unspecifiedSpec;
            view.measure(spec, spec);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "$this$measureWrap");
        throw null;
    }

    /**
     * A view measured at 120 x 48 and placed at (10, 20) gets right 130 and bottom 68. A view that
     * was never measured has measured size 0 and gets empty bounds.
     */
    public static final void setOrigin(View view, int x, int y) {
        if (view != null) {
            view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
        } else {
            Intrinsics.checkNotNullParameter(null, "$this$setOrigin");
            throw null;
        }
    }

    /**
     * Only a ViewGroup parent is removed from; a view with no parent, or whose parent is not a
     * group, is left as it is.
     */
    public static final void removeFromParent(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$removeFromParent");
            throw null;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    // The members below carry the names the other view helpers of the app were called by.

    /** Same as {@link #unspecifiedSpec}: measures a view at its preferred size. */
    public static final int UNSPECIFIED_SPEC = unspecifiedSpec;
    /**
     * These aliases copy unspecifiedSpec at class initialization, so they all hold the same int.
     */
    public static final int wrapSpec = unspecifiedSpec;
    public static final int WRAP_SPEC = unspecifiedSpec;
    public static final int wrapContentSpec = unspecifiedSpec;

    /**
     * A call with an int argument binds to exactSpec(int), while a float argument takes this
     * truncating form: exactSpec(12.9f) gives 12 and exactSpec(13) gives 13.
     */
    public static final int exactSpec(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactFloatSpec(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactly(int size) {
        return exactSpec(size);
    }

    public static final int exactly(float size) {
        return exactSpecFloat(size);
    }

    /** At most the given size, truncated to whole pixels. */
    public static final int atMostSpec(float size) {
        // AT_MOST lets the view measure smaller than size but not larger; 80.9f becomes a limit of
        // 80.
        return View.MeasureSpec.makeMeasureSpec((int) size, View.MeasureSpec.AT_MOST);
    }

    public static final void layoutAt(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    /**
     * This is not the inverse of setVisible: setVisible(false) sets INVISIBLE, and this returns
     * false for GONE as well.
     */
    public static final boolean isVisible(View view) {
        return isViewVisible(view);
    }

    public static final View setOnClick(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    public static final View onClick(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    public static final View onTap(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    public static final View setOnTap(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    public static final View setClickAction(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    /**
     * Unlike the two-argument hide, this goes through hide$default, so bit 0 of defaults replaces
     * onDone with NoOpAction.
     */
    public static final void hide(View view, Function0 onDone, int defaults) {
        hide$default(view, onDone, defaults);
    }

    /**
     * flags is ignored whenever bit 0 of defaults is set; showKeyboard below follows the same
     * rule.
     */
    public static final void hideKeyboard(View view, int flags, int defaults) {
        hideKeyboard$default(view, flags, defaults);
    }

    public static final void showKeyboard(View view, int flags, int defaults) {
        showKeyboard$default(view, flags, defaults);
    }

    /**
     * With defaults 0 the caller must pass both a duration and a non-null completion, or the null
     * check in show$default throws.
     */
    public static final void show(View view, long duration, Function0 completion, int defaults) {
        show$default(view, duration, completion, defaults);
    }

    /**
     * ContextCompat resolves the colour with the context's theme on platforms that support themed
     * colours; an unknown id throws Resources.NotFoundException.
     */
    public static final int getColor(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    /** Typeface from a font resource. */
    public static final void setFont(android.widget.TextView view, int fontRes) {
        // ResourcesCompat.getFont loads the font synchronously on the calling thread, and a
        // missing resource throws Resources.NotFoundException.
        view.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(view.getContext(), fontRes));
    }

    public static final void setFont(android.widget.TextView view, FontType font) {
        font.applyTo(view);
    }

    /** Text size in sp. */
    public static final void setTextSize(android.widget.TextView view, float sizeSp) {
        // Sp sizes scale with the user's font-size setting, unlike setTextSizeDp further down.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    // ---- Members the callers of the ViewUtils family (parts.md §2.2: ViewUtils under 34 package names,
    // BaseViewUtils, ViewExtensions, ViewsKt, Extensions, Outline(s), StringFormatter, FloatLerp) call,
    // many of them other names for the helpers above.

    /** Measure specs: the view takes its own preferred size. */
    public static final int UNSPECIFIED = unspecifiedSpec;
    public static final int UNSPECIFIED_SIZE = unspecifiedSpec;
    public static final int unspecified = unspecifiedSpec;
    public static final int MEASURE_SPEC_AUTO = unspecifiedSpec;
    /**
     * This WRAP_CONTENT is a measure spec equal to unspecifiedSpec, not the layout-param value -2,
     * so it must not be used as a LayoutParams size.
     */
    public static final int WRAP_CONTENT = unspecifiedSpec;

    /**
     * Float forms truncate and int forms keep the size as it is: exactlyOf(24.6f) gives 24 and
     * exactlyOf(25) gives 25.
     */
    public static final int exactlyOf(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactlyOf(int size) {
        return exactSpec(size);
    }

    public static final int exactlyPx(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactlyPx(int size) {
        return exactSpec(size);
    }

    public static final int exactlyFloat(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactSpecPx(float size) {
        return exactSpecFloat(size);
    }

    public static final int exactSpecOf(float size) {
        return exactSpecFloat(size);
    }

    public static final int toExact(float size) {
        return exactSpecFloat(size);
    }

    /**
     * With one int, matchSpec, measureSpec, makeMeasureSpec and toMeasureSpec all give an exact
     * spec of the whole size; the two-int measureSpec further down is the inset form instead.
     */
    public static final int matchSpec(int size) {
        return exactSpec(size);
    }

    public static final int measureSpec(int size) {
        return exactSpec(size);
    }

    public static final int makeMeasureSpec(int size) {
        return exactSpec(size);
    }

    public static final int toMeasureSpec(int size) {
        return exactSpec(size);
    }

    /** At most the given size. */
    public static final int atMostSpec(int size) {
        // Exact pixels, so unlike the float overload nothing is truncated.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
    }

    public static final int atMost(int size) {
        return atMostSpec(size);
    }

    public static final int boundedSpec(int size) {
        return atMostSpec(size);
    }

    /**
     * Exactly the given width less an inset of insetDp dp (the two side margins together): a view
     * placed insetDp/2 dp from the left edge ends as far from the right one.
     */
    public static final int insetSpec(int insetDp, float width) {
        // Subtracts in float and then truncates: if dpToPx(32) returns 96, a width of 1080 gives
        // an exact spec of 984.
        return exactSpecFloat(width - app.Dimens.dpToPx(insetDp));
    }

    public static final int insetSpec(int insetDp, int width) {
        // The int width is widened to float, which is exact for any width below 16 777 216 px.
        return insetSpec(insetDp, (float) width);
    }

    public static final int exactWidthMinus(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    /**
     * Subtracts a dp inset exactly as insetSpec does; the width is not scaled.
     */
    public static final int percentSpec(int insetDp, float width) {
        return insetSpec(insetDp, width);
    }

    public static final int percentOf(int insetDp, float width) {
        return insetSpec(insetDp, width);
    }

    public static final int widthSpec(int insetDp, float width) {
        return insetSpec(insetDp, width);
    }

    public static final int widthSpec(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    public static final int getWidthSpec(int insetDp, float width) {
        return insetSpec(insetDp, width);
    }

    public static final int getWidthSpec(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    public static final int specMinusDp(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    public static final int specMinusDpFloat(int insetDp, float width) {
        return insetSpec(insetDp, width);
    }

    /**
     * The result is a packed measure spec, not a pixel count; View.MeasureSpec.getSize gets the
     * width back.
     */
    public static final int getSize(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    /**
     * The two-int form subtracts the inset, while measureSpec(int) above is an exact spec of the
     * whole size.
     */
    public static final int measureSpec(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    public static final int sizeSpec(int insetDp, int width) {
        return insetSpec(insetDp, (float) width);
    }

    /** Layout at (x, y), the top left corner, at the measured size. */
    public static final void place(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    public static final void setPosition(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    public static final void positionView(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    public static final void position(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    public static final void layoutInPlace(View view, int x, int y) {
        setOrigin(view, x, y);
    }

    /** Layout centred on (centerX, centerY) at the measured size. */
    public static final void layoutCenter(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void layoutCentered(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void centerView(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void centerAt(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void placeAt(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void setCenterPosition(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void setCenteredPosition(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    public static final void measureWrapContent(View view) {
        measureWrap(view);
    }

    /**
     * A static helper, not View.isShown: only the view's own visibility is checked, not that of
     * its ancestors.
     */
    public static final boolean isShown(View view) {
        return isViewVisible(view);
    }

    /**
     * false hides with INVISIBLE, so the view keeps its layout space.
     */
    public static final void setShown(View view, boolean shown) {
        setVisible(view, shown);
    }

    public static final ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        return getMarginParams(view);
    }

    /** The children of the group, in order. */
    public static final kotlin.sequences.Sequence<View> children(ViewGroup group) {
        // The sequence is lazy: children are read from the group while it is iterated, not copied
        // when it is created.
        return androidx.core.view.ViewGroupKt.getChildren(group);
    }

    public static final kotlin.sequences.Sequence<View> getChildren(ViewGroup group) {
        return children(group);
    }

    public static final kotlin.sequences.Sequence<View> childViewSequence(ViewGroup group) {
        return children(group);
    }

    /** True when the event's point lies inside the view where it shows on screen. */
    public static final boolean isInside(android.view.MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        // The view's screen position turns raw screen coordinates into view-local ones. For a view
        // at (100, 200) that is 50 wide, a touch at raw x 149 is local 49 and inside, while 150 is
        // local 50 and outside, because the right and bottom edges are exclusive.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = event.getRawX() - at[0];
        float y = event.getRawY() - at[1];
        return x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
    }

    public static final boolean hitTest(android.view.MotionEvent event, View view) {
        return isInside(event, view);
    }

    // Click, touch and layout listeners.

    public static final View setClickListener(View view, View.OnClickListener listener) {
        // Replaces any click listener and returns the view for chaining.
        view.setOnClickListener(listener);
        return view;
    }

    public static final View setClick(View view, View.OnClickListener listener) {
        return setClickListener(view, listener);
    }

    public static final View setClickHandler(View view, View.OnClickListener listener) {
        return setClickListener(view, listener);
    }

    public static final View setOnClickAction(View view, Function0<Unit> action) {
        return tap(view, action);
    }

    public static final View setTouchHandler(View view, View.OnTouchListener listener) {
        // Replaces any earlier touch listener; a listener that returns true consumes the event
        // before the view's own touch handling, and so before its click handling.
        view.setOnTouchListener(listener);
        return view;
    }

    public static final View setTouchListener(View view, View.OnTouchListener listener) {
        return setTouchHandler(view, listener);
    }

    public static final View setOnTouch(View view, View.OnTouchListener listener) {
        return setTouchHandler(view, listener);
    }

    public static final void setOnFocusChange(View view, View.OnFocusChangeListener listener) {
        // Sets the focus listener, replacing the previous one, whereas setOnLayout adds a listener
        // next to those already there.
        view.setOnFocusChangeListener(listener);
    }

    public static final void setOnLayout(View view, View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }

    public static final void onUpdate(android.animation.ValueAnimator animator, android.animation.ValueAnimator.AnimatorUpdateListener listener) {
        // Adds to the animator's listeners, so earlier ones keep receiving frames.
        animator.addUpdateListener(listener);
    }

    public static final void addUpdateListener(android.animation.ValueAnimator animator, android.animation.ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    /** Fades the view in over the duration (150 ms by default) from transparent. */
    public static final void fadeIn(View view, long duration, Function0 completion, int defaults) {
        show$default(view, duration, completion, defaults);
    }

    /** Fades the view out, detaches it and then calls onDone. */
    public static final void fadeOut(View view, Function0<Unit> onDone) {
        hide(view, onDone);
    }

    // Colours, fonts and text sizes.

    public static final int color(android.content.Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static final int colorOf(android.content.Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static final int colorAt(android.content.Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static final int getColorCompat(android.content.Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static final android.graphics.drawable.Drawable getDrawable(android.content.Context context, int drawableRes) {
        // Drawables from one resource can share state, so changing this one can affect others
        // unless mutate() is called on it first.
        return androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }

    public static final String getString(android.content.Context context, int stringRes, Object[] args) {
        // The array supplies the format arguments, so the string resource needs placeholders that
        // match them.
        return context.getString(stringRes, args);
    }

    public static final void font(android.widget.TextView view, int fontRes) {
        setFont(view, fontRes);
    }

    public static final void applyFont(android.widget.TextView view, int fontRes) {
        setFont(view, fontRes);
    }

    /** Typeface from a font resource, set on the paint. */
    public static final void setTypeface(android.graphics.Paint paint, android.content.Context context, int fontRes) {
        // Like setFont(TextView, int), but it sets the typeface on a Paint for custom drawing; the
        // font is loaded synchronously as well.
        paint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, fontRes));
    }

    public static final void textSize(android.widget.TextView view, float sizeSp) {
        setTextSize(view, sizeSp);
    }

    public static final void applyTextSize(android.widget.TextView view, float sizeSp) {
        setTextSize(view, sizeSp);
    }

    public static final void setTextSizeSp(android.widget.TextView view, float sizeSp) {
        setTextSize(view, sizeSp);
    }

    /** A text view of the font, the size in sp and the colour. */
    public static final android.widget.TextView textView(android.content.Context context, int fontRes, float sizeSp, int color) {
        // Font, sp size and colour are applied in that order and no layout params are attached, so
        // whichever parent the view is added to supplies its defaults.
        androidx.appcompat.widget.AppCompatTextView view = new androidx.appcompat.widget.AppCompatTextView(context);
        setFont(view, fontRes);
        setTextSize(view, sizeSp);
        view.setTextColor(color);
        return view;
    }

    // Images: loaded from their URL into the view; a null URL clears the view.

    public static final void loadImage(android.widget.ImageView view, String url) {
        // A null URL clears the current image right away instead of making a request.
        if (url == null) {
            view.setImageDrawable(null);
            return;
        }
        // With the application context the request follows the app's lifetime, not the screen's,
        // so Glide doesn't pause or cancel it along with the activity; into(view) sizes the load
        // to the view.
        com.bumptech.glide.Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    public static final void loadImage(android.widget.ImageView view, android.net.Uri uri) {
        if (uri == null) {
            view.setImageDrawable(null);
            return;
        }
        com.bumptech.glide.Glide.with(view.getContext().getApplicationContext()).load(uri).into(view);
    }

    public static final void loadIcon(android.widget.ImageView view, String url) {
        loadImage(view, url);
    }

    public static final void applyImage(android.widget.ImageView view, String url) {
        loadImage(view, url);
    }

    public static final void setIcon(android.widget.ImageView view, String url) {
        loadImage(view, url);
    }

    // Prices and texts.

    /** Roubles of an amount in kopecks. */
    public static final float toRubles(int kopecks) {
        // Float division: 1250 kopecks give 12.5, and 1999 gives the nearest float to 19.99.
        return kopecks / 100.0f;
    }

    public static final float toRubles(Integer kopecks) {
        // A null amount counts as 0 rather than failing.
        return kopecks != null ? toRubles(kopecks.intValue()) : 0.0f;
    }

    public static final float toRubles(long kopecks) {
        return kopecks / 100.0f;
    }

    public static final float toRubles(Long kopecks) {
        return kopecks != null ? toRubles(kopecks.longValue()) : 0.0f;
    }

    public static final float toPrice(int kopecks) {
        return toRubles(kopecks);
    }

    public static final float toMoney(int kopecks) {
        return toRubles(kopecks);
    }

    /**
     * Double division, so toMoney(double) keeps more precision than toMoney(int), which goes
     * through float.
     */
    public static final double toMoney(double kopecks) {
        return kopecks / 100.0d;
    }

    public static final double priceOf(double kopecks) {
        return kopecks / 100.0d;
    }

    public static final float toFloat(int kopecks) {
        return toRubles(kopecks);
    }

    /**
     * A null amount gives 0, as in toRubles(Integer).
     */
    public static final float toFloat(Integer kopecks) {
        return toRubles(kopecks);
    }

    public static final float safeFloat(Integer kopecks) {
        return toRubles(kopecks);
    }

    /** An amount with at most two fraction digits, no trailing zeros: 12.5, 12. */
    public static final String formatPrice(double amount) {
        // A new format is built on every call, so no instance is shared. Russian symbols make the
        // decimal separator a comma, and there is no grouping: 12.5 gives "12,5". The default
        // half-even rounding turns 1.125 into "1,12".
        return new java.text.DecimalFormat("##########.##",
                new java.text.DecimalFormatSymbols(new java.util.Locale("ru", "RU"))).format(amount);
    }

    /**
     * The float is widened first, so 19.99f (19.98999977… as a double) still formats as "19,99".
     */
    public static final String formatPrice(float amount) {
        return formatPrice((double) amount);
    }

    public static final String formatMoney(double amount) {
        return formatPrice(amount);
    }

    public static final String formatNumber(float amount) {
        return formatPrice((double) amount);
    }

    public static final String format(double amount) {
        return formatPrice(amount);
    }

    /** String.format of the first count arguments (the Kotlin form String.format(format, *args)). */
    public static final String format(Object[] args, int count, String format, String ignored) {
        // copyOf cuts the arguments to count or pads them with nulls, which format as "null": args
        // {1, 2} with count 3 and "%s %s %s" give "1 2 null". String.format uses the default
        // locale.
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    public static final void setFormatted(Object[] args, int count, String format, String ignored, android.widget.TextView view) {
        view.setText(format(args, count, format, ignored));
    }

    /**
     * A null part is concatenated as the text "null"; join below behaves the same way.
     */
    public static final String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static final String join(String first, String second) {
        return first + second;
    }

    public static final StringBuilder builderOf(char first) {
        // Returns a new mutable builder that holds only that char, ready for further appends.
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    /** The card number in groups of four, the groups joined by the separator. */
    public static final String formatCardNumber(String number, String separator) {
        // Groups of four from the left, with any remainder last: "1234567890" with " " gives "1234
        // 5678 90", and an empty number gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < number.length(); i += 4) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(number, i, Math.min(number.length(), i + 4));
        }
        return out.toString();
    }

    public static final String formatTime(java.util.Date date, java.text.DateFormat format) {
        // The result follows the DateFormat's own locale and time zone.
        return format.format(date);
    }

    // System services, lazy values, collections.

    public static final android.app.NotificationManager getNotificationManager(android.content.Context context) {
        // getSystemService returns null when the service is unavailable, and the cast passes that
        // null on; getClipboardManager uses the same pattern.
        return (android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public static final android.content.ClipboardManager getClipboardManager(android.content.Context context) {
        return (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    }

    public static final android.content.ClipboardManager getClipboard(android.content.Context context) {
        return getClipboardManager(context);
    }

    public static final android.net.Uri toUri(String uri) {
        // Uri.parse does not validate its input, so malformed text still yields a Uri object.
        return android.net.Uri.parse(uri);
    }

    public static final <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        // The default mode is synchronized, so the initializer runs at most once even when several
        // threads read the value for the first time at the same moment.
        return kotlin.LazyKt.lazy(initializer);
    }

    public static final <T> kotlin.Lazy<T> lazy(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    public static final <T> T firstOrNull(T[] items) {
        // An empty array gives null, and so does a null first element, so the two cases look the
        // same.
        return items.length == 0 ? null : items[0];
    }

    public static final <T> java.util.List<T> listOf(T item) {
        // The list holds exactly one element and is immutable; add or set throws
        // UnsupportedOperationException.
        return java.util.Collections.singletonList(item);
    }

    public static final <T, C extends java.util.Collection<? super T>> C toCollection(T[] items, C destination) {
        // Items are appended to the given collection in array order and that same collection is
        // returned; a set drops duplicates, a list keeps them.
        java.util.Collections.addAll(destination, items);
        return destination;
    }

    /** Throws the failure of a kotlin.Result value; does nothing for a success. */
    public static final void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The body of the response, or null when it has none or it can't be read. */
    public static final byte[] readBody(okhttp3.Response response) {
        return d.i.a.b.e.r.f.a(response);
    }

    public static final byte[] bodyBytes(okhttp3.Response response) {
        return readBody(response);
    }

    public static final byte[] responseBytes(okhttp3.Response response) {
        return readBody(response);
    }

    /**
     * The CPU time of a /proc/PID/stat line: utime + stime (fields 14 and 15), read up to cstime
     * (field 17); the caller then skips priority and nice and reads num_threads, the 20th.
     */
    public static final long readStartTime(java.util.StringTokenizer parser) {
        for (int i = 0; i < 13; i++) {
            parser.nextToken();
        }
        // After thirteen skipped tokens, the 14th and 15th are summed, so 120 and 30 give 150. The
        // 16th and 17th are read and discarded so the tokenizer stops after the 17th. A token that
        // isn't a number throws NumberFormatException.
        long cpuTime = Long.parseLong(parser.nextToken()) + Long.parseLong(parser.nextToken());
        parser.nextToken();
        parser.nextToken();
        return cpuTime;
    }

    // Dates and durations (the same helpers as d.i.a.b.e.r.f's).

    public static final String formatDate(java.util.Date date, android.content.Context context, String pattern, int defaults) {
        return d.i.a.b.e.r.f.a(date, context, pattern, defaults);
    }

    public static final String formatDuration(long seconds, boolean withSeconds) {
        return d.i.a.b.e.r.f.a(seconds, withSeconds);
    }

    public static final String formatMinutes(long seconds) {
        // The same as formatDuration with withSeconds set to false.
        return d.i.a.b.e.r.f.a(seconds, false);
    }

    /** The month's name (a Calendar.MONTH value) in the context's locale, in the form used after a day. */
    public static final String getMonthName(int month, android.content.Context context) {
        java.util.Locale locale = context.getResources().getConfiguration().locale;
        // Uses the configuration's primary locale. month is zero-based, as Calendar.MONTH is, so 0
        // is January; an index outside the array throws ArrayIndexOutOfBoundsException.
        return java.text.DateFormatSymbols.getInstance(locale).getMonths()[month];
    }

    /** A location of the point. */
    public static final android.location.Location toLocation(app.welledex.model.GeoPoint point) {
        // Only latitude and longitude are set; altitude, time, accuracy and the other fields keep
        // their defaults.
        android.location.Location location = new android.location.Location("");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        return location;
    }

    // Members the UI kit's callers of the family use.

    public static final void placeCentered(View view, int centerX, int centerY) {
        setCenter(view, centerX, centerY);
    }

    /** Roubles of an amount in kopecks. */
    public static final double roundPrice(double kopecks) {
        // Divides by 100 and does nothing else: 1999.0 gives 19.99, the same as toAmount.
        return kopecks / 100.0d;
    }

    public static final double toAmount(double kopecks) {
        return kopecks / 100.0d;
    }

    public static final String formatAmount(double amount) {
        return formatPrice(amount);
    }

    public static final String formatAmount(float amount) {
        return formatPrice((double) amount);
    }

    public static final void setFormattedText(Object[] args, int count, String format, String ignored, android.widget.TextView view) {
        setFormatted(args, count, format, ignored, view);
    }



    // ---- used by the UI kit: measure and place, colours, prices, images, format ----

    /** Measures the view to its wrap-content size. */
    public static final void measure(View view) {
        measureWrap(view);
    }

    /** Each animation frame hands the animated value and the animated fraction to update. */
    public static final void addUpdateListener(android.animation.ValueAnimator animator,
                                               kotlin.jvm.functions.Function2 update) {
        d.i.a.b.e.r.f.a(animator, update);
    }

    // ---- used by the map part ----

    /** Removes the map object from the collection that holds it (once). */
    public static final void remove(com.yandex.mapkit.map.MapObject mapObject) {
        d.i.a.b.e.r.f.a(mapObject);
    }

    /** Removes the map object from its collection, if it is still there (the same as remove). */
    public static final void kill(com.yandex.mapkit.map.MapObject mapObject) {
        d.i.a.b.e.r.f.a(mapObject);
    }

    /** Removes the map object from its collection, if it is still there (the same as remove). */
    public static final void removeSafely(com.yandex.mapkit.map.MapObject mapObject) {
        d.i.a.b.e.r.f.a(mapObject);
    }

    /** The map point of an app point. */
    public static final com.yandex.mapkit.geometry.Point toPoint(app.welledex.model.GeoPoint point) {
        return d.i.a.b.e.r.f.b(point);
    }

    /** The bounds of a polygon's outline. */
    public static final com.yandex.mapkit.geometry.BoundingBox boundingBoxOf(com.yandex.mapkit.geometry.Polygon polygon) {
        return d.i.a.b.e.r.f.a(polygon);
    }

    // ---- used by the chat input bar and chat screen ----

    /** The text changes of the text view, for watchers of its text. */
    public static final app.location.ui.TextViewBinder textChanges(android.widget.TextView view) {
        // Each call wraps the view in a new TextViewBinder.
        return new app.location.ui.TextViewBinder(view);
    }

    /** The clicks of view, each handing on what itemProvider gives at the click. */
    public static final <T> app.location.ui.Subscribable<T> mapClicks(View view, Function0<? extends T> itemProvider) {
        return d.i.a.b.e.r.f.a(view, itemProvider);
    }

    /** The clicks of view, each handing on Unit. */
    public static final app.location.ui.Subscribable<Unit> clicks(View view) {
        return d.i.a.b.e.r.f.e(view);
    }

    /** The clicks of view, each handing on what itemProvider gives at the click (the bubbles' form). */
    public static final <T> app.location.ui.Subscribable<T> clicks(View view, Function0<? extends T> itemProvider) {
        return d.i.a.b.e.r.f.a(view, itemProvider);
    }

    // used by the map card's focusOn
    /** A box of one point: south-west and north-east are both the point, so the camera fits it alone. */
    public static final com.yandex.mapkit.geometry.BoundingBox toBoundingBox(com.yandex.mapkit.geometry.Point point) {
        return new com.yandex.mapkit.geometry.BoundingBox(point, point);
    }

    // ---- used by the car card ----

    /** Text size in dp (not scaled by the user's font size). */
    public static final void setTextSizeDp(android.widget.TextView view, float sizeDp) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /** The map point of the API's "lon lat" text; null when it is not two numbers. */
    public static final com.yandex.mapkit.geometry.Point parsePoint(String text) {
        return d.i.a.b.e.r.f.c(text, " ");
    }
}
