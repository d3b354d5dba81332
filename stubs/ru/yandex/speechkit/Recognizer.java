package ru.yandex.speechkit;

import java.util.List;

/** Stand-in for the maker's SpeechKit recognizer type (missing from the checkout): its language listener. */
public interface Recognizer {
    interface LanguageListener {
        void onLanguagesReceived(String preference, List<String> languages);

        void onError();
    }
}
