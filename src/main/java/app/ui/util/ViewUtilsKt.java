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
 * View extension helpers. A null receiver or null required argument ends in a throw.
 */
public final class ViewUtilsKt {
    // size 0 with mode UNSPECIFIED
    public static final int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);

    // 1073741824 is the EXACTLY measure mode
    public static final int exactSpecFloat(float size) {
        // The cast truncates, so 12.9f becomes 12.
        return View.MeasureSpec.makeMeasureSpec((int) size, 1073741824);
    }

    public static final int exactSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    /**
     * Returns null when the view has no layout params or they carry no margins.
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
     * Does nothing when getMarginParams returns null. Only the field is written; no layout request
     * is made here.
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
     * Bit 1 of defaults selects flags = 0. Focus is cleared before hiding. Nothing happens if the
     * service is not an InputMethodManager.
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
     * Bit 1 of defaults selects 150 ms and bit 2 selects the empty completion.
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
            // Alpha is reset to 0 first, so the fade always starts from transparent, even if the
            // view was showing.
            view.setAlpha(0.0f);
            // withEndAction runs only when the animation ends normally, so a cancelled show leaves
            // both alpha and completion as they were.
            view.animate().alpha(1.0f).setDuration(duration).withEndAction(new ShowEndRunnable(view, completion)).start();
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }

    /**
     * Bit 1 of defaults selects flags = 2. Focus is requested before the keyboard is shown.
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
     * Fades out over 150 ms, then detaches the view and only after that calls onDone. If the fade
     * is cancelled, the view stays attached with its alpha partly faded.
     */
    public static final void hide(final View view, final Function0<Unit> onDone) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$hide");
            throw null;
        } else if (onDone != null) {
            view.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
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
     * Uses INVISIBLE, not GONE, so a hidden view keeps its layout space.
     */
    public static final void setVisible(View view, boolean visible) {
        if (view != null) {
            // 0 is VISIBLE, 4 is INVISIBLE
            view.setVisibility(visible ? 0 : 4);
        } else {
            Intrinsics.checkNotNullParameter(null, "$this$isVisible");
            throw null;
        }
    }

    /**
     * Returns the same view so calls can be chained. A null action removes the click listener.
     */
    public static final View tap(View view, final Function0<Unit> action) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "$this$tap");
            throw null;
        } else if (action != null) {
            // The view is read through a weak reference; if it has been collected, only the action
            // runs.
            final WeakReference weakReference = new WeakReference(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    // The action runs while the view is still enabled. Repeat taps are then
                    // blocked for 500 ms.
                    action.invoke();
                    View self = (View) weakReference.get();
                    if (self != null) {
                        Intrinsics.checkNotNullParameter((Object) self, "self");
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
     * Bit 1 of defaults selects the no-op onDone.
     */
    public static void hide$default(View view, Function0 onDone, int defaults) {
        if ((defaults & 1) != 0) {
            onDone = NoOpAction.noOpAction;
        }
        hide(view, onDone);
    }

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
     * The view must already be measured. Integer halving rounds down: width 101 centred at 50
     * gives left 0 and right 101.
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
     * Only VISIBLE counts. INVISIBLE and GONE both give false, and ancestors are not checked.
     */
    public static final boolean isViewVisible(View view) {
        if (view != null) {
            return view.getVisibility() == 0;
        }
        Intrinsics.checkNotNullParameter(null, "$this$isVisible");
        throw null;
    }

    /**
     * A null action removes the click listener instead of installing the debouncer.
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
     * Measures with no constraint on either axis, so the view takes its own preferred size.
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
     * Lays out at the measured size, so measure first.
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
     * Does nothing when the view is detached or its parent is not a ViewGroup.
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
    public static final int wrapSpec = unspecifiedSpec;
    public static final int WRAP_SPEC = unspecifiedSpec;
    public static final int wrapContentSpec = unspecifiedSpec;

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
        return View.MeasureSpec.makeMeasureSpec((int) size, View.MeasureSpec.AT_MOST);
    }

    public static final void layoutAt(View view, int x, int y) {
        setOrigin(view, x, y);
    }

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

    public static final void hide(View view, Function0 onDone, int defaults) {
        hide$default(view, onDone, defaults);
    }

    public static final void hideKeyboard(View view, int flags, int defaults) {
        hideKeyboard$default(view, flags, defaults);
    }

    public static final void showKeyboard(View view, int flags, int defaults) {
        showKeyboard$default(view, flags, defaults);
    }

    public static final void show(View view, long duration, Function0 completion, int defaults) {
        show$default(view, duration, completion, defaults);
    }

    public static final int getColor(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    /** Typeface from a font resource. */
    public static final void setFont(android.widget.TextView view, int fontRes) {
        view.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(view.getContext(), fontRes));
    }

    public static final void setFont(android.widget.TextView view, FontType font) {
        font.applyTo(view);
    }

    /** Text size in sp. */
    public static final void setTextSize(android.widget.TextView view, float sizeSp) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    // ---- used by the UI kit (P03): measure and place, colours, prices, images, format ----

    /** An exact measure spec of a size in pixels given as a float. */
    public static final int exactSpecPx(float size) {
        return exactSpecFloat(size);
    }

    /** An at-most measure spec of a size in pixels. */
    public static final int atMost(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
    }

    /** Measures the view to its wrap-content size. */
    public static final void measure(View view) {
        measureWrap(view);
    }

    /** Lays the view out at (x, y) with its measured size. */
    public static final void place(View view, int x, int y) {
        layoutAt(view, x, y);
    }

    public static final int color(android.content.Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /** Cents to roubles: 1999 gives 19.99. */
    public static final double roundPrice(double cents) {
        return cents / 100.0d;
    }

    /** Cents to roubles: 1999 gives 19.99. */
    public static final double toAmount(double cents) {
        return cents / 100.0d;
    }

    /** A sum of roubles as text with at most two decimals and a decimal comma: 19.9 gives "19,9". */
    public static final String formatPrice(double price) {
        java.text.DecimalFormat format = new java.text.DecimalFormat("##########.##",
                java.text.DecimalFormatSymbols.getInstance(new java.util.Locale("ru")));
        return format.format(price);
    }

    public static final String formatAmount(double amount) {
        return formatPrice(amount);
    }

    /** String.format of the first count arguments. */
    public static final String format(Object[] args, int count, String format, String message) {
        String text = String.format(format, java.util.Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }

    /** Sets the text String.format gives for the first count arguments. */
    public static final void setFormattedText(Object[] args, int count, String format, String message,
                                              android.widget.TextView view) {
        view.setText(format(args, count, format, message));
    }

    /** Loads the image at url into the view; a null url clears it. */
    public static final void loadImage(android.widget.ImageView view, String url) {
        if (url == null) {
            com.bumptech.glide.Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        com.bumptech.glide.Glide.with(view).load(url).into(view);
    }

    /** Each animation frame hands the animated value and the animated fraction to update. */
    public static final void addUpdateListener(android.animation.ValueAnimator animator,
                                               kotlin.jvm.functions.Function2 update) {
        d.i.a.b.e.r.f.a(animator, update);
    }

    /** An exact measure spec of width less dp density-independent pixels: (44, 400) at density 1 gives 356. */
    public static final int exactWidthMinus(int dp, int width) {
        return exactSpec(width - (int) app.Dimens.dpToPx(dp));
    }
}
