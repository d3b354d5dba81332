/*
 * Runnable that refreshes one of two view models. Id 0 works out a background for a
 * BackgroundViewModel and posts its color, asset path and loaded bitmap. Id 1 builds a
 * change-password session URL for the account named in a SuspiciousEnterViewModel's push payload
 * and posts it, or posts an error instead. Results are handed out through postValue on the view
 * models' fields.
 */
package unnamed;

import android.net.Uri;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.VisualProperties;
import com.yandex.strannik.internal.k.request.PassportUrls;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.background.BackgroundLoader;
import com.yandex.strannik.internal.ui.domik.background.BackgroundViewModel;
import com.yandex.strannik.internal.ui.suspicious.SuspiciousEnterViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ViewModelUpdateTask implements Runnable {

    public final int id;
    public final Object target;

    public ViewModelUpdateTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.id;
        // Stays null when neither a solid color nor the dark theme applies.
        Integer backgroundColor = null;
        if (i == 0) {
            BackgroundViewModel backgroundViewModel = (BackgroundViewModel) this.target;
            BackgroundLoader backgroundLoader = backgroundViewModel.backgroundsChooser;
            PassportTheme passportTheme = backgroundViewModel.passportTheme;
            VisualProperties visualProperties = backgroundViewModel.visualProperties;
            // Both checks throw before anything is posted if the view model's theme or visual
            // properties are null.
            Intrinsics.checkNotNullParameter(passportTheme, "passportTheme");
            Intrinsics.checkNotNullParameter(visualProperties, "visualProperties");
            String assetPath = visualProperties.backgroundAssetPath;
            Integer solidColor = visualProperties.backgroundSolidColor;
            // An explicit solid color wins over the theme, so even DARK uses it when one is set.
            // Without one, only DARK gets the resource color, and every other theme leaves null.
            if (solidColor != null) {
                backgroundColor = solidColor;
            } else if (passportTheme == PassportTheme.DARK) {
                backgroundColor = Integer.valueOf(backgroundLoader.context.getResources().getColor(R.color.passport_default_dark_theme_bg));
            }
            BackgroundLoader.BackgroundInfo backgroundInfo = new BackgroundLoader.BackgroundInfo(assetPath, backgroundColor);
            BackgroundViewModel backgroundViewModel2 = (BackgroundViewModel) this.target;
            Integer priority = backgroundInfo.priority;
            // A null priority is posted as -1, so observers always receive an integer.
            backgroundViewModel2.backgroundColor.postValue(Integer.valueOf(priority != null ? priority.intValue() : -1));
            backgroundViewModel2.message.postValue(backgroundInfo.assetPath);
            // loadBitmap runs on the thread executing run(), and its result is posted after the
            // color and asset path.
            backgroundViewModel2.backgroundData.postValue(backgroundViewModel2.backgroundsChooser.loadBitmap(backgroundInfo));
        } else if (i == 1) {
            SuspiciousEnterViewModel suspiciousEnterViewModel = (SuspiciousEnterViewModel) this.target;
            AccountInfo byUid = suspiciousEnterViewModel.accountsRetriever.getAccounts().findByUidValue(suspiciousEnterViewModel.pushPayload.uid);
            if (byUid == null) {
                // No account matches the payload's uid, so this posts an account.not_found error
                // whose message carries the uid, clears progress and stops before any URL is
                // built.
                suspiciousEnterViewModel.resultLiveData.postValue(new EventError("account.not_found", new Exception("Account with uid " + suspiciousEnterViewModel.pushPayload.uid + " not found")));
                suspiciousEnterViewModel.progressLiveData.postValue(Boolean.FALSE);
                return;
            }
            Uid uid = byUid.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "masterAccount.uid");
            Environment environment2 = uid.environment;
            // Frontend URLs are chosen by the account's environment, while the close-webview URL
            // and the domain depend only on the locale.
            PassportUrls frontendClient = suspiciousEnterViewModel.environmentRegistry.urlsFor(environment2);
            Intrinsics.checkNotNullExpressionValue(frontendClient, "clientChooser.getFrontendClient(environment)");
            Locale locale = com.yandex.strannik.internal.ui.base.UiUtil.getCurrentLocale(suspiciousEnterViewModel.application);
            try {
                // The password path is appended unencoded after the locale's base URL, and retpath
                // is added as an encoded query parameter set to the close-webview URL.
                String build = Uri.parse(frontendClient.buildLocalUrl(locale)).buildUpon().appendEncodedPath("profile/password").appendQueryParameter("retpath", PassportUrls.getCloseWebviewUrl(locale)).toString();
                String url = suspiciousEnterViewModel.accountOperations.buildAuthSessionUrl(byUid.getUid(), build, PassportUrls.getDomain(locale), null);
                Intrinsics.checkNotNullExpressionValue(url, "internalProviderHelper.g…), null\n                )");
                String returnUrl = PassportUrls.getCloseWebviewUrl(locale);
                Intrinsics.checkNotNullExpressionValue(returnUrl, "frontendClient.getReturnUrl(locale)");
                suspiciousEnterViewModel.changePasswordData.postValue(new SuspiciousEnterViewModel.ChangePasswordData(url, returnUrl, environment2));
            } catch (Exception e) {
                suspiciousEnterViewModel.resultLiveData.postValue(suspiciousEnterViewModel.errorMapper.toEventError(e));
                suspiciousEnterViewModel.progressLiveData.postValue(Boolean.FALSE);
            }
        } else {
            throw null;
        }
    }
}
