/*
 * Sends report payloads over HTTP. PulseClient keeps a target URL and wraps the given executor in
 * a SerialExecutor; each Request posts a byte payload with fixed headers, then hands the HTTP
 * status code back through a MessageHandler, whose ResponseHandler clears busy and forwards the
 * code to the ResultListener.
 */
package app.pulse;

import android.os.Build;

import app.pulse.reporting.ReportRequest;
import app.pulse.reporting.ReportTransport;
import app.pulse.reporting.MessageHandler;
import app.pulse.reporting.SerialExecutor;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;

public class PulseClient implements ReportTransport {

    public final Executor executor;
    @SuppressWarnings("FieldCanBeLocal")
    public final String url;

    public PulseClient(Executor executor, String url) {
        this.executor = new SerialExecutor(executor);
        this.url = url;
    }

    public static final class Request implements ReportRequest {
        public final ResultListener callback;
        public final String contentType;
        public final String headerName;
        public final MessageHandler handler;
        @SuppressWarnings("FieldCanBeLocal")
        public final MessageHandler.Callback handlerCallback;
        public final Executor executor;
        public boolean busy;
        @SuppressWarnings("FieldCanBeLocal")
        public final String url;
        public final String userAgent;

        public Request(Executor executor, String url, String contentType, String headerName, ResultListener callback) {
            this.userAgent = String.format(Locale.US, "com.yandex.pulse/%s (%s; Android %s)", "1.0.5", Build.MODEL, Build.VERSION.RELEASE);
            this.handlerCallback = new ResponseHandler(this);
            this.handler = new MessageHandler(handlerCallback);
            this.executor = executor;
            this.url = url;
            this.contentType = contentType;
            this.headerName = headerName;
            this.callback = callback;
        }

        /**
         * Performs blocking network I/O on the calling thread, so it must not run on Android's
         * main thread; the result arrives through the handler rather than a return value.
         */
        public void send(byte[] bytes, String id) {
            HttpURLConnection connection = null;
            // Stays -1 when the failure happens before a status code is read, for example if
            // openConnection or the write throws, so the listener then receives -1.
            int code = -1;
            try {

                // open connection and write data
                connection = (HttpURLConnection) new URL(this.url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", this.contentType);
                // The bytes are sent unchanged, so the caller must supply gzip-compressed data to
                // match this header.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("User-Agent", this.userAgent);
                connection.setRequestProperty(this.headerName, id);
                // Fixed-length mode requires exactly bytes.length bytes to be written before the
                // response is read.
                connection.setFixedLengthStreamingMode(bytes.length);

                connection.setDoOutput(true);
                OutputStream stream = connection.getOutputStream();
                try {
                    stream.write(bytes);
                } finally {
                    // Closing in finally releases the stream even when write throws.
                    stream.close();
                }

                // read result code
                code = connection.getResponseCode();

            } catch (Throwable th) {
                // disconnect, post result
                if (connection != null) {
                    connection.disconnect();
                }
                // The failure and success paths both post message 0 with the code in arg1.
                this.handler.obtainMessage(0, code, 0).sendToTarget();
                return;
            }

            // disconnect, post read result code
            connection.disconnect();
            this.handler.obtainMessage(0, code, 0).sendToTarget();
        }
    }
}
