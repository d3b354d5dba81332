/*
 * Receives the message posted by PulseClient.Request.send, clears the request's busy flag and
 * passes the status code from arg1 to its ResultListener.
 */
package app.pulse;

import android.os.Message;

import app.pulse.reporting.MessageHandler;

public final class ResponseHandler implements MessageHandler.Callback {
    private final PulseClient.Request request;

    public ResponseHandler(PulseClient.Request request) {
        this.request = request;
    }

    @Override
    public final void handleMessage(Message msg) {
        PulseClient.Request this_ = request;
        this_.busy = false;
        int code = msg.arg1;
        this_.callback.onResult(code);
    }
}
