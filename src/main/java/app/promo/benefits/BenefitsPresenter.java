/*
 * Connects the benefits view's click sources to actions and owns the background load job. onBind
 * installs handlers on the bound view's relays and subscribes to toolbar clicks. onUnbind cancels
 * whatever job BenefitsScreen.onStart last stored in loadJob.
 */
package app.promo.benefits;

import d.a.a.a.ids.binding.ViewBinding;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SessionRequestHandler;

public final class BenefitsPresenter extends ViewBinding {
    /**
     * Set by BenefitsScreen.onStart and replaced on each start. It stays null until the first
     * start, which onUnbind allows for.
     */
    public kotlinx.coroutines.Job loadJob;
    /**
     * HtmlAction and UrlAction cast this to BenefitsScreen, so it must be one for their clicks to
     * work.
     */
    public final BenefitsView navigator;

    public BenefitsPresenter(BenefitsView benefitsView) {
        if (benefitsView != null) {
            this.navigator = benefitsView;
        } else {
            Intrinsics.checkNotNullParameter(null, "navigator");
            throw null;
        }
    }

    @Override
    public void onBind(Object view) {
        BenefitsViewContract benefitsViewContract = (BenefitsViewContract) view;
        if (benefitsViewContract != null) {
            // Assumes the bound contract is a BenefitsView2, as BenefitsScreen binds. Any other
            // implementation fails with ClassCastException here.
            BenefitsView2 benefitsView = (BenefitsView2) benefitsViewContract;
            // The same handler type serves promo code clicks and toolbar navigation, told apart by
            // the first argument, 0 or 1.
            benefitsView.addPromocodeClicks.callback = new SessionRequestHandler(0, this);
            benefitsView.cardExtraInfoClicks.callback = new HtmlAction(this);
            benefitsView.cardDescriptionUrlClicks.callback = new UrlAction(this);
            benefitsView.toolbarNavigationClicks.subscribe(new SessionRequestHandler(1, this));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public void onUnbind(Object view) {
        if (((BenefitsViewContract) view) != null) {
            kotlinx.coroutines.Job job = this.loadJob;
            if (job != null) {
                // The job is cancelled but not cleared. Cancelling a job that has already finished
                // has no effect.
                job.cancel((CancellationException) null);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
