/*
 * Runs the phone-number step of registration. It reads a theme flag that says whether the keyboard
 * opens at once, and launches the platform phone-number hint picker once per saved state. When the
 * view is created, it fills the input with a country prefix and builds clickable legal text if the
 * track has no account. It also wires up the keyboard, text-change and Next listeners. Small
 * listener classes call the static helpers here, which work on the fragment's public fields. A
 * picked hint number and a Next press both end in requestCode, which subclasses supply.
 */
package com.yandex.strannik.internal.ui.domik.registration;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.AccountRequest;
import com.yandex.strannik.internal.country.EulaClickHandler;
import com.yandex.strannik.internal.country.MccPhoneCodes;
import com.yandex.strannik.internal.country.UrlClickSpan;
import com.yandex.strannik.internal.country.UrlMovementMethod;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.smsretriever.PhoneHintHelper;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.strannik.internal.ui.webview.WebViewActivity;
import com.yandex.strannik.internal.ui.widget.AfterTextChangedListener;
import com.yandex.strannik.internal.widget.KeyboardDetectorLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fragment that implements view for registration by phone and number's step.
 *
 * @param <V> corresponding view model for this fragment
 */
public abstract class PhoneRegistrationFragment<V extends BaseDomikViewModel, T extends DomikTrack>
  extends BaseDomikFragment<V, T> {

  /**
   * Log tag, the simple class name.
   */
  public static final String TAG = PhoneRegistrationFragment.class.getSimpleName();

  /**
   * Bundle key that keeps hintRequestSent across recreation, so the hint picker is not launched
   * again.
   */
  private static final String KEY_HINT_REQUEST_SENT = "hint-request-sent";

  /**
   * Request code that lets onActivityResult pick out the result of the hint picker started in
   * onResume.
   */
  private static final int REQUEST_HINT = 100;

  /**
   * Set in onCreate before super runs; onResume uses it to build the hint intent.
   */
  public PhoneHintHelper smsRetriever;

  /**
   * Becomes true after the first launch attempt, even if sending the intent threw, so a failure is
   * not retried on every resume.
   */
  public boolean hintRequestSent = false;

  /**
   * Comes from the passportPhoneNumberScreenKeyboardShowed theme attribute (default false); when
   * true, the keyboard is shown after resume or after the hint result, and the logo stays hidden.
   */
  public boolean keyboardShowed;

  public EditText phoneNumberInput;

  public TextView messageText;

  public TextView legalText;

  public View logoImage;

  public Space spacerFirst;

  public Space spacerSecond;

  /**
   * Null when the activity has no view with the keyboard_detector id; the listener is added and
   * removed only when it is present.
   */
  @Nullable
  public KeyboardDetectorLayout keyboardDetector;

  /**
   * A single instance, so onDestroyView removes the same object that onViewCreated added.
   */
  public final Function1<Boolean, Unit> keyboardListener = new KeyboardVisibilityListener(this);

  /**
   * Shows either the logo, or the spacers and legal text, and never both. This overrides the GONE
   * that onViewCreated sets on the legal text when an account is present.
   */
  public static Unit onKeyboardVisibilityChanged(PhoneRegistrationFragment fragment, Boolean visible) {

    // Example: keyboard hidden (false) and keyboardShowed false gives true, so the logo is shown
    // and the spacers and legal text are hidden; if either value is true, the reverse happens.
    boolean smallKeyboard = !visible && !fragment.keyboardShowed;

    fragment.logoImage.setVisibility(smallKeyboard ? View.VISIBLE : View.GONE);

    fragment.spacerFirst.setVisibility(smallKeyboard ? View.GONE : View.VISIBLE);
    fragment.spacerSecond.setVisibility(smallKeyboard ? View.GONE : View.VISIBLE);
    fragment.legalText.setVisibility(smallKeyboard ? View.GONE : View.VISIBLE);

    return null;
  }

  /**
   * Reports the press before delegating, so the event is logged even if requestCode fails.
   */
  public static void onNextClick(PhoneRegistrationFragment fragment) {
    fragment.eventReporter.reportNextPressed();
    fragment.requestCode();
  }

  /**
   * Clears any shown error on every edit of the number.
   */
  public static void onPhoneNumberChanged(PhoneRegistrationFragment fragment) {
    fragment.hideError();
  }

  /**
   * Returns true for every action, including null.
   */
  @Override
  public boolean isStandardAction(@Nullable String action) {
    return true;
  }


  /**
   * Handles only the hint request. A null number (picker cancelled or no number chosen) leaves the
   * input as it is and skips requestCode. super is called in every case.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_HINT) {
      String phoneNumber = PhoneHintHelper.getPhoneNumberFromResult(resultCode, data);
      if (phoneNumber != null) {
        phoneNumberInput.setText(phoneNumber);
        requestCode();
      }

      if (keyboardShowed) {
        BaseFragment.showKeyboard(phoneNumberInput);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    // The helper must be ready before the first onResume, which needs it to build the hint intent.
    smsRetriever = ((DaggerAppComponent) ComponentHolder.getComponent()).getSmsRetrieverHelper();

    // Reads one attribute; index 0 below refers to the only entry in this array.
    final TypedArray attributes =
      requireActivity().getTheme().obtainStyledAttributes(new int[]{
        R.attr.passportPhoneNumberScreenKeyboardShowed
      });

    try {
      keyboardShowed = attributes.getBoolean(0, false);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading it throws.
      attributes.recycle();
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
    View view = inflater
        .inflate(R.layout.passport_fragment_domik_registration_phone, container, false);

    // The flag is restored only on recreation; a fresh fragment starts at false and so launches
    // the picker.
    if (savedInstanceState != null) {
      hintRequestSent = savedInstanceState.getBoolean(KEY_HINT_REQUEST_SENT, false);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    if (keyboardDetector != null) {
      keyboardDetector.removeListener(keyboardListener);
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume launches the hint picker. Later resumes only raise the keyboard when the
    // theme asks for it, because the picker's result path already does so on its own return.
    if (!hintRequestSent) {
      try {
        Logger.debug(TAG, "startIntentSenderForResult");
        // Passes no fill-in intent, zero flags and no options; the result comes back through
        // onActivityResult with REQUEST_HINT.
        startIntentSenderForResult(smsRetriever.getPhoneHintIntent(),
            REQUEST_HINT,
            null, 0, 0, 0, null);
      } catch (IntentSender.SendIntentException e) {
        Logger.error(TAG, "Failed to send intent for SmsRetriever", e);
      }

      hintRequestSent = true;
    } else if (keyboardShowed) {
      BaseFragment.showKeyboard(phoneNumberInput);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(KEY_HINT_REQUEST_SENT, hintRequestSent);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    phoneNumberInput = view.findViewById(R.id.edit_phone_number);
    messageText = view.findViewById(R.id.text_message);
    logoImage = view.findViewById(R.id.image_logo);
    spacerFirst = view.findViewById(R.id.spacer_1);
    spacerSecond = view.findViewById(R.id.spacer_2);
    legalText = view.findViewById(R.id.text_legal);

    // Legal text is built only when the track has no account; otherwise it is hidden.
    if (currentTrack.getAccount() == null) {
      final AccountRequest properties = ((DaggerAppComponent) ComponentHolder.getComponent()).environmentProvider.get();
      // The button's current label goes into the legal text so that it names the button the user
      // is about to press.
      final String buttonText = nextButton.getText().toString();
      // Opens a tapped link in the in-app web view with the keyboard disallowed, using the track's
      // theme.
      final UrlMovementMethod.OnUrlClickListener urlListener = url -> {
        final Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("allow-keyboard", false);
        startActivity(WebViewActivity.createIntent(Environment.DEFAULT, requireContext(),
            currentTrack.getLoginProperties().theme, WebViewActivity.WebCase.VIEW_PAGE, args));
      };

      final Context context = legalText.getContext();
      final String eulaAgreementType = context.getString(R.string.passport_use_eula_agreement);
      // The configured URLs fall back to string resources when null or empty, because
      // TextUtils.isEmpty covers both.
      String userAgreementUrl = properties.userAgreementUrl;
      if (TextUtils.isEmpty(userAgreementUrl)) {
        userAgreementUrl = context.getString(R.string.passport_eula_user_agreement_url);
      }
      String privacyPolicyUrl = properties.privacyPolicyUrl;
      if (TextUtils.isEmpty(privacyPolicyUrl)) {
        privacyPolicyUrl = context.getString(R.string.passport_eula_privacy_policy_url);
      }
      final String walletLicenseUrl = context.getString(R.string.passport_eula_wallet_license_url);
      final String taxiAgreementUrl = context.getString(R.string.passport_eula_taxi_agreement_url);
      final String userAgreementText = context.getString(R.string.passport_eula_user_agreement_text);
      final String privacyPolicyText = context.getString(R.string.passport_eula_privacy_policy_text);
      final String walletLicenseText = context.getString(R.string.passport_eula_wallet_license_text);
      final String taxiAgreementText = context.getString(R.string.passport_eula_taxi_agreement_text);

      final String legalHtml;
      // The format is chosen by the eula type resource and the package name. "taxi" (any case)
      // links the taxi agreement, user agreement and privacy policy. A package outside
      // ru.yandex.money with a type other than "money" links only the user agreement and privacy
      // policy. Anything else also adds the wallet license; for example, the type "Money" selects
      // that branch.
      if ("taxi".equalsIgnoreCase(eulaAgreementType)) {
        legalHtml = context.getString(R.string.passport_eula_reg_taxi_format_android, buttonText,
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(taxiAgreementUrl, taxiAgreementText)),
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(userAgreementUrl, userAgreementText)),
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(privacyPolicyUrl, privacyPolicyText)));
      } else if (!context.getPackageName().startsWith("ru.yandex.money")
          && !"money".equalsIgnoreCase(eulaAgreementType)) {
        legalHtml = context.getString(R.string.passport_eula_reg_format_android, buttonText,
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(userAgreementUrl, userAgreementText)),
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(privacyPolicyUrl, privacyPolicyText)));
      } else {
        legalHtml = context.getString(R.string.passport_eula_reg_money_format_android, buttonText,
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(userAgreementUrl, userAgreementText)),
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(privacyPolicyUrl, privacyPolicyText)),
            com.yandex.strannik.internal.ui.base.UiUtil.htmlLink(kotlin.TuplesKt.to(walletLicenseUrl, walletLicenseText)));
      }

      // Html.fromHtml turns each link built by htmlLink into a URLSpan.
      final SpannableString legal = new SpannableString(Html.fromHtml(legalHtml));
      // Swap plain URL spans for the app's own clickable spans.
      for (URLSpan span : legal.getSpans(0, legal.length(), URLSpan.class)) {
        // The bounds are read before removeSpan, because a span that has been removed no longer
        // has a position.
        final int start = legal.getSpanStart(span);
        final int end = legal.getSpanEnd(span);
        legal.removeSpan(span);
        legal.setSpan(new UrlClickSpan(span.getURL()), start, end, 0);
      }
      legalText.setText(legal);
      // Without a movement method the spans would not receive taps. EulaClickHandler gets every
      // URL plus urlListener for opening pages.
      legalText.setMovementMethod(new UrlMovementMethod(new EulaClickHandler(userAgreementUrl,
          eventReporter, privacyPolicyUrl, walletLicenseUrl, taxiAgreementUrl, urlListener)));
    } else {
      legalText.setVisibility(View.GONE);
    }

    // Formats digits as they are typed, using the region code held in the passport_ui_language
    // resource.
    PhoneNumberFormattingTextWatcher watcher = new PhoneNumberFormattingTextWatcher(getString(R.string.passport_ui_language));
    phoneNumberInput.addTextChangedListener(watcher);
    // A second watcher clears the error after each change, through SmsReceivedListener and
    // onPhoneNumberChanged.
    phoneNumberInput.addTextChangedListener(new AfterTextChangedListener(new SmsReceivedListener(this)));

    // The prefix is set after the watchers are attached, so it is formatted too. The cursor is
    // then moved to the end so that typing appends after the prefix.
    phoneNumberInput.setText(MccPhoneCodes.getPhonePrefix(requireContext()));
    phoneNumberInput.setSelection(phoneNumberInput.getText().length());

    nextButton.setOnClickListener(new NextClickListener(this));

    // Looked up in the activity rather than in this fragment's view.
    keyboardDetector = requireActivity().findViewById(R.id.keyboard_detector);
    if (keyboardDetector != null) {
      keyboardDetector.addListener(keyboardListener);
    }
  }

  /**
   * Sends the code request for the entered number; it is called from Next and from a picked hint
   * number.
   */
  public abstract void requestCode();
}
