/*
 * Runs the car acceptance flow inside the map's slide-up panel: it builds an AcceptView for the
 * session's car and binds each view callback to a small Lambda class that reaches the presenter
 * only through one shared WeakReference. The view walks photos, options, an optional confirm step
 * and a final photo-tip step. StepChangeHandler handles each next, and MeasureContentAction,
 * handed to the panel by expandToFooter, picks the following step. On the final step photos are
 * uploaded and the listener starts the ride, unless the certificate answer is false. Fast accept
 * sets accepted, which overrides status and the selection getters, then starts the ride.
 */
package app.accept;

import android.content.Context;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.accounts.TempFileHandle;
import app.api.ApiConfig;
import app.accounts.Metrica.MetricaEvent;
import app.internet.UserPreferences;
import app.screens.doc.DocScreen;
import app.screens.doc.BaseScreen;
import app.drive.fueling.ScreenPresenter;
import app.accept.views.AcceptView;
import app.drive.common.AnalyticsReporter;
import app.core.ui.Throttler;
import app.map.panel.HeaderSlideView;
import app.map.panel.ScrollController;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.CertificateChoice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AcceptancePresenter extends ScreenPresenter {
    /**
     * Panel controller shared with the map screen; the constructor configures its scroll panel,
     * and most methods here reopen or retitle it.
     */
    public final ScrollController root;
    public final AcceptanceListener listener;
    /**
     * Starts at Ok and only onPhotosChanged changes it; callers should read getStatus, which
     * reports Ok regardless while accepted is true.
     */
    public AcceptanceStatus status;
    /**
     * One list shared with AcceptView from construction; onPhotosChanged checks it for emptiness
     * and sendPhotos uploads it.
     */
    public final ArrayList<TempFileHandle> photos;
    /**
     * Drives the one-second free-time tick set up in refreshIfNeeded; cancelRefresh drops its
     * pending call.
     */
    public final Throttler timer;
    public final AcceptView contentView;
    public Boolean cachedSelected;
    /**
     * True after fast accept (tag 2), false after more (tag 0); while true, getStatus,
     * getCertificateSelected and getInsuranceSelected stop consulting the view.
     */
    public boolean accepted;
    /** Set once the constructor has wired every view callback. */
    public boolean initialized;

    /**
     * Ok when the photos list is empty at the last onPhotosChanged, OkWithIssues when it holds at
     * least one photo.
     */
    public enum AcceptanceStatus {
        Ok(0),
        OkWithIssues(1);

        AcceptanceStatus(int value) {
        }
    }

    /**
     * Steps of the acceptance view; of the four subclasses only PhotoTipStep is terminal, and
     * StepChangeHandler starts the ride on a terminal step.
     */
    public abstract static class Step {
        public final boolean terminal;

        public Step(int index, boolean terminal, DefaultConstructorMarker marker) {
            this.terminal = terminal;
        }

        public static final class OptionsStep extends Step {
            /**
             * Set by MeasureContentAction from whether the session has a child seat; false when
             * there is no session.
             */
            public final boolean checked;

            public OptionsStep(boolean checked) {
                super(1, false, null);
                this.checked = checked;
            }
        }

        public static final class PhotosStep extends Step {
            public PhotosStep() {
                super(0, false, null);
            }
        }

        public static final class ConfirmStep extends Step {
            public ConfirmStep() {
                super(2, false, null);
            }
        }

        public static final class PhotoTipStep extends Step {
            public PhotoTipStep() {
                super(3, true, null);
            }
        }
    }

    /** What acceptance asks of the map screen that shows it. */
    public interface AcceptanceListener {
        /**
         * The read action checks the result for null and then shows no document screen.
         */
        ScreenActivity getActivity();

        /**
         * Called from the terminal step after sendPhotos, and from fast accept without uploading
         * photos.
         */
        void startRide(AcceptancePresenter sender, Session session);

        /** Asks whether the certificate is there; beforeRideFinished runs once the ride is cancelled for its lack. */
        void showCertificateDialog(AcceptancePresenter sender, Session session, Function0<Unit> beforeRideFinished);

        /** Opens the camera for up to maxPhotos damage photos; onCameraDone gets the photos taken. */
        void takePhotos(ScreenPresenter sender, List<TempFileHandle> photos, int maxPhotos, Function1<? super List<TempFileHandle>, Unit> onCameraDone);

        /**
         * CancelAction passes a CancelCallback here, which uploads the presenter's photos when the
         * listener invokes it.
         */
        void cancelRide(AcceptancePresenter sender, Session session, Function0<Unit> beforeRideFinished);
    }

    /**
     * Cancels the ride through the listener. This requires both a live presenter and a session,
     * and a listener.
     */
    public static final class CancelAction extends Lambda implements Function0 {

        public final WeakReference reference;

        public CancelAction(WeakReference reference) {
            super(0);
            this.reference = reference;
        }

        @Override
        public Object invoke() {
            // The weak reference is read twice here; either read may find the presenter collected,
            // and then nothing is cancelled.
            AcceptancePresenter presenter = (AcceptancePresenter) reference.get();
            ScreenPresenter screen = (AcceptancePresenter) reference.get();
            Session session = null;
            if (screen != null) {
                session = screen.session;
            }
            if (!(presenter == null || session == null)) {
                AcceptanceListener listener = presenter.listener;
                // The callback holds this action rather than the presenter and resolves the same
                // weak reference when it runs.
                CancelCallback callback = new CancelCallback(this);
                listener.cancelRide(presenter, session, callback);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to the view's onPhotosChanged: forwards the photos list and the view's onCameraDone to
     * listener.takePhotos, wrapped in a CameraStartHandler.
     */
    public static final class CameraHandler extends Lambda implements Function2 {

        public final WeakReference reference;

        public CameraHandler(WeakReference reference) {
            super(2);
            this.reference = reference;
        }

        @Override
        public Object invoke(Object first, Object second) {
            List photos = (List) first;
            Function1 onCameraDone = (Function1) second;
            // Both arguments are required; a null one makes checkNotNullParameter throw, naming
            // the argument.
            if (photos == null) {
                Intrinsics.checkNotNullParameter(null, "photos");
                throw null;
            } else if (onCameraDone == null) {
                Intrinsics.checkNotNullParameter(null, "onCameraDone");
                throw null;
            } else {
                AcceptancePresenter presenter = (AcceptancePresenter) reference.get();
                if (presenter != null) {
                    Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return@onAcceptStateCamera");
                    AcceptanceListener listener = presenter.listener;
                    CameraStartHandler callback = new CameraStartHandler(this, onCameraDone);
                    // 8 is the maxPhotos limit handed to the camera; a collected presenter means
                    // the camera is not opened.
                    listener.takePhotos(presenter, photos, 8, callback);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to the view's onNext with the step the view reports; nothing happens when the
     * presenter or its session is gone.
     */
    public static final class StepChangeHandler extends Lambda implements Function1 {

        public final WeakReference reference;

        public StepChangeHandler(WeakReference reference) {
            super(1);
            this.reference = reference;
        }

        @Override
        public Object invoke(Object value) {
            Step step = (Step) value;
            AcceptancePresenter presenter = (AcceptancePresenter) reference.get();
            Session session = null;
            if (presenter != null) {
                session = presenter.session;
            }
            if (!(presenter == null || session == null)) {
                // Branch order matters: the certificate check comes before starting the ride, so a
                // terminal step with the certificate answered false opens the dialog instead,
                // while an unanswered (null) certificate does not match false. Example: accepted
                // false, view answer false and PhotoTipStep give the dialog with choice 0; with
                // accepted true, getCertificateSelected is true and the ride starts.
                if ((step != null && step.terminal) && Intrinsics.areEqual(presenter.getCertificateSelected(), Boolean.valueOf(false))) {
                    presenter.listener.showCertificateDialog(presenter, session, new CertificateChoice(0, this));
                } else if ((step instanceof Step.OptionsStep) && Intrinsics.areEqual(presenter.getCertificateSelected(), Boolean.valueOf(false))) {
                    // On the options step the same false answer opens the dialog with first
                    // argument 1, telling it apart from the terminal case.
                    presenter.listener.showCertificateDialog(presenter, session, new CertificateChoice(1, this));
                } else if (step != null && step.terminal) {
                    // Photos are uploaded before the listener is told to start the ride.
                    AcceptancePresenter.sendPhotos(presenter);
                    presenter.listener.startRide(presenter, session);
                } else if (step instanceof Step.PhotosStep) {
                    // Leaving the photos step sets status from the photos taken.
                    presenter.onPhotosChanged();
                    presenter.expandToFooter();
                } else {
                    // The confirm step and any other non-terminal step just reopen the panel to
                    // the footer, handing it a MeasureContentAction that advances the step.
                    presenter.expandToFooter();
                }
            }
            return Unit.INSTANCE;
        }
    }

    // Tag 0: more, 1: read, 2: fast accept, 3: layout changed.
    public static final class AcceptanceActions extends Lambda implements Function0 {
        public final int tag;
        public final Object ref;

        public AcceptanceActions(int tag, Object ref) {
            super(0);
            this.tag = tag;
            this.ref = ref;
        }

        @Override
        public final Object invoke() {
            int i = this.tag;
            if (i != 0) {
                Session session = null;
                if (i == 1) {
                    AcceptancePresenter insurancePresenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    // The insurance choice is saved before the document opens; a collected
                    // presenter saves null.
                    UserPreferences.instance.setHasInsurance(insurancePresenter != null ? insurancePresenter.getInsuranceSelected() : null);
                    AcceptancePresenter presenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    ScreenPresenter screen = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    if (screen != null) {
                        session = screen.session;
                    }
                    if (!(presenter == null || session == null)) {
                        ScreenActivity activity = presenter.listener.getActivity();
                        if (activity != null) {
                            // Opens a document screen for the current session on the activity from
                            // the listener.
                            activity.showScreen(new DocScreen(activity, false, session), true);
                        }
                    }
                    return Unit.INSTANCE;
                } else if (i == 2) {
                    AcceptancePresenter acceptedPresenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    if (acceptedPresenter != null) {
                        // accepted is set before startRide, so getStatus and the selection getters
                        // already report the all-accepted values when the listener is called.
                        AcceptancePresenter.setAccepted(acceptedPresenter, true);
                    }
                    AcceptancePresenter presenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    if (presenter != null) {
                        Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return");
                        Session current = presenter.session;
                        if (current != null) {
                            // Only reported when a session exists, unlike the event in tag 0,
                            // which is reported even with the presenter gone.
                            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.AcceptanceAcceptAll, null, null, null, 14);
                            presenter.listener.startRide(presenter, current);
                        }
                    }
                    return Unit.INSTANCE;
                } else if (i == 3) {
                    AcceptancePresenter presenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                    if (presenter != null) {
                        Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return@onLayoutChanged");
                        // Reopens the panel only while this presenter's view is the one the panel
                        // currently holds, so layout changes in a detached view are ignored.
                        if (Intrinsics.areEqual(presenter.contentView, presenter.getRootView().getScroll().getView())) {
                            presenter.getRootView().getScroll().open(app.accept.views.NoOpAction.INSTANCE, false, null, null, app.accept.views.NoOpAction.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                } else {
                    // Any tag outside 0 to 3 throws.
                    throw null;
                }
            } else {
                AcceptancePresenter rejectedPresenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                if (rejectedPresenter != null) {
                    // More clears accepted, reports AcceptanceAcceptBut and opens the panel
                    // through expandScroll.
                    AcceptancePresenter.setAccepted(rejectedPresenter, false);
                }
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.AcceptanceAcceptBut, null, null, null, 14);
                AcceptancePresenter presenter = (AcceptancePresenter) ((WeakReference) this.ref).get();
                if (presenter != null) {
                    presenter.expandScroll();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Handed to the panel by expandScroll; when run, it puts the view back on a fresh PhotosStep.
     */
    public static final class ResetStepAction extends Lambda implements Function0 {

        public final WeakReference reference;

        public ResetStepAction(WeakReference reference) {
            super(0);
            this.reference = reference;
        }

        @Override
        public Object invoke() {
            AcceptancePresenter presenter = (AcceptancePresenter) reference.get();
            if (presenter != null) {
                AcceptView view = presenter.contentView;
                if (view != null) {
                    view.showStep(new Step.PhotosStep());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handed to the panel by expandToFooter; when run, it moves the view from its current step to
     * the next one.
     */
    public static final class MeasureContentAction extends Lambda implements Function0 {

        public final WeakReference reference;

        public MeasureContentAction(WeakReference reference) {
            super(0);
            this.reference = reference;
        }

        @Override
        public Object invoke() {
            AcceptancePresenter presenter = (AcceptancePresenter) reference.get();
            if (presenter != null) {
                Intrinsics.checkExpressionValueIsNotNull(presenter, "ref.get() ?: return@measureContent");
                Step currentStep = presenter.contentView.getCurrentStep();
                // Photos lead to options, options to confirmation when the car has a registrator, otherwise to the final step.
                Step step;
                if (currentStep instanceof Step.PhotosStep) {
                    Session current = presenter.session;
                    step = new Step.OptionsStep(current != null && current.hasChildSeat());
                } else {
                    boolean options = currentStep instanceof Step.OptionsStep;
                    Session current = presenter.session;
                    // Worked cases: PhotosStep with a child-seat session gives OptionsStep(true);
                    // OptionsStep with a registrator gives ConfirmStep; OptionsStep without one or
                    // with no session, and ConfirmStep, both give PhotoTipStep, as does any other
                    // step.
                    if (options && current != null && current.hasCarRegistrator()) {
                        step = new Step.ConfirmStep();
                    } else {
                        step = options ? new Step.PhotoTipStep() : currentStep instanceof Step.ConfirmStep ? new Step.PhotoTipStep() : new Step.PhotoTipStep();
                    }
                }
                presenter.contentView.showStep(step);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Each argument is required; they are checked in order and the first null one throws before
     * any field is set.
     */
    public AcceptancePresenter(Context context, BaseScreen parent, ScrollController root, Session session, AcceptanceListener listener) {
        super(parent);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        } else if (session == null) {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        } else if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            this.root = root;
            this.listener = listener;
            this.status = AcceptanceStatus.Ok;
            this.photos = new ArrayList<>();
            this.timer = new Throttler(null, 1);
            // The view gets the car, whether it has a registrator, and the same photos list the
            // presenter reads.
            this.contentView = new AcceptView(context, null, session.car, session.hasCarRegistrator(), this.photos, 2);
            // The callbacks below hold only this weak reference, not the presenter itself.
            WeakReference weakRef = new WeakReference(this);
            // The panel starts fully opened, with no preview height and no badge.
            this.root.getScroll().setStartState(HeaderSlideView.PanelState.Opened);
            this.root.getScroll().setPreviewHeight(0);
            this.root.getScroll().setBadge((Integer) null);
            this.contentView.setOnMore(new AcceptanceActions(0, weakRef));
            this.contentView.setOnRead(new AcceptanceActions(1, weakRef));
            this.contentView.setOnCancel(new CancelAction(weakRef));
            this.contentView.setOnFast(new AcceptanceActions(2, weakRef));
            this.contentView.setOnNext(new StepChangeHandler(weakRef));
            this.contentView.setOnPhotosChanged(new CameraHandler(weakRef));
            this.contentView.setOnLayoutChanged(new AcceptanceActions(3, weakRef));
            initialized = true;
        }
    }

    /**
     * Called on the terminal step and from CancelCallback; uploads the shared photos list under
     * the session id, and skips the upload when there is no session or id. An empty list is still
     * passed on.
     */
    public static final void sendPhotos(AcceptancePresenter acceptancePresenter) {
        Iterable items = acceptancePresenter.photos;

        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (TempFileHandle photo : (Iterable<TempFileHandle>) items) {
            paths.add(photo.file.getAbsolutePath());
        }

        // Absolute paths are sent in the order the photos were added.
        // The photos go up under the session's id, the object they belong to.
        Session session = acceptancePresenter.getSession();
        String sessionId = session != null ? session.getSessionId() : null;
        if (sessionId != null) {
            ApiConfig.INSTANCE.uploadPhotos(acceptancePresenter.photos, sessionId);
        }
    }

    /** New damage photos on the photos step: with any photo, the car is accepted with issues. */
    public final void onPhotosChanged() {
        this.status = this.photos.isEmpty() ? AcceptanceStatus.Ok : AcceptanceStatus.OkWithIssues;
    }

    public static final void setAccepted(AcceptancePresenter acceptancePresenter, boolean accepted) {
        acceptancePresenter.accepted = accepted;
    }

    public final void expandScroll() {
        this.root.getScroll().open(new ResetStepAction(new WeakReference(this)), true, null, Integer.valueOf(0), app.accept.views.NoOpAction.INSTANCE);
    }

    public final AcceptanceStatus getStatus() {
        // Fast accept overrides the photo-based status: with accepted true this is Ok even if
        // damage photos exist.
        if (this.accepted) {
            return AcceptanceStatus.Ok;
        }
        return this.status;
    }

    public final Boolean getCertificateSelected() {
        // May return null when the view has no answer yet; StepChangeHandler only treats false as
        // a refusal.
        return this.accepted ? Boolean.valueOf(true) : this.contentView.getCertificateSelected();
    }

    public final Boolean getChildSeatSelected() {
        Session current = this.session;
        // Example: accepted with a child-seat session gives true; accepted without a child seat,
        // or not accepted, falls back to the view's answer.
        return (current == null || !current.hasChildSeat() || !this.accepted) ? this.contentView.getChildSeatSelected() : Boolean.valueOf(true);
    }

    public final Boolean getCachedSelected() {
        return this.cachedSelected;
    }

    public final Boolean getInsuranceSelected() {
        // Read by the read action, which stores the result in UserPreferences.
        return this.accepted ? Boolean.valueOf(true) : this.contentView.getInsuranceSelected();
    }

    public final ScrollController getRootView() {
        return this.root;
    }

    public final void expandToFooter() {
        // Opens the panel to the footer height the view measured, with a MeasureContentAction that
        // advances the step.
        this.root.getScroll().open(new MeasureContentAction(new WeakReference(this)), true, Integer.valueOf(this.contentView.getMeasuredFooterHeight()), null, app.accept.views.NoOpAction.INSTANCE);
    }

    public final void updateTitle() {
        Pair title;
        Session current = this.session;
        // Free time above 0.01 shows a countdown tinted blue_state; otherwise the total price is
        // shown, tinted in_accept_pay, with an empty string when the price is null.
        if ((current != null ? current.getFreeTime() : 0.0d) > 0.01d) {
            Session freeTimeSession = this.session;
            // Truncated to whole seconds and clamped at 0. Example: 125.7 gives 125, so 5 seconds
            // and 2 minutes, formatted as " 2:05" since %2d pads the minutes to two places.
            int max = Math.max(freeTimeSession != null ? (int) freeTimeSession.getFreeTime() : 0, 0);
            // Remaining free time as minutes and seconds.
            Object[] args = new Object[2];
            int seconds = max % 60;
            args[0] = (max - seconds) / 60;
            args[1] = seconds;
            String text = ViewUtilsKt.format(args, args.length, "%2d:%02d", "java.lang.String.format(format, *args)");
            title = new Pair(text, R.color.blue_state);
        } else {
            Session priceSession = this.session;
            String price;
            if (priceSession != null) {
                price = priceSession.getTotalPriceHr();
            } else {
                price = null;
            }
            String shown = price == null ? "" : price;
            title = new Pair(shown, R.color.in_accept_pay);
        }
        String valueText = (String) title.getFirst();
        int tintRes = ((Number) title.getSecond()).intValue();
        HeaderSlideView scroll = this.root.getScroll();
        // The header always reads the accept_car string; only the value text and tint change
        // between the two cases.
        String headerText = this.contentView.getContext().getString(R.string.accept_car);
        Intrinsics.checkExpressionValueIsNotNull(headerText, "view.context.getString(R.string.accept_car)");
        scroll.setHeaderText(headerText);
        this.root.getScroll().setValueText(valueText);
        HeaderSlideView scroll2 = this.root.getScroll();
        Context context = this.contentView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        scroll2.setTint(ViewUtilsKt.getColorCompat(context, tintRes));
    }

    /**
     * Each new session redraws the header title.
     */
    @Override
    public void setSession(Session session) {
        super.setSession(session);
        updateTitle();
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public ViewStyle getRouter() {
        return this.contentView;
    }

    /**
     * Schedules the superclass refresh and hands the timer a TickHandler with a 1000 ms interval.
     */
    @Override
    public void refreshIfNeeded() {
        // Counts the free time down once a second.
        final class TickHandler extends Lambda implements Function1 {
            public TickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object tick) {
                ((Number) tick).longValue();
                Session current = AcceptancePresenter.this.session;
                if (current != null) {
                    // Free time drops by one per tick and can go below zero; once it is 0.01 or
                    // less, updateTitle shows the price.
                    current.setFreeTime(current.getFreeTime() - 1.0f);
                }
                AcceptancePresenter.this.updateTitle();
                return Unit.INSTANCE;
            }
        }

        scheduleRefresh();
        this.timer.throttle(1000L, new TickHandler());
    }

    @Override
    public void cancelRefresh() {
        super.cancelRefresh();
        // Also drops any pending tick, so the title stops counting down.
        this.timer.cancelPending();
    }
}
