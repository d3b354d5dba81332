/*
 * Shows a captcha image with an answer field, loads the image through CaptchaViewModel and sends
 * the typed answer to that view model's password-authorization interaction along with the current
 * AuthTrack. onCreate starts the first download from the URL that newInstance stored in the
 * arguments. onStart observes the view model's bitmap and captcha URL, so every non-null URL the
 * view model posts starts another download and every downloaded bitmap reaches the image view.
 * onStop removes both observers again. The submit, reload and text-change listeners are small
 * classes that call back into the static methods at the end of this class.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;

public class CaptchaFragment extends BaseDomikFragment {

    public static final String CANONICAL_NAME = CaptchaFragment.class.getCanonicalName();

    /**
     * Argument key for the captcha image URL.
     */
    private static final String ARGUMENT_URL = "captcha_url";

    /**
     * Builds the fragment through the shared factory, then adds the captcha URL to the arguments
     * bundle that factory created; onCreate reads the URL back and fails if it is missing.
     */
    public static CaptchaFragment newInstance(AuthTrack baseTrack, String captchaUrl) {
        CaptchaFragment fragment = BaseDomikFragment.createFragment(baseTrack, CaptchaFragment::new);
        fragment.getArguments().putString(ARGUMENT_URL, captchaUrl);
        return fragment;
    }

    /**
     * Both views are assigned in onViewCreated and stay null until then.
     */
    public ImageView captchaImage;
    public EditText captchaInput;

    @Override
    public final BaseViewModel createViewModel(Component component) {
        DaggerAppComponent daggerAppComponent  = (DaggerAppComponent) component;
        return new CaptchaViewModel(
                daggerAppComponent.getSyncHelper(),
                daggerAppComponent.getPassportDependencies(),
                daggerAppComponent.getAnnouncer(),
                daggerAppComponent.getExperimentsFlags()
        );
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.CAPTCHA_ENTRY;
    }

    /**
     * A captcha.required error means the answer was not accepted, so the field is emptied and the
     * error is shown on this screen; any other code goes to the base handling.
     */
    @Override
    public final void onResult(EventError error) {
        if ("captcha.required".equals(error.errorCode)) {
            captchaInput.setText("");
            showError(((CaptchaViewModel) viewModel).errors, error.errorCode);
        } else {
            super.onResult(error);
        }
    }

    /**
     * Only the captcha.required code counts as a standard action for this screen; every other code
     * returns false.
     */
    @Override
    public final boolean isStandardAction(String errorCode) {
        return "captcha.required".equals(errorCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // checkNotNull throws if the arguments or the URL are absent, so this fragment must be
        // created through newInstance.
        kotlin.jvm.internal.Intrinsics.checkNotNull(args);
        String captchaUrl = args.getString(ARGUMENT_URL);
        kotlin.jvm.internal.Intrinsics.checkNotNull(captchaUrl);
        ((CaptchaViewModel) viewModel).loadCaptcha(captchaUrl);
        // eventReporter is assigned here, after the first download has started; submitCaptcha
        // depends on it.
        this.eventReporter = ((DaggerAppComponent) ComponentHolder.get()).getAuthHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_authentication_captcha, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        ((CaptchaViewModel) viewModel).captchaBitmap.observe(this, new CaptchaImageObserver(this));

        ((CaptchaViewModel) viewModel).captchaUrl.observe(this, captchaUrl -> {
            // A null URL is ignored, and only a posted non-null URL starts a new download.
            if (captchaUrl != null) {
                ((CaptchaViewModel) viewModel).loadCaptcha(captchaUrl);
            }
        });
    }

    /**
     * Removes the observers added in onStart, so repeated start and stop cycles do not stack
     * duplicate observers.
     */
    @Override
    public void onStop() {
        ((CaptchaViewModel) viewModel).captchaBitmap.removeObservers(this);
        ((CaptchaViewModel) viewModel).captchaUrl.removeObservers(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        captchaInput = view.findViewById(R.id.edit_captcha);
        captchaImage = view.findViewById(R.id.image_captcha);

        // nextButton is an inherited field; it is looked up here because it belongs to this
        // screen's layout.
        nextButton = view.findViewById(R.id.button_next);
        nextButton.setOnClickListener(new SubmitClickListener(this));
        view.findViewById(R.id.button_captcha_reload).setOnClickListener(new ReloadClickListener(this));
        captchaInput.addTextChangedListener(new AfterTextChangedListener(new ErrorResetCallback(this)));

        // The image stays invisible until CaptchaImageObserver receives the first bitmap.
        captchaImage.setVisibility(View.INVISIBLE);
        BaseFragment.showKeyboard(captchaInput);
    }

    public static void onCaptchaTextChanged(CaptchaFragment fragment) {
        fragment.hideError();
    }

    /**
     * Requests a new captcha by repeating the password authorization with a null answer and true
     * as the last argument; a new URL comes back through the view model's captchaUrl.
     */
    public static void reloadCaptcha(CaptchaFragment fragment) {
        ((CaptchaViewModel) fragment.viewModel).captchaProcessor.authorizeByPassword((AuthTrack) fragment.currentTrack, null, true);
    }

    /**
     * Reports the press, then retries authorization on a copy of the track whose source is
     * "captcha", passing the typed text as the answer and false as the last argument.
     */
    public static void submitCaptcha(CaptchaFragment fragment) {
        fragment.eventReporter.reportNextPressed();
        ((CaptchaViewModel) fragment.viewModel).captchaProcessor.authorizeByPassword(
                ((AuthTrack) fragment.currentTrack).copyWithSource("captcha"),
                fragment.captchaInput.getText().toString(),
                false
        );
    }

}
