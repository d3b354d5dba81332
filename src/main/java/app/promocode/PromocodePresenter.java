/*
 * Drives the promocode screen while a view is bound. onBind reads the clipboard to decide whether
 * paste is offered, listens for clipboard changes and subscribes the paste, scan and activate
 * handlers to the layout. onUnbind removes the listener, hides loading and cancels the running
 * request. Activation and the follow-up discounts reload share activationJob, so only the request
 * launched last can be cancelled through it. The hud must be a BaseScreen and the navigator a
 * PromoCodeActivationScreen at runtime, because both are cast.
 */
package app.promocode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.api.CoreService;
import app.benefits.coroutines.BenefitsRequest;
import app.benefits.coroutines.BenefitsResultMapper;
import app.benefits.coroutines.Dependencies;
import d.a.a.a.ids.binding.ViewBinding;
import app.offer.order.OrderMarker;
import app.resources3.Benefits;
import app.screens.doc.BaseScreen;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import okhttp3.Request;

/**
 * Presenter of the promocode activation screen: clipboard paste, scanning and activation.
 */
public final class PromocodePresenter extends ViewBinding {
    /**
     * Set by ActivateClickHandler and by loadDiscounts. It stays null until the first request is
     * launched.
     */
    public Job activationJob;

    /**
     * Plain text of the first clipboard item, or null when there is none. PasteClickHandler reads
     * it.
     */
    public String pastedText;
    public final Context context;
    public final OrderMarker hud;
    public final PromocodeNavigator navigator;
    /**
     * May be null, and each use checks it first.
     */
    public final ClipboardManager clipboardManager;
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * The orderMarker argument becomes hud. Each argument must be non-null, or
     * checkNotNullParameter throws.
     */
    public PromocodePresenter(Context context, OrderMarker orderMarker, PromocodeNavigator navigator) {

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (orderMarker == null) {
            Intrinsics.checkNotNullParameter(null, "hudManager");
            throw null;
        }
        if (navigator == null) {
            Intrinsics.checkNotNullParameter(null, "navigator");
            throw null;
        }
        this.context = context;
        this.hud = orderMarker;
        this.navigator = navigator;
        this.clipboardManager = d.i.a.b.e.r.f.f(this.context);
        this.clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public final void onPrimaryClipChanged() {
                // Each clipboard change re-reads the current primary clip and updates the paste
                // button.
                PromocodePresenter.this.updatePasteVisibility(PromocodePresenter.this.clipboardManager != null ? PromocodePresenter.this.clipboardManager.getPrimaryClip() : null);
            }
        };
    }

    /**
     * Gives ScanClickHandler access to the private navigator field.
     */
    public static final PromocodeNavigator access$getNavigator$p(PromocodePresenter presenter) {
        return presenter.navigator;
    }

    /** Remembers the clipboard text and shows the paste button only when there is some. */
    public final void updatePasteVisibility(ClipData clipData) {
        CharSequence charSequence = null;
        // Only the first item is used, and only when the clip is described as text/plain. An image
        // clip or an empty clipboard gives null.
        CharSequence clipText = (clipData == null || clipData.getItemCount() <= 0 || !clipData.getDescription().hasMimeType("text/plain")) ? null : clipData.getItemAt(0).getText();
        if (clipText != null) {
            charSequence = clipText.toString();
        }
        this.pastedText = (String) charSequence;
        Object view = requireView();
        String pasted = this.pastedText;
        boolean empty = true;
        // An empty string counts like null, so a copied empty text hides the paste button.
        if (pasted != null && pasted.length() != 0) {
            empty = false;
        }
        ((PromocodeLayout) view).pasteButton.setVisibility(empty ^ true ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The paste button is set from the current clip before the listener is added, so it is right
     * even if the clipboard never changes while the screen is open.
     */
    @Override
    public void onBind(Object view) {
        PromocodeView promocodeView = (PromocodeView) view;
        if (promocodeView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        ClipData primaryClip = this.clipboardManager != null ? this.clipboardManager.getPrimaryClip() : null;
        updatePasteVisibility(primaryClip);
        if (this.clipboardManager != null) {
            this.clipboardManager.addPrimaryClipChangedListener(this.clipListener);
        }
        PromocodeLayout promocodeLayout = (PromocodeLayout) promocodeView;
        promocodeLayout.pasteClicks.subscribe(new PasteClickHandler(this, promocodeView));
        promocodeLayout.scanClicks.subscribe(new ScanClickHandler(this));
        promocodeLayout.activateClicks.subscribe(new ActivateClickHandler(this, promocodeView));
    }

    /**
     * Removing the listener stops clipboard changes from reaching updatePasteVisibility after
     * unbinding. Cancelling the job stops whichever request is still running.
     */
    @Override
    public void onUnbind(Object view) {
        if (((PromocodeView) view) == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (this.clipboardManager != null) {
            this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        }
        ((BaseScreen) this.hud).hideLoading();
        Job job = this.activationJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    /** Reloads the discounts after a successful activation and then closes the screen. */
    public final void loadDiscounts() {

        // The benefits value passed in is ignored. Every call shows success and closes the screen.
        final class DiscountsHandler extends Lambda implements Function1 {
            DiscountsHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ((BaseScreen) PromocodePresenter.this.hud).showSuccess();
                ((PromoCodeActivationScreen) PromocodePresenter.this.navigator).closeScreen();
                return Unit.INSTANCE;
            }
        }
        Function1<Benefits, Unit> handler = new DiscountsHandler();
        Benefits benefits = Dependencies.store;
        // A non-null store means success is shown and the screen is closed at once, before the
        // request below is launched.
        if (benefits != null) {
            handler.invoke(benefits);
        }
        okhttp3.Request.Builder request = d.i.a.b.e.r.f.d(CoreService.buildUrl(CoreService.instance, "/user_app/promo/discounts", null, 1));
        BenefitsResultMapper benefitsResultMapper = BenefitsResultMapper.INSTANCE;
        // Storing this job in activationJob lets onUnbind cancel the discounts request as well.
        this.activationJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BenefitsRequest(request, true, true, (byte) 1, benefitsResultMapper, null, handler));
    }
}
