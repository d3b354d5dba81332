package ru.yandex.speechkit.gui;

/** Stand-in for the maker's SpeechKit voice-dialog look settings (missing from the checkout); the dialog takes the defaults. */
public final class UiSettings {
    private UiSettings() {
    }

    public static final class Builder {
        public UiSettings build() {
            return new UiSettings();
        }
    }
}
