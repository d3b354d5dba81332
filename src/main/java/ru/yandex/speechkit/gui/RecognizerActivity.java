/*
 * Runs the recognition screen. onCreate stretches the window to the display, applies the night
 * theme, copies the intent extras into the shared SettingPayload singleton and builds a
 * RecognizerController whose finish callback ends the activity. onPostResume asks for RECORD_AUDIO
 * when it is missing and otherwise starts the controller. The caller gets its answer by one of
 * three routes: RESULT_OK with the text, RESULT_CANCELED, or RESULT_FIRST_USER with an error. Each
 * route adds the language and closes the controller, and each is skipped once the activity is
 * finishing. Back press and pause both go through finishRecognition, which reports a displayed
 * error ahead of a cancel.
 */
package ru.yandex.speechkit.gui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import common.SharedResources;
import config.SettingPayload;
import permission.PermissionHelper;
import ru.yandex.speechkit.AudioProcessingMode;
import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;
import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.SpeechkitLayouts;
import ru.yandex.speechkit.SpeechkitStyles;
import ru.yandex.speechkit.Track;
import ru.yandex.speechkit.internal.SKLog;

public final class RecognizerActivity extends FragmentActivity {

    /**
     * onRequestPermissionsResult handles only this code and hands any other code to super.
     */
    private static final int R_AUDIO_PERMISSION_REQUEST_CODE = 100;

    /**
     * True only while the RECORD_AUDIO prompt is out, so a pause during the prompt does not end
     * recognition. It is cleared when the answer arrives.
     */
    private boolean permissionRequestPending;

    public RecognizerController controller;
    /**
     * Built from builder defaults and handed out by getSettings.
     */
    public final UiSettings settings = new UiSettings.Builder().build();
    /**
     * Filled in through setTrack and setRecognition and read only in finishWithResult. Either one
     * may still be null there.
     */
    public Track track;
    public Recognition recognition;

    /**
     * Used twice: at start it reads the track options from the request, and at finish it packs the
     * recognition and track into the reply.
     */
    public ResultHandler resultHandler = ResultHandlers.create();

    /**
     * The fragment found under RecognitionFragment.TAG is cast to ContentFragment and closed only
     * while it is attached.
     */
    private void dismissDialogFragment() {
        ContentFragment dialog = (ContentFragment) getSupportFragmentManager()
                .findFragmentByTag(RecognitionFragment.TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.close();
        }   // if
    }   // dismissDialogFragment

    public void setResultAndFinish(String result) {
        finishWithResult(result);
    }   // setResultAndFinish

    public void setRecognition(Recognition recognition) {
        this.recognition = recognition;
    }   // setRecognition

    public void setTrack(Track track) {
        this.track = track;
    }   // setTrack

