/*
 * Completion callback that reports a success or failure analytics event for the card in params,
 * then forwards the result to params.onResult.
 */
package app.accounts;

import app.drive.common.AnalyticsReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DeleteCardCallback params;
    public final Metrica.MetricaEvent callback;

    public AuthResultHandler(DeleteCardCallback params, Metrica.MetricaEvent callback) {
        super(1);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean result) {
        // Only an explicit true counts as success; false or null is reported as a failure with
        // reason "Bad Response", and the original value, null included, is still forwarded.
        if (Intrinsics.areEqual((Object) result, (Object) true)) {
            Wallet.INSTANCE.reportEvent(callback, AnalyticsReporter.ReportStatus.Success, params.cardId, null);
        } else {
            Wallet.INSTANCE.reportEvent(callback, AnalyticsReporter.ReportStatus.Fail, params.cardId, "Bad Response");
        }

        params.onResult.invoke(result);
        return Unit.INSTANCE;
    }

}
