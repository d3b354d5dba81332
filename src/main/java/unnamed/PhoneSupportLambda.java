/*
 * Shared support-menu actions that log an analytics event and then contact support. PHONE (kind 0)
 * reports MenuSupportPhone and asks PermissionManager to call the support phone; TELEGRAM (kind 1)
 * reports MenuSupportTelegram and opens the support bot through LinkOpener. The event is reported
 * before the contact step, so it is logged even if that step then fails.
 */
package unnamed;

import app.drive.common.AnalyticsReporter;
import app.drive.common.SupportHelper;
import app.keys.LinkOpener;
import app.keys.PermissionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneSupportLambda extends Lambda<Object> implements Function0<Object> {
    public static final PhoneSupportLambda PHONE = new PhoneSupportLambda(0);
    public static final PhoneSupportLambda TELEGRAM = new PhoneSupportLambda(1);
    public final int kind;

    public PhoneSupportLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // 14 is Kotlin's default-argument mask, binary 1110, so the three parameters after
                // the event take their defaults and the three nulls are only placeholders.
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.MenuSupportPhone, null, null, null, 14);
                PermissionManager.INSTANCE.callPhone(SupportHelper.INSTANCE.getSupportPhone());
                return Unit.INSTANCE;
            case 1:
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, AnalyticsReporter.DriveEvent.MenuSupportTelegram, null, null, null, 14);
                LinkOpener.openTelegram(SupportHelper.INSTANCE.getSupportBotName());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
