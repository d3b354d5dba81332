package network;

import java.net.InetAddress;

/**
 * Stand-in for the DNS resolver hook of the maker's websocket client fork (missing from the
 * checkout): resolves a host name, telling the listener of each step. SpeechKit's DnsCache is one.
 */
public interface SettingPayload {
    interface Listener {
        void onStep(String step);
    }

    InetAddress[] resolve(String hostname, Listener listener) throws Exception;
}
