package ru.yandex.speechkit.internal;

import android.net.SSLCertificateSocketFactory;
import android.net.TrafficStats;

import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;

/** Stand-in for the maker's SpeechKit socket helpers (missing from the checkout): traffic tagging and SNI. */
public final class SocketUtility {
    private SocketUtility() {
    }

    public static void tagSocket(Socket socket) {
        try {
            TrafficStats.tagSocket(socket);
        } catch (SocketException e) {
            SKLog.w(e.getMessage());
        }
    }

    public static void enableSNI(SSLCertificateSocketFactory factory, SSLSocket socket, String host) {
        factory.setHostname(socket, host);
    }
}
