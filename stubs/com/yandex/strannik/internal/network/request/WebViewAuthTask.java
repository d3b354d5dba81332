package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's WebViewAuthTask (the maker's request, missing from the checkout): signs in with the result of a web social sign-in task.
public final class WebViewAuthTask implements Callable<com.yandex.strannik.internal.OptionalString> {
    public final ApiRequester api;
    public final String taskId;

    public WebViewAuthTask(ApiRequester api, String taskId) {
        this.api = api;
        this.taskId = taskId;
    }

    @Override
    public com.yandex.strannik.internal.OptionalString call() throws Exception {
        return ResponseParser.parseXToken(api.postForm("/1/bundle/auth/social/task/", "task_id", taskId));
    }
}
