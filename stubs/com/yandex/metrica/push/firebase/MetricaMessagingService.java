package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's push handler (the maker's push SDK is not part of this build):
 * the real one shows the campaign push that a "yamp" payload describes. This plain stand-in only
 * reports that such a push arrived, with its data, to the analytics stand-in.
 */
public class MetricaMessagingService {

    public void processPush(Context context, RemoteMessage message) {
        Map<String, Object> attributes = new HashMap<>(message.getData());
        YandexMetrica.reportEvent("push_received", attributes);
    }
}
