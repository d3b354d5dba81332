package com.carsharing.mobile.app.ui;

import com.google.android.exoplayer2.Player;
import com.yandex.mobile.drive.dialog.VelarIntro;

/** VelarIntro's player listener: once the video has played to its end, the intro's texts come up. */
public final class IntroPlayerListener implements Player.Listener {
    public final VelarIntro intro;

    public IntroPlayerListener(VelarIntro intro) {
        this.intro = intro;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            this.intro.post(VelarIntro.getFinishRunnable(this.intro));
        }
    }
}
