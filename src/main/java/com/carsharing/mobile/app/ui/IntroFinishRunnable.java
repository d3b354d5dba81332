package com.carsharing.mobile.app.ui;

import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.dialog.VelarIntro;
import com.yandex.mobile.drive.view.main.VelarView;

/** Shows VelarIntro's hidden Velar view over the last frame of the video, fading it in. */
public final class IntroFinishRunnable implements Runnable {
    public final VelarIntro intro;

    public IntroFinishRunnable(VelarIntro intro) {
        this.intro = intro;
    }

    @Override
    public void run() {
        VelarView velarView = VelarIntro.getVelarView(this.intro);
        ViewUtilsKt.setVisible(velarView, true);
        // Bits 1 and 2: the default 150 ms and no completion.
        ViewUtilsKt.fadeIn(velarView, 0L, null, 3);
    }
}
