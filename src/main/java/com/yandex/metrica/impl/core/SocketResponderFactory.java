/*
 * Builds a responder for one accepted socket and its request URI.
 */
package com.yandex.metrica.impl.core;

import android.net.Uri;

import java.net.Socket;

public interface SocketResponderFactory {
    SocketResponder create(Socket socket, Uri uri);
}
