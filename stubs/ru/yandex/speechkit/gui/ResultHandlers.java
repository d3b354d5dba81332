package ru.yandex.speechkit.gui;

import android.content.Intent;

import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.Track;

/** Stand-in for the maker's SpeechKit voice dialog (missing from the checkout): puts the recognition (and track) into the result intent. */
public final class ResultHandlers {
    private ResultHandlers() {
    }

    public static RecognizerActivity.ResultHandler create() {
        return new RecognizerActivity.ResultHandler() {
            @Override
            public void putRecognitionWithTrack(Recognition recognition, Track track, Intent intent) {
                putRecognition(recognition, intent);
                if (track != null) {
                    intent.putExtra("ru.yandex.speechkit.gui.track", track);
                }
            }

            @Override
            public void putRecognition(Recognition recognition, Intent intent) {
                if (recognition != null) {
                    intent.putExtra("ru.yandex.speechkit.gui.recognition_text", recognition.getBestResultText());
                }
            }

            @Override
            public boolean shouldPutTrack(Intent intent) {
                return intent.getBooleanExtra("ru.yandex.speechkit.gui.put_track", false);
            }

            @Override
            public boolean shouldSaveTrack(Intent intent) {
                return intent.getBooleanExtra("ru.yandex.speechkit.gui.save_track", false);
            }
        };
    }
}
