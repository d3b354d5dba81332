/*
 * Static helpers that connect Android's platform speech recognizer to SpeechKit types. They build
 * the recognition intent, translate platform error codes into SpeechKit Error objects, and turn a
 * results Bundle into a Recognition whose first hypothesis ranks highest. They also find the
 * recognition service in the Google search app, scale an RMS level into a power value, and ask
 * that app for its supported languages with an ordered broadcast. No state is kept apart from the
 * fixed error table.
 */
package ru.yandex.speechkit.internal;

import util.FloatMath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.RecognitionHypothesis;
import ru.yandex.speechkit.RecognitionWord;
import ru.yandex.speechkit.Recognizer;

public final class GoogleRecognitionHelper {
    private static final String GOOGLE_SEARCH_PACKAGE_NAME = "com.google.android.googlequicksearchbox";
    private static final float MIN_RMS_DB = 0.0f;
    private static final float MAX_RMS_DB = 10.0f;

    /**
     * Several platform codes share one SpeechKit code: both network errors map to 7, and no-match
     * and speech timeout both map to 9. The same Error object is returned on every lookup of a
     * code.
     */
    private static final SparseArray<Error> ERRORS = new SparseArray<Error>(9);

    static {
        ERRORS.put(SpeechRecognizer.ERROR_AUDIO, new Error(2, "Audio recording error."));
        ERRORS.put(SpeechRecognizer.ERROR_CLIENT, new Error(101, "Other client side errors."));
        ERRORS.put(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS, new Error(101, "Insufficient permissions."));
        ERRORS.put(SpeechRecognizer.ERROR_NETWORK, new Error(7, "Network related errors."));
        ERRORS.put(SpeechRecognizer.ERROR_NETWORK_TIMEOUT, new Error(7, "Network operation timed out."));
        ERRORS.put(SpeechRecognizer.ERROR_NO_MATCH, new Error(9, "No speech input."));
        ERRORS.put(SpeechRecognizer.ERROR_RECOGNIZER_BUSY, new Error(101, "RecognitionService busy."));
        ERRORS.put(SpeechRecognizer.ERROR_SERVER, new Error(8, "Server sends error status."));
        ERRORS.put(SpeechRecognizer.ERROR_SPEECH_TIMEOUT, new Error(9, "No speech input."));
    }

    private GoogleRecognitionHelper() {
        // Throws even when the class is instantiated through reflection.
        throw new UnsupportedOperationException("GoogleRecognitionHelper instances are prohibited!");
    }

    public static Intent buildPlatformRecognitionIntent(String clientPackage, String requestLanguage) {
        // Asks for partial results and the web search language model in the given language.
        final Intent recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, clientPackage);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, requestLanguage);

        return recognitionIntent;
    }

    public static Error convertPlatformErrorToYSKError(int platformError) {
        final Error result = ERRORS.get(platformError);
        // A code missing from the table yields a new Error 101 whose message contains that code.
        return result == null ? new Error(101, "Unknown SpeechRecognizer error with code = " + platformError) : result;
    }

    @Nullable
    public static Recognition convertToYSKResults(Bundle platformResults) {
        final ArrayList<String> platformResultList = platformResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Returns null when the bundle has no result list or the list is empty.
        if (platformResultList == null || platformResultList.size() == 0) {
            SKLog.d("Recognition results are null");
            return null;
        }

        final RecognitionHypothesis[] hypos = new RecognitionHypothesis[platformResultList.size()];
        for (int i = 0; i < platformResultList.size(); i++) {
            final String hypoText =  platformResultList.get(i);
            // The list carries no scores, so the first hypothesis gets confidence 1 and all others
            // get 0. Every word takes its hypothesis's confidence.
            final float confidence = i == 0 ? 1f : 0f;
            // Splits on single spaces, so two spaces in a row produce an empty word. Example:
            // "call mom" gives the words "call" and "mom".
            final String[] words = hypoText.split(" ");
            final RecognitionWord[] recognitionWords = new RecognitionWord[words.length];
            for (int j = 0; j < words.length; j++) {
                final String word = words[j].trim();
                recognitionWords[j] = new RecognitionWord(word, confidence);
            }
            hypos[i] = new RecognitionHypothesis(recognitionWords, hypoText, confidence);
        }

        // The second argument is null for recognitions built this way.
        return new Recognition(hypos, null);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    public static ComponentName getGoogleServiceComponent(final Context context) {
        // Lists every installed service that implements the recognition service interface. It
        // returns the first one from the Google search package, or null if there is none.
        final List<ResolveInfo> list = context.getPackageManager().queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), PackageManager.GET_SERVICES);

        for (final ResolveInfo resolveInfo : list) {
            final ServiceInfo serviceInfo = resolveInfo.serviceInfo;

            if (!GOOGLE_SEARCH_PACKAGE_NAME.equals(serviceInfo.packageName)) {
                continue;
            }

            return new ComponentName(serviceInfo.packageName, serviceInfo.name);
        }

        return null;
    }

    public static float getPowerValue(final float rmsdB) {
        // Divides the value clamped between 0 and 10 by 10. Example: 4 gives 0.4, -2 gives 0 and
        // 12 gives 1.
        return FloatMath.clamp(rmsdB, MIN_RMS_DB, MAX_RMS_DB) / MAX_RMS_DB;
    }

    public static void requestLanguageSettings(final Context context,
                                        WeakReference<Recognizer.LanguageListener> listenerWeakReference) {

        // The listener is held weakly, so the receiver does not keep it alive. If it has already
        // been collected, the callbacks are skipped.
        final BroadcastReceiver supportedLanguagesReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                final Recognizer.LanguageListener languageListener = listenerWeakReference.get();
                SKLog.d("supportedLanguagesReceiver resultCode=" + getResultCode());

                if (getResultCode() == Activity.RESULT_OK) {
                    // The false argument means null comes back when no extras were set, which is
                    // reported as an error.
                    final Bundle extras = getResultExtras(false);
                    if (extras == null) {
                        SKLog.d("supportedLanguagesReceiver getResultExtras returned null");
                        if (languageListener != null) {
                            languageListener.onError();
                        }
                        return;
                    }

                    // Either value can be null when that extra is missing, and the listener
                    // receives it as null.
                    final String preference = extras.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE) ?
                            extras.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE) : null;

                    final ArrayList<String> langs = extras.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES) ?
                            extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES) : null;

                    if (languageListener != null) {
                        languageListener.onLanguagesReceived(preference, langs);
                    }
                } else {
                    if (languageListener != null) {
                        languageListener.onError();
                    }
                }
            }
        };

        SKLog.d("sdk_int=" + Build.VERSION.SDK_INT);

        // Restricting the intent to the search package means only that app's receivers handle it.
        final Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        detailsIntent.setPackage(GOOGLE_SEARCH_PACKAGE_NAME);

        // Our receiver runs last, after that app's receivers. It starts from RESULT_OK and sees
        // whatever code and extras they set. With a null scheduler it runs on the main thread.
        context.getApplicationContext().sendOrderedBroadcast(
                detailsIntent, null, supportedLanguagesReceiver, null, Activity.RESULT_OK, null, null);
    }
}
