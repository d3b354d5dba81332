/*
 * Single process-wide BaseSpeechKit, created lazily and once on the first getInstance call, when
 * the holder class initialises.
 */
package ru.yandex.speechkit;

public final class SpeechKit extends BaseSpeechKit {

    public static final class SpeechKitHolder {

        public static final SpeechKit instance = new SpeechKit();
    }

    public static SpeechKit getInstance() {
        return SpeechKitHolder.instance;
    }
}
