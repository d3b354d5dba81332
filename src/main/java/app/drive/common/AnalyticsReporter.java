/*
 * Sends named analytics events to the metrics library, with an optional status, an optional reason
 * and extra attributes. Callers pass an AnalyticsEventName, usually a DriveEvent constant, and any
 * of the optional values. reportEvent merges them into one attribute map and hands it to
 * YandexMetrica.reportEvent. The $default bridge lets callers leave out the optional arguments by
 * setting bits in a mask. A null event or a null event name ends in a throw, and any other failure
 * while building or sending the event is swallowed.
 */
package app.drive.common;

import app.accounts.Metrica;
import com.yandex.metrica.IIdentifierCallback;
import com.yandex.metrica.YandexMetrica;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsReporter {
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    /**
     * Static slot for an identifier callback such as DeviceIdCallback; nothing in this class reads
     * it.
     */
    public static IIdentifierCallback identifierCallback;

    /**
     * Bits 2, 4 and 8 of defaultsMask mark status, reason and map as omitted; the event itself is never
     * defaulted.
     */
    public static void reportEvent$default(AnalyticsReporter analyticsReporter, AnalyticsEventName analyticsEventName, ReportStatus reportStatus, ReportReason reportReason, Map map, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            reportStatus = null;
        }
        if ((defaultsMask & 4) != 0) {
            reportReason = null;
        }
        if ((defaultsMask & 8) != 0) {
            map = null;
        }
        analyticsReporter.reportEvent(analyticsEventName, reportStatus, reportReason, map);
    }

    /**
     * A null event and an event whose getValue() is null both throw before anything is sent; every
     * other failure is caught.
     */
    public final void reportEvent(AnalyticsEventName analyticsEventName, ReportStatus reportStatus, ReportReason reportReason, Map<String, ? extends Object> map) {
        if (analyticsEventName == null) {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
        String value = analyticsEventName.getValue();
        if (value != null) {
            try {
                // Caller attributes are copied first, so a caller key "status" or "reason" is
                // replaced by an explicit status or reason argument; e.g. a map {status=x} with
                // Success yields {status=success}.
                Map hashMap = new HashMap();
                if (map != null) {
                    for (Map.Entry entry : map.entrySet()) {
                        hashMap.put((String) entry.getKey(), entry.getValue());
                    }
                }
                if (reportStatus != null) {
                    hashMap.put("status", reportStatus.getValue());
                }
                if (reportReason != null) {
                    // reportReason must be a SessionEndReason; any other type fails this cast and
                    // the event is not sent.
                    hashMap.put("reason", ((Metrica.SessionEndReason) reportReason).getValue());
                }
                // Any Throwable from the copy, the cast or the send is dropped, so the event is
                // simply lost and the caller never learns of it.
                YandexMetrica.reportEvent(value, hashMap);
            } catch (Throwable unused) {
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
    }

    public enum DriveEvent implements AnalyticsEventName {
        MapMarkerTap("map_marker_tap"),
        CarCardShowed("car_card_showed"),
        FirstRide("success_first_trip"),
        MenuSupportTelegram("menu_support_telegram"),
        MenuSupportPhone("menu_support_phone"),
        MenuSupportEmail("menu_support_email"),
        WelcomeShown("welcome_shown"),
        WelcomeStartTapped("welcome_start_tapped"),
        WelcomePhoneVerified("welcome_phone_verified"),
        MenuItemInst("menu_item_inst"),
        WelcomeAmAuthing("welcome_am_authing"),
        PhotoUploadError("photo_upload_error"),
        TransportationTapped("transportation_tapped");
        
        public final String value;

        DriveEvent(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return this.value;
        }
    }

    public interface AnalyticsEventName {
        String getValue();
    }

    public enum ReportStatus {
        Success("success"),
        Fail("fail"),
        Cancel("cancel");
        
        public final String value;

        ReportStatus(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public interface ReportReason {
    }
}
