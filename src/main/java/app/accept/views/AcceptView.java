/*
 * Builds a bottom panel for a multi-step car acceptance flow. It starts by showing a summary
 * block. Each accepted showStep call appends a new step view below the earlier ones, hides the
 * summary and reveals a Next button whose label depends on the step. Taps on Next, cancel, fast
 * and more go to DialogCallbackLambda handlers that share one weak reference to this view.
 * measureAndLayout stacks the step views, then places Next either right after them or near the
 * bottom, and then places the footer. The option getters read choices back from the first
 * CarOptionsView among the steps shown.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.accept.AcceptancePresenter.Step;
import app.map.panel.NestedScrollLayout;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import unnamed.DialogCallbackLambda;
import unnamed.NoOpLambda2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptView extends ViewStyle {
    public final Car car;
    /**
     * Photo list passed to each PhotoDamageView built for a photos step; the constructor throws if
     * it is null.
     */
    public final List photos;
    public final AcceptSummaryView summary;
    /**
     * Step views in the order they were shown. Nothing here removes them, so layout and the option
     * getters see every step shown so far.
     */
    public final ArrayList<NestedScrollLayout> steps;
    public final SupportButtonsView footer;
    public final AppCompatTextView nextButton;
    public Function0<Unit> onCancel;
    public Function0<Unit> onFast;
    public Function0<Unit> onMore;
    /**
     * Handed to each PhotoDamageView as its camera-start handler, together with a photo list and a
     * result callback.
     */
    public Function2<? super List, ? super Function1<? super List, Unit>, Unit> onPhotosChanged;
    public Function0<Unit> onRead;
    public Function1<? super Step, Unit> onNext;
    public Function0<Unit> onLayoutChanged;
    /**
     * These ViewStyle values are not assigned in this class, so they keep false and 0 unless
     * written from outside.
     */
    public boolean withPreview;
    public boolean locatorVisible;
    public boolean anchorEnabled;
    public float backgroundRadius;
    public int lineHeight;
    public int headerHeight;
    /**
     * The last step passed to showStep, or null before the first call.
     */
    public Step currentStep;

    public AcceptView(Context context, AttributeSet attrs, Car car, Boolean bool, List photos, int i) {
        // When bit 2 of i is set, attrs is replaced by null before reaching the superclass.
        super(context, (i & 2) != 0 ? null : attrs);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (photos == null) {
            Intrinsics.checkNotNullParameter(null, "photoList");
            throw null;
        }

        this.car = car;
        this.photos = photos;
        // The summary is visible at first; any showStep call hides it.
        this.summary = new AcceptSummaryView(context, null, 2);
        this.steps = new ArrayList<>();
        SupportButtonsView supportButtonsView = new SupportButtonsView(context, null, 2);
        supportButtonsView.setElevation(Dimens.dpToPx(2));
        this.footer = supportButtonsView;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        d.i.a.b.e.r.f.a(appCompatTextView, 17.0F);
        d.i.a.b.e.r.f.a(appCompatTextView, R.font.yandex_sans_regular);
        appCompatTextView.setTextColor(Color.WHITE);
        appCompatTextView.setBackgroundResource(R.drawable.bg_accept_next);
        appCompatTextView.setText(R.string.accept_next);
        appCompatTextView.setGravity(Gravity.CENTER);
        appCompatTextView.setOutlineProvider(null);
        appCompatTextView.setElevation(Dimens.dpToPx(1));
        // Next stays hidden until the first showStep.
        ViewUtilsKt.setVisible(appCompatTextView, false);
        this.nextButton = appCompatTextView;
        this.onCancel = (Function0) NoOpLambda2.FIRST;
        this.onFast = (Function0) NoOpLambda2.SECOND;
        this.onLayoutChanged = (Function0) NoOpLambda2.THIRD;
        this.onMore = (Function0) NoOpLambda2.FOURTH;
        this.onRead = (Function0) NoOpLambda2.FIFTH;
        // onNext and onPhotosChanged start as callbacks that only return Unit, so nothing happens
        // until the setters replace them.
        this.onNext = EmptyStepCallback.instance;
        this.onPhotosChanged = EmptyListCallback.instance;
        this.addView(this.nextButton);
        this.addView(this.footer);
        this.addView(this.summary);
        // One weak reference is shared by all four tap handlers, so none of them keeps this view
        // alive.
        final WeakReference weakReference = new WeakReference(this);

        final Function0 nextAction = new DialogCallbackLambda(0, weakReference);
        ViewUtilsKt.tapDelayed(nextButton, nextAction);

        final Function0 cancelAction = new DialogCallbackLambda(1, weakReference);
        // Cancel uses an immediate tap; Next, fast and more use tapDelayed.
        ViewUtilsKt.tap(this.footer.getCancel(), cancelAction);

        final Function0 fastAction = new DialogCallbackLambda(2, weakReference);
        ViewUtilsKt.tapDelayed(summary.fastView, fastAction);

        final Function0 moreAction = new DialogCallbackLambda(3, weakReference);
        ViewUtilsKt.tapDelayed(summary.moreView, moreAction);

        AppCompatTextView appCompatTextView2 = this.summary.hintView;
        // bool may be null. Only Boolean.TRUE selects accept_hint_vid; false and null both select
        // accept_hint_vid_no.
        appCompatTextView2.setText(Intrinsics.areEqual(bool, Boolean.valueOf(true)) ? R.string.accept_hint_vid : R.string.accept_hint_vid_no);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        // Next keeps a 22dp inset on each side and, when pinned low, a 53dp gap below it.
        int inset = (int) Dimens.dpToPx(22);
        int bottomGap = (int) Dimens.dpToPx(53);
        this.nextButton.measure(
                ViewUtilsKt.exactSpec(width - (inset * 2)),
                ViewUtilsKt.exactSpec(Dimens.dp60));

        int stepsBottom = 0;

        // Each step is measured with the full width and height and placed at the previous step's
        // bottom. For example, steps 300 and 200 px tall leave stepsBottom at 500.
        for (final NestedScrollLayout scrollLayout : this.steps) {
            scrollLayout.measureAndLayout(width, height);
            ViewUtilsKt.setOrigin(scrollLayout, 0, stepsBottom);
            stepsBottom = scrollLayout.getBottom();
        }

        // Example: height 1500, stepsBottom 500, Next 180 and gap 160 give 840 ≤ 1500, so Next
        // goes at 1500 − 160 − 180 = 1160. If the steps ended at 1200, then 1540 > 1500, so Next
        // follows directly at 1200 and the panel grows past height.
        if (this.nextButton.getMeasuredHeight() + stepsBottom + bottomGap > height) {
            ViewUtilsKt.setOrigin(this.nextButton, inset, stepsBottom);
        } else {
            TextView textView = this.nextButton;
            ViewUtilsKt.setOrigin(textView, inset, height - bottomGap - textView.getMeasuredHeight());
        }
        int currentHeight;
        // The summary is measured to the full height. Otherwise the footer
        // starts 53dp below the button.
        if (this.summary.getVisibility() == View.VISIBLE) {
            this.summary.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
            ViewUtilsKt.setOrigin(this.summary, 0, 0);
            currentHeight = this.summary.getBottom();
        } else {
            // Without the summary, the footer starts bottomGap below Next.
            currentHeight = this.nextButton.getBottom() + bottomGap;
        }
        // Keep the footer at the bottom when the content leaves room for it
        int footerHeight = Dimens.dp220;
        // Example: with height 1500 and a 660 px footer, a content end of 700 gives 1360 < 1500,
        // so the footer moves to 840 and ends at 1500. A content end of 1000 stays where it is.
        if (currentHeight + footerHeight < height) {
            currentHeight = height - footerHeight;
        }

        this.footer.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(Dimens.dp220));
        ViewUtilsKt.setOrigin(footer, 0, currentHeight);
        // The footer bottom is never less than height: it is either moved up to end exactly at
        // height or already reaches past it.
        setMeasuredDimension(width, this.footer.getBottom());
    }

    public final void showStep(final Step step) {
        if (step == null) {
            Intrinsics.checkNotNullParameter(null, "step");
            throw null;
        }
        Step step2 = this.getCurrentStep();
        // Once a terminal step is current, every later call returns early and the view stops
        // changing.
        if (step2 != null && step2.terminal) {
            return;
        }
        ViewUtilsKt.setVisible(summary, false);
        final WeakReference weakReference = new WeakReference(this);
        NestedScrollLayout layout;
        // Each known Step type gets a new view; any other subtype throws
        // NoWhenBranchMatchedException.
        if (step instanceof Step.PhotosStep) {
            Context context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            List list = this.photos;
            PhotoDamageView photoDamageView = new PhotoDamageView(
                    context, null, list, 2);
            layout = photoDamageView;
            // The callbacks are passed as they are now; a later setOnPhotosChanged or
            // setOnLayoutChanged does not reach views already created.
            photoDamageView.setOnCameraStart((Function2) onPhotosChanged);
            photoDamageView.setOnLayoutChanged(onLayoutChanged);
        } else if (step instanceof Step.OptionsStep) {
            Context context = getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            // The options view is configured from this step's checked flag and the car given at
            // construction.
            Boolean checked = ((Step.OptionsStep) step).checked;
            Car car = this.car;
            layout = new CarOptionsView(
                    context, null, checked, car, 2);
        } else if (step instanceof Step.ConfirmStep) {
            Context context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            layout = new TitleOnlyView(context, null, 2);
        } else if (step instanceof Step.PhotoTipStep) {
            Context context = this.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            layout = new AcceptPhotoView(context, null, 2);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The new view is appended, and earlier step views remain as children and in steps.
        addView(layout);
        steps.add(layout);
        ViewUtilsKt.setVisible(nextButton, true);

        // Photos uses accept_next_5, Confirm uses accept_next_3, PhotoTip uses accept_next_4, and
        // Options falls back to accept_next.
        nextButton.setText(step instanceof Step.PhotosStep ? R.string.accept_next_5
                : step instanceof Step.ConfirmStep ? R.string.accept_next_3
                : step instanceof Step.PhotoTipStep ? R.string.accept_next_4 : R.string.accept_next);

        // Every AcceptPhotoView in steps, not just a new one, gets a fresh AcceptReadAction, so
        // its button runs this view's onRead as it is at tap time.
        for (NestedScrollLayout view : this.steps) {
            if (!(view instanceof AcceptPhotoView)) {
                view = null;
            }
            AcceptPhotoView photoView = (AcceptPhotoView) view;
            if (photoView != null) {
                photoView.setOnRead(new AcceptReadAction(weakReference));
            }
        }

        // Set last, so the terminal check above looks at the previous step; a terminal step is
        // still shown itself.
        this.currentStep = step;
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function0<Unit> getOnFast() {
        return this.onFast;
    }

    public final Function0<Unit> getOnMore() {
        return this.onMore;
    }

    public final Function1<Step, Unit> getOnNext() {
        return (Function1<Step, Unit>) onNext;
    }

    public final void setOnCancel(Function0<Unit> function0) {
        if (function0 != null) {
            this.onCancel = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setOnFast(Function0<Unit> function0) {
        if (function0 != null) {
            this.onFast = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setOnMore(Function0<Unit> function0) {
        if (function0 != null) {
            this.onMore = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setOnNext(Function1<? super Step, Unit> function1) {
        if (function1 != null) {
            this.onNext = function1;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final Function0<Unit> getOnRead() {
        return this.onRead;
    }

    public final void setOnPhotosChanged(Function2<? super List, ? super Function1<? super List, Unit>, Unit> function2) {
        if (function2 != null) {
            this.onPhotosChanged = function2;
        } else {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
    }

    public final void setOnLayoutChanged(Function0<Unit> function0) {
        if (function0 != null) {
            this.onLayoutChanged = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
    }

    public final void setOnRead(Function0<Unit> function0) {
        if (function0 != null) {
            this.onRead = function0;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override // app.map.panel.ViewStyle
    public boolean getWithPreview() {
        return withPreview;
    }

    @Override // app.map.panel.ViewStyle
    public boolean getLocatorVisible() {
        return locatorVisible;
    }

    @Override // app.map.panel.ViewStyle
    public boolean getAnchorEnabled() {
        return anchorEnabled;
    }

    @Override // app.map.panel.ViewStyle
    public Float getBackgroundRadius() {
        return this.backgroundRadius;
    }

    @Override // app.map.panel.ViewStyle
    public Integer getLineHeight() {
        return lineHeight;
    }

    @Override // app.map.panel.ViewStyle
    public Integer getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Returns null when no options step has been shown. If there are several CarOptionsViews, only
     * the first one counts.
     */
    public final Boolean getCertificateSelected() {
        Iterable iterable = this.steps;
        ArrayList collection = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            NestedScrollLayout layout = (NestedScrollLayout) iterator.next();
            if (!(layout instanceof CarOptionsView)) {
                layout = null;
            }
            CarOptionsView carOptionsView = (CarOptionsView) layout;
            if (carOptionsView != null) {
                collection.add(carOptionsView);
            }
        }

        CarOptionsView carOptionsView2 = (CarOptionsView) kotlin.collections.CollectionsKt.firstOrNull(collection);
        return carOptionsView2 != null ? Boolean.valueOf(carOptionsView2.getCertificateSelected()) : null;
    }

    public final Boolean getChildSeatSelected() {
        Iterable iterable = this.steps;
        ArrayList collection = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            NestedScrollLayout layout = (NestedScrollLayout) iterator.next();
            if (!(layout instanceof CarOptionsView)) {
                layout = null;
            }
            CarOptionsView carOptionsView = (CarOptionsView) layout;
            if (carOptionsView != null) {
                collection.add(carOptionsView);
            }
        }

        CarOptionsView carOptionsView2 = (CarOptionsView) kotlin.collections.CollectionsKt.firstOrNull(collection);
        return carOptionsView2 != null ? carOptionsView2.getChildSeatSelected() : null;
    }

    public final Boolean getInsuranceSelected() {
        Iterable iterable = this.steps;
        ArrayList collection = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            NestedScrollLayout layout = (NestedScrollLayout) iterator.next();
            if (!(layout instanceof CarOptionsView)) {
                layout = null;
            }
            CarOptionsView carOptionsView = (CarOptionsView) layout;
            if (carOptionsView != null) {
                collection.add(carOptionsView);
            }
        }

        CarOptionsView carOptionsView2 = (CarOptionsView) kotlin.collections.CollectionsKt.firstOrNull(collection);
        return carOptionsView2 != null ? Boolean.valueOf(carOptionsView2.getInsuranceSelected()) : null;
    }

    public final Step getCurrentStep() {
        return this.currentStep;
    }

    public final AppCompatTextView getNext() {
        return nextButton;
    }

    /**
     * Reflects the last measure pass of the footer, which is measured to exactly dp220.
     */
    public final int getMeasuredFooterHeight() {
        return footer.getMeasuredHeight();
    }
}
