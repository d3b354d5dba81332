package config;

import android.content.Context;

import ru.yandex.speechkit.AudioProcessingMode;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineModel;

/**
 * Stand-in for the maker's SpeechKit voice-dialog settings (missing from the checkout): the one set
 * of options the RecognizerActivity fills from its intent and reads back.
 */
public final class SettingPayload {
    private static final SettingPayload INSTANCE = new SettingPayload();

    private Context context;
    private Language language;
    private OnlineModel onlineModel;
    private boolean showHypotheses;
    private boolean showPartialResults;
    private String retryActivationModel;
    private boolean enableCapitalization;
    private boolean enablePunctuation;
    private boolean requestBiometry;
    private String customGrammar;
    private AudioProcessingMode audioProcessingMode;
    private boolean allowPlatformRecognizer;
    private boolean saveTrack;
    private boolean putTrack;
    private String oAuthToken;
    private String uniProxyUrl;

    private SettingPayload() {
    }

    public static SettingPayload getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Language getLanguage() {
        return language;
    }

    public synchronized void setLanguage(Language language) {
        this.language = language;
    }

    public synchronized void setOnlineModel(OnlineModel onlineModel) {
        this.onlineModel = onlineModel;
    }

    public synchronized void setShowHypotheses(boolean value) {
        this.showHypotheses = value;
    }

    public synchronized void setShowPartialResults(boolean value) {
        this.showPartialResults = value;
    }

    public synchronized void setRetryActivationModel(String value) {
        this.retryActivationModel = value;
    }

    public synchronized void setEnableCapitalization(boolean value) {
        this.enableCapitalization = value;
    }

    public synchronized void setEnablePunctuation(boolean value) {
        this.enablePunctuation = value;
    }

    public synchronized boolean isRequestBiometry() {
        return requestBiometry;
    }

    public synchronized void setRequestBiometry(boolean value) {
        this.requestBiometry = value;
    }

    public synchronized void setCustomGrammar(String value) {
        this.customGrammar = value;
    }

    public synchronized void setAudioProcessingMode(AudioProcessingMode value) {
        this.audioProcessingMode = value;
    }

    public synchronized void setAllowPlatformRecognizer(boolean value) {
        this.allowPlatformRecognizer = value;
    }

    public synchronized void setSaveTrack(boolean value) {
        this.saveTrack = value;
    }

    public synchronized boolean shouldPutTrack() {
        return putTrack;
    }

    public synchronized void setPutTrack(boolean value) {
        this.putTrack = value;
    }

    public synchronized void setOAuthToken(String value) {
        this.oAuthToken = value;
    }

    public synchronized void setUniProxyUrl(String value) {
        this.uniProxyUrl = value;
    }
}
