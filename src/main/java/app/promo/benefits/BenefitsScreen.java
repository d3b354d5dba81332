/*
 * Hosts the benefits list as a screen. The constructor inflates the layout, wraps it in
 * BenefitsView2 and binds a BenefitsPresenter to it, so the presenter is ready before any
 * lifecycle call. onStart shows a delayed progress loader, renders any cached benefits at once and
 * starts a fresh request on the IO dispatcher, keeping the job on the presenter. onDestroy
 * unbinds, which cancels that job. The screen also acts as the presenter's navigator, opening
 * promo code activation, links and the deep link.
 */
package app.promo.benefits;

import android.view.LayoutInflater;
import android.view.View;

import app.ScreenActivity;
import app.api.CoreService;
import app.keys.LinkOpener;
import app.resources3.Benefits;
import com.yandex.mobile.drive.R;
import app.benefits.coroutines.BenefitsRequest;
import app.benefits.coroutines.BenefitsResultMapper;
import app.benefits.coroutines.Dependencies;
import app.promocode.PromoCodeActivationScreen;
import app.screens.doc.BaseScreen;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsScreen extends BaseScreen implements BenefitsView {
    public final String deepLink;
    public final BenefitsPresenter presenter;
    public final View view;
    public final BenefitsViewContract viewHolder;

    public BenefitsScreen(ScreenActivity screenActivity, String deepLink) {
        super(screenActivity, null, false, 6);
        if (screenActivity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        this.deepLink = deepLink;
        LayoutInflater layoutInflater = screenActivity.getLayoutInflater();
        // attachToRoot is false, so the container only supplies layout parameters and the inflated
        // view is not added to it here.
        View inflate = layoutInflater.inflate(R.layout.view_benefits, screenActivity.getContainer(), false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "activity.layoutInflater.\u2026ctivity.container, false)");
        this.view = inflate;
        this.viewHolder = new BenefitsView2(this.view);
        this.presenter = new BenefitsPresenter(this);
        // Binding here, once both the view holder and the presenter exist, is what lets onStart
        // call requireView.
        this.presenter.bind(this.viewHolder);
    }

    public void openScreen(String promocode) {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            // With no attached activity, the request is dropped silently.
            activity.showScreen(new PromoCodeActivationScreen(activity, promocode), true);
        }
    }

    public void openUrl(String url) {
        if (url != null) {
            LinkOpener.INSTANCE.openLink(url, false);
        } else {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public void onDestroy() {
        // Unbinding runs onUnbind, which cancels any load started in onStart.
        this.presenter.unbind();
    }

    /**
     * deepLink is final, so a non-null link opens PromoCodeActivationScreen on every onShown.
     */
    @Override
    public void onShown() {
        String link = this.deepLink;
        if (link != null) {
            openScreen(link);
        }
    }

    @Override
    public void onStart() {
        BenefitsPresenter benefitsPresenter = this.presenter;
        BenefitsViewContract requireView = (BenefitsViewContract) benefitsPresenter.requireView();
        ((BenefitsView2) requireView).progressLoader.startWithDelay(600L);
        // Any previous load is cancelled before the new one replaces it in loadJob. Otherwise the
        // older job's reference would be lost and it could no longer be cancelled.
        kotlinx.coroutines.Job job = benefitsPresenter.loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The same builder receives both the cached result and the fresh result, so both reach the
        // view by one path.
        SectionListBuilder callback = new SectionListBuilder(requireView);
        // show already loaded benefits at once, then request fresh ones
        Benefits cached = Dependencies.store;
        if (cached != null) {
            callback.invoke(cached);
        }
        okhttp3.Request.Builder request = d.i.a.b.e.r.f.d(CoreService.buildUrl(CoreService.instance, "/user_app/promo/discounts", null, 1));
        BenefitsResultMapper mapper = BenefitsResultMapper.INSTANCE;
        // Launched in GlobalScope, so its lifetime is not tied to the screen. Only the job stored
        // on the presenter lets onUnbind cancel it.
        benefitsPresenter.loadJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BenefitsRequest(request, true, true, (byte) 1, mapper, null, callback));
    }
}
