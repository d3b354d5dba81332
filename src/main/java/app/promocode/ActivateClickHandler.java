/*
 * Handles a tap on the activate button. It shows loading on the presenter's hud, cancels the
 * presenter's earlier request and launches an activation request on the IO dispatcher in
 * GlobalScope. The new Job goes back into presenter.activationJob, the field that onUnbind and
 * loadDiscounts also use. The request's result goes to an ActivationResultHandler built from the
 * same presenter and view.
 */
package app.promocode;

import app.api.ApiResult;
import app.api.CoreService;
import app.benefits.coroutines.ActivatePromocodeRequest;
import app.benefits.coroutines.ErrorResponseMapper;
import app.screens.doc.BaseScreen;

import kotlinx.coroutines.Dispatchers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import okhttp3.Request;

/**
 * Sends the entered promocode for activation, cancelling any running request.
 */
public final class ActivateClickHandler extends Lambda implements Function1 {
    public final PromocodePresenter presenter;
    public final PromocodeView view;

    public ActivateClickHandler(PromocodePresenter presenter, PromocodeView view) {
        super(1);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        // The value is the entered text. A null value makes checkNotNullParameter throw before any
        // request starts.
        String promocode = (String) value;
        if (promocode == null) {
            Intrinsics.checkNotNullParameter(null, "promocode");
            throw null;
        }
        PromocodePresenter promocodePresenter = this.presenter;
        PromocodeView promocodeView = this.view;
        ((BaseScreen) promocodePresenter.hud).showLoading();
        // Cancelling first keeps a repeated tap from leaving the earlier request running beside
        // the new one.
        Job job = promocodePresenter.activationJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        Function1<ApiResult, Unit> handler = new ActivationResultHandler(promocodePresenter, promocodeView);
        // The code is URL-encoded as UTF-8, so AB 12&x is sent as AB+12%26x and cannot add further
        // query parameters.
        okhttp3.Request.Builder request = d.i.a.b.e.r.f.d(CoreService.buildUrl(CoreService.instance, "/user_app/promo/accept?code=" + encodeQueryValue(promocode), null, 1));
        ErrorResponseMapper errorResponseMapper = ErrorResponseMapper.INSTANCE;
        promocodePresenter.activationJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivatePromocodeRequest(request, true, true, (byte) 1, errorResponseMapper, null, handler));
        return Unit.INSTANCE;
    }

    /**
     * Every Java platform must support UTF-8, so the wrapped exception is not expected in
     * practice.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
