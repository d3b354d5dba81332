/*
 * Turns the result of an activation request into screen changes. A null result ends in a toast, a
 * failed one in an inline error message, and a successful one hands over to
 * presenter.loadDiscounts.
 */
package app.promocode;

import android.view.View;
import android.widget.Toast;

import app.api.ApiResult;
import app.resources3.StringIds;
import app.screens.doc.BaseScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the outcome of a promocode activation request.
 */
public final class ActivationResultHandler extends Lambda implements Function1 {
    public final PromocodePresenter presenter;
    public final PromocodeView view;

    public ActivationResultHandler(PromocodePresenter presenter, PromocodeView view) {
        super(1);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        ApiResult apiResult = (ApiResult) value;
        // A null result counts as a network failure. The loading indicator is hidden and a short
        // toast is shown instead of the inline error view.
        if (apiResult == null) {
            ((BaseScreen) presenter.hud).hideLoading();
            Toast.makeText(((PromocodeLayout) view).context, StringIds.promocode_activation_error_network, Toast.LENGTH_SHORT).show();
        } else if (!apiResult.success) {
            ((BaseScreen) presenter.hud).hideLoading();
            // The server's error message is shown when present. A missing error or message falls
            // back to the generic activation error string.
            PromocodeView promocodeView = view;
            com.yandex.mobile.drive.model.entity.Error error = apiResult.error;
            String message = error != null ? error.getMessage() : null;
            if (message == null) {
                message = presenter.context.getString(StringIds.promocode_activation_error_generic);
                Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…activation_error_generic)");
            }
            // The view must be a PromocodeLayout, because errorView and context are read from it
            // after a cast.
            PromocodeLayout promocodeLayout = (PromocodeLayout) promocodeView;
            promocodeLayout.errorView.setText(message);
            promocodeLayout.errorView.setVisibility(View.VISIBLE);
        } else {
            // The loading indicator is not hidden on success. loadDiscounts ends with showSuccess
            // and closing the screen.
            presenter.loadDiscounts();
        }
        return Unit.INSTANCE;
    }
}
