package com.yandex.runtime.image;

import java.util.ArrayList;
import java.util.List;

/**
 * Animated version of an image represented by a series of bitmaps with specified duration.
 */
public class AnimatedImage {
    /**
     * A loopCount of 0 means endless looping; other values are not checked here.
     */
    public final static int INFINITE_ANIMATION = 0;

    public final List<Frame> frames;
    public final int loopCount;

    /**
     * @param loopCount  loop count for animation, 0 value means endless loop
     */
    public AnimatedImage(int loopCount) {
        this(loopCount, new ArrayList<Frame>());
    }

    /**
     * @param loopCount  loop count for animation, 0 value means endless loop
     * @param frames  initial list of frames
     */
    public AnimatedImage(int loopCount, List<Frame> frames) {
        // The list is kept as given, not copied, so addFrame changes the caller's list and needs
        // it to be mutable.
        this.frames = frames;
        this.loopCount = loopCount;
    }

    /**
     * Method for adding new frame to the end of animation
     *
     * @param frame  image to be added as a new frame
     * @param duration  duration for the specified animation frame
     */
    public void addFrame(ImageProvider frame, long duration) {
        // Frames play in the order added; duration is not validated.
        frames.add(new Frame(frame, duration));
    }

    /**
     * @return list of frames associated with animated image
     */
    public List<Frame> getFrames() {
        return frames;
    }

    /**
     * @return loop count for animation, 0 value means endless loop
     */
    public int getLoopCount() {
        return loopCount;
    }
}
