/*
 * Base for handlers that answer a request on an accepted socket with a raw HTTP-style response.
 * Subclasses implement process and call sendResponse, which writes the status line, headers, a
 * blank line and the body. It then reports success with the local port, or reports the I/O error,
 * and closes the stream.
 */
package com.yandex.metrica.impl.core;

import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;

public abstract class SocketResponder {

    public Socket socket;
    public Uri uri;
    public EventReporter reporter;

    public SocketResponder(Socket socket, Uri uri, EventReporter reporter) {
        this.socket = socket;
        this.uri = uri;
        this.reporter = reporter;
    }

    public abstract void process();

    /**
     * code must be the full status line, since only CRLF is appended after it, and headers and
     * body must be non-null.
     */
    public void sendResponse(String code, Map<String, String> headers, byte[] body) {
        BufferedOutputStream out = null;

        try {
            out = new BufferedOutputStream(socket.getOutputStream());
            out.write(code.getBytes());
            writeLineBreak(out);

            for (Map.Entry<String, String> header : headers.entrySet()) {
                writeHeader(out, header.getKey(), header.getValue());
            }

            writeLineBreak(out);
            out.write(body);
            out.flush();

            // Success is reported only after the flush completes without an exception.
            reporter.reportIntEvent("sync_succeed", socket.getLocalPort());
        } catch (IOException e) {
            reporter.reportError("io_exception_during_sync", e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    private void writeLineBreak(OutputStream out) throws IOException {
        out.write("\r\n".getBytes());
    }

    private void writeHeader(OutputStream out, String header, String value) throws IOException {
        out.write((header + ": " + value).getBytes());
        writeLineBreak(out);
    }
}
