package com.yandex.runtime.image;

/**
 * Single frame of animation containing source image and duration.
 */
public class Frame {
    public final ImageProvider image;
    public final long duration;

    /**
     * @param image  source bitmap for this animation frame
     * @param duration duration for this frame
     */
    public Frame(ImageProvider image, long duration) {
        // Neither argument is checked; getDuration reports the duration in milliseconds.
        this.image = image;
        this.duration = duration;
    }

    /**
     * @return duration of this frame in milliseconds
     */
    public long getDuration() {
        return this.duration;
    }

    /**
     * @return source image of this frame
     */
    public ImageProvider getImage() {
        return this.image;
    }
}
