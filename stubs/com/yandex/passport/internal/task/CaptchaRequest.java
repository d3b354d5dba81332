// Stand-in for the sign-in SDK's request for a captcha picture, missing from this checkout: run() starts its
// download (CaptchaLoader.Task).
package com.yandex.passport.internal.task;

import com.yandex.passport.internal.network.image.CaptchaLoader;

public final class CaptchaRequest {
    private final String url;

    public CaptchaRequest(String url) {
        this.url = url;
    }

    public CaptchaLoader.Task run() {
        return new CaptchaLoader.Task(url);
    }
}
