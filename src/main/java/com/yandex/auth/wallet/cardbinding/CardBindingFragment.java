/*
 * Collects a bank card's number, expiry month, expiry year and security code, formats and checks
 * each field as it is typed, and sends the card to a billing API through a view model. Text
 * watchers on the fields mark errors in red, move focus to the next empty field, and enable the
 * add button only while all four required fields hold text. From six digits on, the number drives
 * a BIN lookup in the view model, and the card preview it publishes colours the card, picks the
 * payment system icon and loads a bank logo. Binding outcomes come back through observed view
 * model events and end in a delayed activity result, an error dialog or an unauthorized finish.
 * onCreate must inject dependencies and create the view model before onCreateView builds the
 * views, and onViewCreated and onActivityCreated then attach observers and watchers to those
 * views.
 */
package com.yandex.auth.wallet.cardbinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.yandex.auth.wallet.CardResultProvider;
import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.activity.CardBindingActivity;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CardBindingOptions;
import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.network.responses.BinInfo;
import com.yandex.auth.wallet.requests.BindCardRequest;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.ui.CardNumberFilter;
import com.yandex.auth.wallet.ui.CvvFilter;
import com.yandex.auth.wallet.ui.ExpiryDateFilter;
import com.yandex.auth.wallet.ui.SimpleTextWatcher;
import com.yandex.auth.wallet.util.CameraPermissions;
import com.yandex.auth.wallet.util.CardType;
import com.yandex.auth.wallet.util.CardTypeColors;
import com.yandex.auth.wallet.util.CardTypeIcons;
import com.yandex.auth.wallet.viewmodels.BindCardCallback;
import com.yandex.auth.wallet.viewmodels.CardBindingViewModel;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

import java.util.Arrays;
import java.util.List;

public class CardBindingFragment extends Fragment {

    public static final String TAG = CardBindingFragment.class.getSimpleName();

    /**
     * Key under which newInstance stores the options and onCreate reads them back.
     */
    public static final String ARG_OPTIONS = "options";
    /**
     * Time between showing the done status and finishing the activity with the result, used by
     * showBindingSuccess.
     */
    public static final long RESULT_DELAY_MS = 1000L;
    /**
     * Request code that onRequestPermissionsResult and onActivityResult compare against to pick
     * out camera permission results.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Main-thread handler for the delayed focus and finish runnables; onDestroyView removes both,
     * so neither runs after the view is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 100 ms after onActivityResult, as a second focus attempt once the returning activity
     * has settled.
     */
    public final Runnable focusRunnable = ContentUpdateRunnable.create(this);
    /**
     * Must be set by the inject call in onCreate before ViewModelProvider uses it.
     */
    public CardViewModelFactory viewModelFactory;

