/*
 * Supplies support contact details, number formats, absolute URLs and the HTTP user agent. The
 * phone, the survey link and the support bot name each use the non-blank value from the current
 * AppPrefs session's support info and fall back to a fixed default otherwise. The user agent is
 * built once, on first use of UserAgentHolder, from AppPrefs values and the device's build fields.
 * AppPrefs must therefore already hold the app id and version by that first use.
 */
package app.drive.common;

import android.net.Uri;
import android.os.Build;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;

import d.i.a.b.e.r.f;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class SupportHelper {
    public static final SupportHelper INSTANCE = new SupportHelper();
    /**
     * Dot as decimal separator, no grouping and up to nine fraction digits: 1234.5 formats as
     * "1234.5" and 2.0 as "2".
     */
    public static final DecimalFormat amountFormat = new DecimalFormat("###.#########", new DecimalFormatSymbols(Locale.US));
    public static final DecimalFormat wholeFormat;

    static {
        new DecimalFormat("#", new DecimalFormatSymbols(new Locale("ru", "RU")));
        // Rounds to a whole number with DecimalFormat's default half-even rounding: 2.5 gives "2"
        // and 3.5 gives "4".
        wholeFormat = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
    }

    public final DecimalFormat getAmountFormat() {
        return amountFormat;
    }

    public final DecimalFormat getWholeFormat() {
        return wholeFormat;
    }

    public final String getUserAgent() {
        return UserAgentHolder.INSTANCE.getUserAgent();
    }

    public final String buildUserAgent(String model, String manufacturer, String releaseVersion) {
        String device;
        if (model == null) {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        } else if (manufacturer == null) {
            Intrinsics.checkNotNullParameter(null, "manufacturer");
            throw null;
        } else if (releaseVersion != null) {
            // The prefix check is case-sensitive, so model "Acme X1" with manufacturer "Acme"
            // gives "Acme X1", while manufacturer "acme" gives "Acme Acme X1".
            if (StringsKt.startsWith(model, manufacturer, false)) {
                device = StringsKt.capitalize(model);
            } else {
                device = StringsKt.capitalize(manufacturer) + " " + model;
            }
            // E.g. app id "drive", version "1.2", code 34 and release "11" give "drive/1.2.34
            // (Acme X1; Android 11)".
            return AppPrefs.INSTANCE.getAppId() + "/" + AppPrefs.INSTANCE.getVersionName() + "." + AppPrefs.INSTANCE.getVersionCode() + " (" + device + "; Android " + releaseVersion + ")";
        } else {
            Intrinsics.checkNotNullParameter(null, "releaseVersion");
            throw null;
        }
    }

    public final DecimalFormatSymbols getRussianFormatSymbols() {
        return new DecimalFormatSymbols(new Locale("ru", "RU"));
    }

    public final String getSupportPhone() {
        String phone;
        Session session = AppPrefs.INSTANCE.getSession();
        if (session != null) {
            Session.SupportInfo info = session.info;
            if (!(info == null || (phone = info.getPhone()) == null || StringsKt.isBlank((CharSequence) phone))) {
                return phone;
            }
        }
        Session session2 = AppPrefs.INSTANCE.getSession();
        Car car = session2 != null ? session2.car : null;
        // With no non-blank session phone, the second fixed number is used only when the session
        // has a car whose boolean car check returns true; otherwise, including when there is no
        // session, the first is used.
        if (car == null || !car.isPorsche()) {
            return "+7 000 000\u201300\u201300";
        }
        return "8 800 000-00-00";
    }

    public final Uri getSupportSurveyUri() {
        String feedback;
        String surveyUrl = "https://forms.example/surveys/6149/";
        Session session = AppPrefs.INSTANCE.getSession();
        if (session != null) {
            Session.SupportInfo info = session.info;
            if (!(info == null || (feedback = info.getFeedback()) == null || StringsKt.isBlank((CharSequence) feedback))) {
                surveyUrl = feedback;
            }
        }
        // A non-blank feedback link from the session replaces the fixed survey address before it
        // is passed to f.j.
        return f.j(surveyUrl);
    }

    public final String getSupportBotName() {
        String telegram;
        Session session = AppPrefs.INSTANCE.getSession();
        if (session != null) {
            Session.SupportInfo info = session.info;
            if (!(info == null || (telegram = info.getTelegram()) == null || StringsKt.isBlank((CharSequence) telegram))) {
                return telegram;
            }
        }
        return "ExampleSupportBot";
    }

    public final String toAbsoluteUrl(String path) {
        String url;
        if (path != null) {
            // Anything starting with "http" (case-sensitive) counts as absolute, which also covers
            // "https". Other paths are appended to the fixed base as given, so "/cars" gets the
            // base plus "/cars" and "cars" gets no slash added.
            if (StringsKt.startsWith(path, "http", false)) {
                url = path;
            } else {
                url = "https://carsharing.example/api" + path;
            }
            return url;
        }
        Intrinsics.checkNotNullParameter(null, "str");
        throw null;
    }

    public static final class UserAgentHolder {
        public static final UserAgentHolder INSTANCE = new UserAgentHolder();
        public static final String userAgent;

        static {
            // Runs once, when UserAgentHolder is first loaded; later AppPrefs changes do not alter
            // the cached string.
            SupportHelper supportHelper = SupportHelper.INSTANCE;
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "Build.MODEL");
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.MANUFACTURER");
            String releaseVersion = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(releaseVersion, "Build.VERSION.RELEASE");
            userAgent = supportHelper.buildUserAgent(model, manufacturer, releaseVersion);
        }

        public final String getUserAgent() {
            return userAgent;
        }
    }
}
