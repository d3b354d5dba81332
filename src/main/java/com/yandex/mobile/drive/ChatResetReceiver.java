/*
 * Handles a broadcast by sending a reset request for the "registration" support chat. The request
 * runs in the background.
 */
package com.yandex.mobile.drive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.api.CoreService;
import app.chat.mapper.ClearCall;
import app.chat.mapper.ResponseMapper;
import d.i.a.b.e.r.f;

import java.util.Collections;

import okhttp3.Request;

public final class ChatResetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Request.Builder request = f.d(CoreService.instance.buildUrl("/support_api/chat/reset",
                Collections.singletonMap("chat_id", "registration")));
        // The call is launched in GlobalScope on the IO dispatcher, so onReceive returns at once
        // and the request outlives the receiver.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearCall(request, true, true, (byte) 1, ResponseMapper.INSTANCE, null));
    }
}
