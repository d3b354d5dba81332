package ru.yandex.speechkit.gui;

/** Stand-in for the maker's SpeechKit voice dialog (missing from the checkout): told when the controller is done. */
public interface ControllerFinishListener {
    void onFinish(RecognizerController controller);
}
