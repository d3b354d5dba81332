package ru.yandex.speechkit.gui;

import ru.yandex.speechkit.Error;

/** Stand-in for the maker's SpeechKit error content of the voice dialog (missing from the checkout): shows one error. */
public class ErrorFragment extends ContentFragment {
    public static final String TAG = "ErrorFragment";

    private Error error;

    public void setError(Error error) {
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
