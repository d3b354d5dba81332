package ru.yandex.speechkit.gui;

import android.view.ViewGroup;

import ru.yandex.speechkit.Error;

/**
 * Stand-in for the maker's SpeechKit voice-dialog controller (missing from the checkout). Speech
 * recognition is not part of this build: start reports that to the activity as an error result
 * (code 7, as for an unreachable server), which closes the dialog.
 */
public class RecognizerController {
    private final RecognizerActivity activity;
    private final ControllerFinishListener finishListener;
    private boolean closed;

    public RecognizerController(RecognizerActivity activity, ControllerFinishListener finishListener) {
        this.activity = activity;
        this.finishListener = finishListener;
    }

    public void start() {
        if (!closed) {
            activity.reportError(new Error(7, "Speech recognition is not available in this build."));
        }
    }

    public boolean isRecording() {
        return false;
    }

    public void onConfigurationChanged() {
        ViewGroup container = getContentContainer();
        if (container != null) {
            container.requestLayout();
        }
    }

    public ViewGroup getContentContainer() {
        return activity.findViewById(ru.yandex.speechkit.R.id.speechkit_content_container);
    }

    public void close() {
        finish();
    }

    public void closeWithResult() {
        finish();
    }

    private void finish() {
        if (!closed) {
            closed = true;
            finishListener.onFinish(this);
        }
    }
}