    /**
     * Sets the window to the full display size in pixels. It runs again after a configuration
     * change because the width and height swap on rotation.
     */
    public final void fitWindowToScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindow().setLayout(dm.widthPixels, dm.heightPixels);
    }   // fitWindowToScreen

    /**
     * The isFinishing guard means a second call, such as a back press followed by onPause, neither
     * overwrites the result nor closes the controller again. The activity ends later, through the
     * controller's finish callback.
     */
    public final void finishWithCancel() {
        boolean isFinishing = isFinishing();
        SKLog.d("finishWithCancel: isFinishing(): " + isFinishing);

        if (!isFinishing) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ru.yandex.speechkit.gui.language", SettingPayload.getInstance().getLanguage().getValue());
            setResult(RESULT_CANCELED, resultIntent);

            controller.close();
        }   // if
    }   // finishWithCancel

    /**
     * Same guard as the cancel route. RESULT_FIRST_USER tells the caller to read the error extra.
     */
    public final void finishWithError(Error error) {
        boolean isFinishing = isFinishing();
        SKLog.d("finishWithError: " + error.toString() + ", isFinishing(): " + isFinishing);
        if (!isFinishing) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ru.yandex.speechkit.gui.error", error);
            resultIntent.putExtra("ru.yandex.speechkit.gui.language", SettingPayload.getInstance().getLanguage().getValue());
            setResult(RESULT_FIRST_USER, resultIntent);

            controller.close();
        }   // if
    }   // finishWithError

    /**
     * super is not called, so the activity closes only through finishRecognition's result route.
     */
    @Override
    public void onBackPressed() {
        ru.yandex.speechkit.gui.RecognizerEvents.reportBackPressed();

        finishRecognition();
    }   // onBackPressed

    /**
     * Refits the window and lets the controller and any attached notification or recognition
     * dialog rebuild their layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        fitWindowToScreen();

        controller.onConfigurationChanged();

        NotificationFragment notificationDialog = (NotificationFragment) getSupportFragmentManager().findFragmentByTag(NotificationFragment.TAG);
        if (notificationDialog != null && notificationDialog.isAdded()) {
            notificationDialog.updateLayout();
        }

        ContentFragment dialog = (ContentFragment) getSupportFragmentManager()
                .findFragmentByTag(RecognitionFragment.TAG);
        if (dialog != null && dialog.isAdded()) {
            dialog.updateLayout();
        }
    }   // onConfigurationChanged

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SpeechkitLayouts.recognizerLayout);
        fitWindowToScreen();

        Intent intent = getIntent();
        // With no intent the activity finishes before a controller exists.
        if (intent == null) {
            finish();
            return;
        }
        applyNightTheme(intent);
        applyIntentExtras(intent);
        ru.yandex.speechkit.gui.RecognizerEvents.reportCreated();

        // The controller calls this once it has closed, and that is the only place where it ends
        // the activity.
        controller = new RecognizerController(this, new ControllerFinishListener() {
            @Override
            public void onFinish(RecognizerController finishedController) {
                finish();
            }

        });
    }   // onCreate

    /**
     * Releases the SharedResources singleton when the activity is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        SharedResources.getInstance().release();
        ru.yandex.speechkit.gui.RecognizerEvents.reportDestroyed();
    }   // onDestroy

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends recognition, with a cancel or the pending error, unless the
        // permission prompt is showing.
        if (!permissionRequestPending) {
            finishRecognition();
        }   // if
    }   // onPause

    /**
     * The permission is checked on every resume. A missing permission raises the prompt and sets
     * the pending flag, and a granted one starts the controller right away.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (PermissionHelper.checkPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionRequestPending = true;
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, R_AUDIO_PERMISSION_REQUEST_CODE);
        } else {
            controller.start();
        }   // if
    }   // onPostResume

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case R_AUDIO_PERMISSION_REQUEST_CODE: {
                permissionRequestPending = false;
                // Success needs exactly one result, and it must be granted. An empty array, as
                // from an interrupted request, counts as a denial.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    controller.start();
                } else {
                    // When no rationale should be shown after a denial, further prompts will not
                    // appear, so error 102 is sent. Otherwise error 4 is sent, and both paths
                    // finish.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        reportError(new ru.yandex.speechkit.Error(
                                102,
                                "Record audio permission were not granted. And won't."));
                    } else {
                        reportRecordPermissionDenied();
                    }   // if
                    finish();
                }   // if
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }   // default
        }   // switch
    }   // onRequestPermissionsResult

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        ru.yandex.speechkit.gui.RecognizerEvents.reportUserLeaveHint();
    }   // onUserLeaveHint

    /**
     * Builds the RESULT_OK reply: the text, the language, and biometry only when it was requested
     * and a recognition exists. With shouldPutTrack the handler packs the recognition and track
     * even if either is null. Otherwise the recognition is added only when present, and
     * closeWithResult then ends the controller.
     */
    public final void finishWithResult(String result) {
        boolean isFinishing = isFinishing();
        SKLog.d("finishWithResult: " + result + ", isFinishing(): " + isFinishing);
        if (!isFinishing) {
            SettingPayload settings = SettingPayload.getInstance();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ru.yandex.speechkit.gui.result", result);
            resultIntent.putExtra("ru.yandex.speechkit.gui.language", settings.getLanguage().getValue());
            if (SettingPayload.getInstance().isRequestBiometry()) {
                if (recognition != null) {
                    resultIntent.putExtra("ru.yandex.speechkit.biometry_results", recognition.getBiometry());
                }   // if
            }   // if
            if (settings.shouldPutTrack()) {
                resultHandler.putRecognitionWithTrack(recognition, track, resultIntent);
            } else {
                if (recognition != null) {
                    resultHandler.putRecognition(recognition, resultIntent);
                }   // if
            }   // if
            setResult(RESULT_OK, resultIntent);
            controller.closeWithResult();
        }   // if
    }   // finishWithResult

    public ViewGroup getContentContainer() {
        return controller.getContentContainer();
    }   // getContentContainer

    public UiSettings getSettings() {
        return settings;
    }   // getSettings

    /**
     * Must run before the controller is built, because every option goes into the SettingPayload
     * singleton after init(this). Absent booleans fall back to true for hypotheses, partial
     * results and punctuation, and to false for capitalization, biometry and the platform
     * recognizer.
     */
    public final void applyIntentExtras(Intent intent) {
        SettingPayload settings = SettingPayload.getInstance();
        settings.init(this);

        if (TextUtils.isEmpty(intent.getStringExtra("ru.yandex.speechkit.gui.language"))) {
            // With no language extra, the device locale is joined as language-country, e.g. ru and
            // RU give "ru-RU".
            Locale locale = getResources().getConfiguration().locale;
            settings.setLanguage(new Language(locale.getLanguage() + '-' + locale.getCountry()));
        } else {
            settings.setLanguage(new Language(intent.getStringExtra("ru.yandex.speechkit.gui.language")));
        }   // if
        settings.setOnlineModel(new OnlineModel(intent.getStringExtra("ru.yandex.speechkit.gui.model")));
        settings.setShowHypotheses(intent.getBooleanExtra("ru.yandex.speechkit.gui.show_hypotheses", true));
        settings.setShowPartialResults(intent.getBooleanExtra("ru.yandex.speechkit.gui.show_partial_results", true));
        settings.setRetryActivationModel(intent.getStringExtra("ru.yandex.speechkit.gui.retry_activation_model"));
        settings.setEnableCapitalization(intent.getBooleanExtra("ru.yandex.speechkit.gui.enable_capitalization", false));
        settings.setEnablePunctuation(intent.getBooleanExtra("ru.yandex.speechkit.gui.enable_punctuation", true));
        settings.setRequestBiometry(intent.getBooleanExtra("ru.yandex.speechkit.gui.request_biometry", false));
        settings.setCustomGrammar(intent.getStringExtra("ru.yandex.speechkit.gui.custom_grammar"));
        settings.setAudioProcessingMode(new AudioProcessingMode(intent.getIntExtra("ru.yandex.speechkit.gui.audio_processing_mode", 0)));
        settings.setAllowPlatformRecognizer(intent.getBooleanExtra("ru.yandex.speechkit.gui.allow_platform_recognizer", false));
        // Both track flags are decided by resultHandler from the intent, not read here directly.
        settings.setSaveTrack(resultHandler.shouldSaveTrack(intent));
        settings.setPutTrack(resultHandler.shouldPutTrack(intent));
        settings.setOAuthToken(intent.getStringExtra("ru.yandex.speechkit.gui.oauthtoken"));
        settings.setUniProxyUrl(intent.getStringExtra("ru.yandex.speechkit.gui.uniproxyurl"));
    }   // applyIntentExtras

    public final void applyNightTheme(Intent intent) {
        if (intent.getBooleanExtra("ru.yandex.speechkit.gui.night_theme", false)) {
            this.setTheme(SpeechkitStyles.nightTheme);
        }   // if
    }   // applyNightTheme

    public boolean isRecording() {
        return controller.isRecording();
    }   // isRecording

    public void reportRecordPermissionDenied() {
        reportError(new ru.yandex.speechkit.Error(4,
                "Record audio permission were not granted."));
    }   // reportRecordPermissionDenied

    /**
     * An error dialog that is attached and holds an error wins: that error is reported instead of
     * a cancel. Otherwise the recognition dialog is closed and the screen cancels.
     */
    public void finishRecognition() {
        SKLog.logMethod();

        ErrorFragment errorDialog = (ErrorFragment) getSupportFragmentManager()
                .findFragmentByTag(ErrorFragment.TAG);
        if (errorDialog != null && errorDialog.isAdded()) {
            Error error = errorDialog.getError();
            if (error != null) {
                reportError(error);
                return;
            }   // if
        }   // if
        dismissDialogFragment();
        finishWithCancel();
    }   // finishRecognition

    public void reportError(Error error) {
        finishWithError(error);
    }   // reportError

    /**
     * Decides the track options and how the results are packed into the reply intent, so
     * RecognizerActivity never touches the extras' layout itself.
     */
    public interface ResultHandler {

        /**
         * Puts the recognition result and its audio track into the response intent.
         *
         * @param recognition recognition results
         * @param track audio track
         * @param intent response intent
         */
        void putRecognitionWithTrack(Recognition recognition, Track track, Intent intent);

        /**
         * Puts the recognition result into the response intent.
         *
         * @param recognition recognition results
         * @param intent      response intent
         */
        void putRecognition(Recognition recognition, Intent intent);

        /**
         * Reads a track option from the request intent.
         */
        boolean shouldPutTrack(Intent intent);

        /**
         * Reads a track option from the request intent.
         */
        boolean shouldSaveTrack(Intent intent);

    }   // ResultHandler

}   // RecognizerActivity