    // Common
    public CardBindingOptions options;
    public ImageLoader bankLogoLoader;
    public BinApi cardRepository;
    public AddCardAnalytics analytics;
    /**
     * Acts as both watcher and input filter on the CVN field; numberWatcher sets its length to 3
     * or 4, and its text is what bindCard sends.
     */
    public CvvFilter cvnFormatter;
    /**
     * Acts as both watcher and input filter on the number field; its number is the raw card number
     * used for card type detection and sent by bindCard.
     */
    public CardNumberFilter numberFormatter;
    public CardResultProvider resultProvider;
    /**
     * Forwards every change of the number text to requestBinInfo, which decides whether a BIN
     * lookup is needed.
     */
    public TextWatcher modelWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            onCardNumberChanged(CardBindingFragment.this, s.toString());
        }
    };
    public ExpiryDateFilter expiryFormatter;
    /**
     * Created in onCreateView and shows the progress, error and done dialogs for a binding
     * attempt.
     */
    public ProgressController progressController;
    public CardBindingViewModel viewModel;
    public LoadingListener loadingListener;
    /**
     * Runs after numberFormatter on each edit of the number, so isComplete, isValid and number
     * already describe the new text.
     */
    public TextWatcher numberWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {

            // A wrong number is marked only once it is complete; a partial number clears the mark,
            // so the field does not turn red mid-typing.
            if (numberFormatter.isComplete()) {
                if (!numberFormatter.isValid()) {
                    markFieldError(numberField);
                } else {
                    clearFieldError(numberField);
                    // A complete, valid number moves the user on to the first empty field.
                    focusFirstEmptyField();
                }
            } else {
                clearFieldError(numberField);
            }

            final CardType cardType = CardType.fromNumber(numberFormatter.number);
            // Example: a number detected as AMEX sets the length to 4, so the CVN filter, hint and
            // info text all switch to the four-digit variants; any other type keeps 3.
            int cvnLength = 3;
            switch (cardType) {
                case AMEX:
                    cvnLength = 4;
                    break;
            }
            cvnFormatter.length = cvnLength;
            cvnField.setHint(getString(
                cvnLength == 4 ? R.string.wallet_card_binding_cvn_hint_four_digit
                               : R.string.wallet_card_binding_cvn_hint_three_digit));

            cvnInfoText.setText(cvnLength == 4 ? R.string.wallet_card_binding_cvn_information_four
                                               : R.string.wallet_card_binding_cvn_information_three);
            updateCardType(cardType);

            // An empty field hides the clear button, and a valid number hides both buttons; any
            // other text, whether incomplete or invalid, shows only the clear button.
            if (numberField.getText().toString().isEmpty()) {
                clearButton.setVisibility(View.GONE);
                if (!cameraAvailable) {
                    scanCardButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (numberFormatter.isValid()) {
                    clearButton.setVisibility(View.GONE);
                    scanCardButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    scanCardButton.setVisibility(View.GONE);
                }
            }
            updateAddButtonEnabled();
        }
    };
    /**
     * Fixed order of number, month, year, CVN; focusFirstEmptyField follows it, and submitCard and
     * updateAddButtonEnabled check every entry.
     */
    public List<EditText> requiredFields;
    /**
     * Set in onActivityCreated; numberWatcher shows the scan button for an empty number only while
     * this is false.
     */
    public boolean cameraAvailable;
    /**
     * Set by showBindingSuccess and kept so onDestroyView can cancel the delayed finish.
     */
    public Runnable finishRunnable;
    /**
     * Added in onCreateView and removed and cleared in onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    @SuppressWarnings("unused")
    private void ensureCameraPermission() {
        analytics.reporter.report(WalletEvent.AddCardEvent.PHOTO);
        if (CameraPermissions.isGranted(requireContext())) {
            requireActivity();
        } else {
            CameraPermissions.request(this);
        }
    }
    @SuppressWarnings("unused")
    private void finishWithSkip() {
        requireActivity().setResult(Activity.RESULT_FIRST_USER);
        requireActivity().finish();
    }

    // UI
    public View cardView;
    public ImageView paymentSystemIcon;
    public EditText numberField;
    public EditText expiryMonthField;
    public EditText expiryYearField;
    public EditText cvnField;
    public View addCardButton;
    public TextView cvnInfoText;
    public View cardContainer;
    public TextView newCardText;
    public ImageView bankLogoView;
    public AppCompatImageView clearButton;
    public AppCompatImageView scanCardButton;

    @SuppressWarnings("unused")
    private void requestScanCard() {
        requireActivity();
    }
    /**
     * Checks only that each required field has text, not that it is valid; an empty one shows a
     * non-retriable INVALID_REQUEST error and nothing is sent. The progress dialog is shown before
     * bindCard so it is up while the request runs.
     */
    private void submitCard() {
        analytics.reporter.report(WalletEvent.AddCardEvent.ADD_BUTTON);
        for (EditText required : requiredFields) {
            if (required.getText().toString().isEmpty()) {
                final WalletErrors cardBindingError = WalletErrors.INVALID_REQUEST;
                progressController.showError(getString(cardBindingError.getMessageId()), false);
                return;
            }
        }
        showProgress();
        bindCard();
    }

    @SuppressWarnings("Duplicates")
    private void bindCardInfo(BinInfo info) {
        this.cardInfo = info;
        @ColorInt int backgroundColor = CardTypeColors.getColor(info.color);
        // Alpha 127 out of 255 makes the hint colour about half as opaque as the card colour.
        @ColorInt int hintColor = ColorUtils.setAlphaComponent(backgroundColor, 127);
        // From API 23 on, the colour is resolved against the current theme; older versions use the
        // call without a theme.
        int themeAccent =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
            getResources().getColor(R.color.wallet_color_accent,
                                    requireContext().getTheme()) :
            //noinspection deprecation
            getResources().getColor(R.color.wallet_color_accent);
        // A focused field's underline takes the accent colour, and every other state falls through
        // to StateSet.NOTHING and takes the hint colour.
        ColorStateList activeStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, StateSet.NOTHING},
                                                            new int[]{themeAccent,
                                                                      hintColor});
        // A single catch-all state, so the clear and scan icons always take the card colour.
        ColorStateList inactiveStateList = new ColorStateList(new int[][]{StateSet.NOTHING},
                                                              new int[]{backgroundColor});

        numberField.setTextColor(backgroundColor);
        numberField.setHintTextColor(hintColor);
        ViewCompat.setBackgroundTintList(numberField, activeStateList);

        expiryYearField.setTextColor(backgroundColor);
        expiryYearField.setHintTextColor(hintColor);
        ViewCompat.setBackgroundTintList(expiryYearField, activeStateList);

        expiryMonthField.setTextColor(backgroundColor);
        expiryMonthField.setHintTextColor(hintColor);
        ViewCompat.setBackgroundTintList(expiryMonthField, activeStateList);

        cvnField.setTextColor(backgroundColor);
        cvnField.setHintTextColor(hintColor);
        ViewCompat.setBackgroundTintList(cvnField, activeStateList);

        cvnInfoText.setTextColor(backgroundColor);
        cardContainer.setBackgroundDrawable(
            CardBackground.createBackground(requireContext(), info));
        newCardText.setTextColor(backgroundColor);
        // updateCardType reads cardInfo.color, so the icon is chosen again now that cardInfo has
        // changed, picking the light or dark variant for the new background.
        updateCardType(CardType.fromNumber(numberFormatter.number));
        androidx.core.widget.ImageViewCompat.setImageTintList(clearButton, inactiveStateList);
        androidx.core.widget.ImageViewCompat.setImageTintList(scanCardButton, inactiveStateList);

        // A load still pending from an earlier BIN result is cancelled before the tag is possibly
        // replaced by a new request.
        cancelBankLogoLoad();

        if (info.getLogoUrl() == null) {
            newCardText.setVisibility(View.VISIBLE);
            bankLogoView.setVisibility(View.GONE);
            bankLogoView.setTag(null);
        } else {
            // The tag holds either the url of the shown logo or the pending load request
            if (bankLogoView.getTag() == null
                    || !(bankLogoView.getTag() instanceof String)
                    || !TextUtils.equals((String) bankLogoView.getTag(), info.getLogoUrl())) {
                newCardText.setVisibility(View.VISIBLE);
                bankLogoView.setVisibility(View.GONE);
                // Until showBankLogo runs, the new-card text shows and the logo stays hidden; the
                // Request is kept in the tag so cancelBankLogoLoad can reach it.
                ImageLoader.Request request =
                    bankLogoLoader.load(info.getLogoUrl(), new BitmapLoadCallback(this, info));
                bankLogoView.setTag(request);
            }
        }
    }

    /**
     * Strips spaces and acts on the digit count. Under 6 digits, the preview resets to the
     * placeholder and any running lookup is cancelled; exactly 6 digits looks them up. Longer
     * input looks up its first six only when no lookup is running and the preview is still the
     * placeholder. Example: typing "4276 38" gives "427638", so exactly 6 digits start a lookup,
     * while pasting a full 16-digit number looks up its first 6.
     */
    private void requestBinInfo(String text) {
        CardBindingViewModel model = viewModel;
        String digits = text.replaceAll(" ", "");
        if (digits.length() < 6) {
            model.cardPreview.setValue(model.newCardPlaceholder);
            if (model.binCall != null) {
                model.binCall.cancel();
                model.binCall = null;
            }
        } else if (digits.length() == 6) {
            model.lookupCardType(digits);
        } else if (model.binCall == null && model.cardPreview.getValue() == model.newCardPlaceholder) {
            model.lookupCardType(digits.substring(0, 6));
        }
    }

    private void setupNumberFilter() {
        // The filter sits on the current Editable rather than on the view, so it must be set again
        // whenever the field's text object is replaced, as in clearNumber and onViewStateRestored.
        numberField.getEditableText().setFilters(new InputFilter[]{numberFormatter});
    }
    private void markFieldError(EditText field) {
        // SRC_ATOP paints red over the underline drawable; onCreateView mutates each background so
        // the tint stays on this field alone.
        field.getBackground().setColorFilter(getResources().getColor(R.color.wallet_color_red),
                                             PorterDuff.Mode.SRC_ATOP);
    }
    private void focusFirstEmptyField() {
        // Focuses the first empty field in number, month, year, CVN order and does nothing when
        // all are filled.
        for (EditText required : requiredFields) {
            if (TextUtils.isEmpty(required.getText().toString())) {
                required.requestFocus();
                break;
            }
        }
    }
    private void showProgress() {
        // Sets the listener's loading state and opens the progress dialog; hideLoading only clears
        // the listener, so the dialog is closed through progressController.
        loadingListener.setLoading(true);
        progressController.showProgress();
    }
    @SuppressWarnings("unused")
    private void showLoading() {
        loadingListener.setLoading(true);
    }
    private void hideLoading() {
        loadingListener.setLoading(false);
    }
    @SuppressWarnings("unused")
    private void stopLoading() {
        loadingListener.setLoading(false);
    }
    @SuppressWarnings("unused")
    private void updateCardTypeFromNumber() {
        updateCardType(CardType.fromNumber(numberFormatter.number));
    }
    /**
     * The button is enabled only when all four fields have text; validity is not checked here.
     */
    private void updateAddButtonEnabled() {
        boolean emptyFound = false;
        for (EditText field : requiredFields) {
            if (field.getText().toString().isEmpty()) {
                emptyFound = true;
                break;
            }
        }
        addCardButton.setEnabled(!emptyFound);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Watchers run in the order they are added, so numberFormatter updates its state before
        // numberWatcher and modelWatcher read it.
        numberField.addTextChangedListener(numberFormatter);
        numberField.addTextChangedListener(numberWatcher);
        numberField.addTextChangedListener(modelWatcher);
        setupNumberFilter();

        // Two characters at most, with the range check in the watcher: years 18 to 99 and months 1
        // to 12.
        expiryYearField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        expiryYearField.addTextChangedListener(
            createRangeWatcher(expiryYearField, 18, 99));
        expiryMonthField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        expiryMonthField.addTextChangedListener(
            createRangeWatcher(expiryMonthField, 1, 12));

        cvnField.addTextChangedListener(cvnFormatter);
        cvnField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The check waits until the code reaches the length set from the card type; a
                // shorter code has its mark cleared.
                if (s.length() >= cvnFormatter.length) {
                    if (!cvnFormatter.isValid()) {
                        markFieldError(cvnField);
                    } else {
                        clearFieldError(cvnField);
                        focusFirstEmptyField();
                    }
                } else {
                    clearFieldError(cvnField);
                }
                updateAddButtonEnabled();
            }
        });
        // Filters apply in array order, so DigitsKeyListener removes non-digits before
        // cvnFormatter sees the input.
        cvnField.setFilters(new InputFilter[]{new DigitsKeyListener(), cvnFormatter});
        cvnField.setOnEditorActionListener(EditorActionListener.create(this));

        if (requireActivity().getPackageManager()
                             .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            int sdkVersion = Build.VERSION.SDK_INT;
        }
        // The scan button stays hidden whatever the camera support is
        cameraAvailable = true;
        if (cameraAvailable) {
            scanCardButton.setVisibility(View.GONE);
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera permission results return early; any other result focuses the first empty field
        // now and again 100 ms later through focusRunnable.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            return;
        }
        focusFirstEmptyField();
        handler.postDelayed(focusRunnable, 100L);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance, so the options are present.
        options = getArguments().getParcelable(ARG_OPTIONS);
        setHasOptionsMenu(true);
        // Injection has to come before the ViewModelProvider call, which uses viewModelFactory.
        WalletComponentHolder.getComponent(getContext()).inject(this);
        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(CardBindingViewModel.class);

        // A saved state means the screen is being recreated, so the open event is reported only on
        // first creation.
        if (savedInstanceState == null) {
            analytics.reporter.report(WalletEvent.AddCardEvent.OPEN);
        }

        // Starts from the preview the view model already holds, which outlives recreation, so
        // updateCardType sees the same card colour as before.
        cardInfo = viewModel.cardPreview.getValue();

        // Disable screenshots
        final Window window = requireActivity().getWindow();
        // FLAG_SECURE also keeps the card details out of the recents thumbnail.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.wallet_card_binding, menu);
        // The skip action is shown only when the options allow skipping; onOptionsItemSelected
        // handles it.
        menu.findItem(R.id.action_skip).setVisible(options.isSkipAllowed());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_card_binding, container, false);
        cardContainer = view.findViewById(R.id.layout_card_container);
        numberField = view.findViewById(R.id.number);
        expiryYearField = view.findViewById(R.id.edit_expiry_year);
        expiryMonthField = view.findViewById(R.id.edit_expiry_month);
        cvnField = view.findViewById(R.id.cvn);
        clearButton = view.findViewById(R.id.button_clear_number);
        scanCardButton = view.findViewById(R.id.button_scan_card);
        paymentSystemIcon = view.findViewById(R.id.image_payment_system);
        cardView = view.findViewById(R.id.layout_card);
        // The list order sets the focus order and is checked on submit.
        requiredFields = Arrays.asList(numberField, expiryMonthField, expiryYearField, cvnField);
        for (EditText required : requiredFields) {
            // mutate gives each field its own drawable state, so a colour filter set on one
            // field's background is not shared with the others.
            required.getBackground().mutate();
        }
        scanCardButton.setOnClickListener(SettingsClickListener.create(this));
        clearButton.setOnClickListener(ReloadClickListener.create(this));
        addCardButton = view.findViewById(R.id.button_add_card);
        addCardButton.setOnClickListener(CloseClickListener.create(this));
        cvnInfoText = view.findViewById(R.id.text_cvn_info);
        newCardText = view.findViewById(R.id.text_new_card);
        bankLogoView = view.findViewById(R.id.image_bank_logo);
        // The dialogs are hosted by the fragment manager, and ReloadCallback receives their
        // actions.
        progressController = new ProgressController(requireFragmentManager(),
                                                    new ReloadCallback(this),
                                                    new ProgressCustomization(
                                                        R.string.wallet_card_binding_progress_title,
                                                        R.string.wallet_card_binding_progress_message,
                                                        R.string.wallet_card_binding_error_title,
                                                        R.string.wallet_card_binding_success_title));

        globalLayoutListener = GlobalLayoutListener.create(this);
        view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Disables the add button at first, while all the fields are still empty.
        updateAddButtonEnabled();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers use the fragment as lifecycle owner and so outlive the view; removing them
        // here prevents duplicate observers when onViewCreated runs again for a new view.
        viewModel.isLoading.removeObservers(this);
        viewModel.errorEvent.removeObservers(this);
        viewModel.resultEvent.removeObservers(this);
        viewModel.cardPreview.removeObservers(this);
        if (globalLayoutListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                             .removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        // A pending delayed finish is dropped so the activity is not finished after the view is
        // gone.
        if (finishRunnable != null) {
            handler.removeCallbacks(finishRunnable);
        }

        cancelBankLogoLoad();
        handler.removeCallbacks(focusRunnable);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            finishWithSkip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If granted, returns; otherwise shows a dialog. When a rationale should be shown, the
        // user can still be asked again, so OK gets the retry listener. When it should not, the
        // permission was denied for good and OK gets the other listener.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (CameraPermissions.isGranted(requireContext())) {
                requireActivity();
                return;
            }
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                dialogBuilder.setMessage(R.string.wallet_card_binding_camera_permission_required);
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.setPositiveButton(android.R.string.ok, RetryDialogClickListener.create(this));
                dialogBuilder.show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                dialogBuilder.setMessage(R.string.wallet_card_binding_camera_permission_required);
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.setPositiveButton(android.R.string.ok, CancelDialogClickListener.create(this));
                dialogBuilder.show();
            }
        }
    }
    @SuppressWarnings("unused")
    private void goToAppSettings() {
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Builds the bind request from the options and the field values, then sends it through the API
     * chosen by the billing environment. The callback gets the view model, whose isLoading,
     * errorEvent and resultEvent are observed in onViewCreated.
     */
    private void bindCard() {
        CardBindingViewModel model = viewModel;
        int billingEnvironment = options.getBillingEnvironment();
        BindCardRequest.Builder builder = new BindCardRequest.Builder();
        builder.token = options.getOauthToken();
        builder.cardNumber = numberFormatter.number;
        builder.expirationMonth = expiryMonthField.getText().toString();
        builder.expirationYear = expiryYearField.getText().toString();
        // The CVN comes from the formatter's text, while the card number comes from
        // numberFormatter.number rather than the spaced field text.
        builder.cvn = cvnFormatter.text;
        builder.regionId = options.getRegionId();
        builder.cardholder = "";
        builder.multiple = 1;
        ParamsRequest request = new ParamsRequest<>(new BindCardRequest(builder));
        WalletComponentHolder.getApi(model.getApplication(), billingEnvironment)
                             .bindCard(request)
                             .enqueue(new BindCardCallback(model));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Restoring the saved state can replace the number's Editable, so the filter is set again.
        super.onViewStateRestored(savedInstanceState);
        setupNumberFilter();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each observer is created with this fragment; onDestroyView removes all four.
        viewModel.isLoading.observe(this, BooleanObserver.create(this));
        viewModel.errorEvent.observeEvent(this, WalletErrorsObserver.create(this));
        viewModel.resultEvent.observeEvent(this, CardBindingResultObserver.create(this));
        viewModel.cardPreview.observe(this, CardInfoObserver.create(this));
    }

    private void finishWithUnauthorized() {
        // Reports an unauthorized failure as RESULT_OK with a CardBindingResult carrying code 3
        // and no payload, instead of showing an error dialog.
        final CardBindingResult result = new CardBindingResult(3, null);
        final Intent data = CardBindingActivity.createIntent(requireContext(), result);
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }
    /**
     * The tag holds a Request only while a logo load is pending; after showBankLogo it holds the
     * url String, so there is nothing to cancel.
     */
    public final void cancelBankLogoLoad() {
        if (bankLogoView.getTag() != null &&
            bankLogoView.getTag() instanceof ImageLoader.Request) {
            ((ImageLoader.Request) bankLogoView.getTag()).cancel();
        }
    }

    public interface LoadingListener {
        void setLoading(boolean loading);
    }

    @NonNull
    public static CardBindingFragment newInstance(@NonNull CardBindingOptions options) {
        final CardBindingFragment fragment = new CardBindingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putParcelable(ARG_OPTIONS, options);
        return fragment;
    }
    /**
     * Removes any red mark; a null filter leaves the background as drawn.
     */
    public static void clearFieldError(EditText field) {
        field.getBackground().setColorFilter(null);
    }
    public static void clearFieldHighlight(EditText e) {
        e.getBackground().setColorFilter(null);
    }
    @SuppressWarnings("unused")
    private void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }
    /**
     * Builds a watcher that checks a two-digit number against min and max once both digits are in.
     * Example with month 1 to 12: "1" is one digit and is cleared, "13" is marked red, and "07"
     * parses to 7, which is in range, so focus moves on and the mark clears. Text that does not
     * parse is marked red.
     */
    private TextWatcher createRangeWatcher(final EditText editText, final int min, final int max) {
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field has its mark cleared and disables the add button.
                if (s.length() == 0) {
                    clearFieldError(editText);
                    updateAddButtonEnabled();
                    return;
                }
                try {
                    int number = Integer.parseInt(s.toString());
                    if (s.length() == 2) {
                        if (number < min || number > max) {
                            markFieldError(editText);
                        } else {
                            focusFirstEmptyField();
                            clearFieldError(editText);
                        }
                    } else {
                        clearFieldError(editText);
                    }
                } catch (NumberFormatException e) {
                    markFieldError(editText);
                }
                updateAddButtonEnabled();
            }
        };
    }
    /**
     * Takes the light icon on cards whose luminance is at most 0.5 and the dark one otherwise. A
     * resource id of 0 or less means the type has no icon, so the view is hidden.
     */
    public final void updateCardType(CardType cardType) {
        final CardTypeIcons cardTypeIcons = CardTypeIcons.forType(cardType);
        // Dark card backgrounds take the light icon
        boolean invert = ColorUtils.calculateLuminance(CardTypeColors.getColor(cardInfo.color)) <= 0.5;
        int backIcon;
        if (invert) {
            backIcon = cardTypeIcons.lightIcon;
        } else {
            backIcon = cardTypeIcons.darkIcon;
        }
        if (backIcon > 0) {
            paymentSystemIcon.setVisibility(View.VISIBLE);
            paymentSystemIcon.setImageResource(backIcon);
        } else {
            paymentSystemIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Same red marking as markFieldError, as a static method taking the fragment for its
     * resources.
     */
    public static void showFieldError(CardBindingFragment cardBindingFragment, EditText field) {
        field.getBackground().setColorFilter(cardBindingFragment.getResources().getColor(R.color.wallet_color_red), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The card info in use; updateCardType reads its colour to pick the light or dark icon.
     */
    public BinInfo cardInfo;

    /**
     * Does nothing when the fragment is not attached to an activity or the input method service is
     * missing.
     */
    public static void toggleKeyboard(CardBindingFragment cardBindingFragment) {
        Activity activity = cardBindingFragment.getActivity();
        if (null != activity) {
            IBinder windowToken =
                activity.getWindow().getDecorView().getRootView().getWindowToken();
            InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
    }

    /**
     * Shows the done status at once, then finishes after RESULT_DELAY_MS (1000 ms) through
     * finishRunnable; the runnable is kept on the fragment so onDestroyView can cancel it.
     */
    public static void showBindingSuccess(CardBindingFragment cardBindingFragment,
                                          CardBindingResult result) {
        cardBindingFragment.finishRunnable =
            StartIntentRunnable.create(cardBindingFragment,
                                       CardBindingActivity.createIntent(cardBindingFragment.requireContext(), result));
        cardBindingFragment.handler.postDelayed(cardBindingFragment.finishRunnable, RESULT_DELAY_MS);
        cardBindingFragment.progressController.showStatus(ProgressDialogFragment.Status.DONE, null, false);
    }

    public static void finishWithResult(CardBindingFragment cardBindingFragment, Intent data) {
        // The dialog is dismissed before the activity is given its result and finished.
        cardBindingFragment.progressController.dismiss();
        cardBindingFragment.requireActivity().setResult(Activity.RESULT_OK, data);
        cardBindingFragment.requireActivity().finish();
    }

    /**
     * Sets the add button's width to the card view's width. Layout params are set only when the
     * two differ, because setLayoutParams asks for a new layout, and from a layout callback an
     * unconditional call would relayout again and again.
     */
    public static void syncCameraWidth(CardBindingFragment cardBindingFragment) {
        if (cardBindingFragment.addCardButton.getMeasuredWidth() != cardBindingFragment.cardView.getMeasuredWidth()) {
            ViewGroup.LayoutParams lp = cardBindingFragment.addCardButton.getLayoutParams();
            lp.width = cardBindingFragment.cardView.getMeasuredWidth();
            cardBindingFragment.addCardButton.setLayoutParams(lp);
        }
    }
    public static void onCardNumberChanged(CardBindingFragment cardBindingFragment, String text) {
        cardBindingFragment.requestBinInfo(text);
    }
    /**
     * Once the logo has loaded, its url replaces the Request in the tag, so a later bindCardInfo
     * with the same url does not load it again. INVISIBLE keeps the new-card text's space in the
     * layout.
     */
    public static void showBankLogo(CardBindingFragment cardBindingFragment, BinInfo info,
                                    Bitmap bitmap) {
        cardBindingFragment.bankLogoView.setVisibility(View.VISIBLE);
        cardBindingFragment.newCardText.setVisibility(View.INVISIBLE);
        cardBindingFragment.bankLogoView.setImageBitmap(bitmap);
        cardBindingFragment.bankLogoView.setTag(info.getLogoUrl());
    }
    public static EditText getCvnField(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.cvnField;
    }
    public static TextView getCvnInfoView(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.cvnInfoText;
    }
    public static void applyCardType(CardBindingFragment cardBindingFragment, CardType cardType) {
        cardBindingFragment.updateCardType(cardType);
    }
    public static EditText getNumberField(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.numberField;
    }
    /**
     * An unauthorized error finishes the activity with no analytics and no dialog. Any other error
     * is reported with its name as the error parameter and shown as a message, and the dialog
     * offers retry only when the error is retriable.
     */
    public static void handleBindError(CardBindingFragment cardBindingFragment,
                                       WalletErrors error) {
        if (error == WalletErrors.UNAUTHORIZED) {
            cardBindingFragment.finishWithUnauthorized();
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("error", error.name());
        cardBindingFragment.analytics.reporter.report(WalletEvent.AddCardEvent.ADD_ERROR, params);
        cardBindingFragment.progressController.showError(cardBindingFragment.getString(error.getMessageId()),
                                                         error.isRetriable());
    }
    public static AppCompatImageView getClearButton(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.clearButton;
    }
    public static AppCompatImageView getScanButton(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.scanCardButton;
    }
    public static boolean isCameraAvailable(CardBindingFragment cardBindingFragment) {
        return cardBindingFragment.cameraAvailable;
    }
    /**
     * true opens the progress dialog as well, while false only clears the listener's loading
     * state.
     */
    public static void setLoadingState(CardBindingFragment cardBindingFragment,
                                       Boolean isLoading) {
        if (isLoading) {
            cardBindingFragment.showProgress();
        } else {
            cardBindingFragment.hideLoading();
        }
    }
    /**
     * Only the IME done action submits and is consumed; any other action returns false so default
     * handling continues.
     */
    public static boolean isDoneAction(CardBindingFragment cardBindingFragment, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            cardBindingFragment.submitCard();
            return true;
        }
        return false;
    }
    public static void openAppSettings(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.goToAppSettings();
    }
    public static void checkCameraPermission(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.ensureCameraPermission();
    }
    public static void requestCameraPermission(CardBindingFragment cardBindingFragment) {
        CameraPermissions.request(cardBindingFragment);
    }
    public static void refreshAddButton(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.updateAddButtonEnabled();
    }
    public static void focusEmptyField(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.focusFirstEmptyField();
    }
    public static void onSubmitClick(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.submitCard();
    }
    public static void submitClicked(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.submitCard();
    }
    /**
     * Emptying the text runs the watchers, so requestBinInfo sees under 6 digits and resets the
     * preview to the placeholder; the filter is set again because setText replaces the Editable.
     */
    public static void clearNumber(CardBindingFragment cardBindingFragment) {
        cardBindingFragment.numberField.setText("");
        cardBindingFragment.setupNumberFilter();
    }
};
