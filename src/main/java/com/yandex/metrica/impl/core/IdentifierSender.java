/*
 * Wraps an identifier or user-info string in a RequestState of the default type and sends it
 * through the EventSink given at construction.
 */
package com.yandex.metrica.impl.core;

public class IdentifierSender {
    public final EventSink sender;

    public IdentifierSender(EventSink sender) {
        this.sender = sender;
    }

    public void sendIdentifier(String identifier) {
        this.sender.send(RequestState.createIdentifier(identifier, Constants.getDefaultType()));
    }

    public void sendUserInfo(String userInfo) {
        this.sender.send(RequestState.createUserInfo(userInfo, Constants.getDefaultType()));
    }
}
