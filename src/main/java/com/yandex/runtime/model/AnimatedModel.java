package com.yandex.runtime.model;

import java.util.ArrayList;
import java.util.List;

/** Frame-to-frame animation model  */
public class AnimatedModel {

    /** Animation frames */
    public final List<Frame> frames;

    /** Animation loop count. May be 0 for infinite animations. */
    public final int loopCount;

    /**
     * Loop count value meaning the animation repeats forever.
     */
    public static final int INFINITE_ANIMATION = 0;

    public AnimatedModel(int loopCount) {
        // Starts with an empty ArrayList so addFrame can append.
        this(loopCount, new ArrayList<Frame>());
    }

    /**
     * The list is stored as given, not copied; frames added later through addFrame are visible to
     * anyone holding it.
     */
    public AnimatedModel(int loopCount, List<Frame> frames) {
        this.frames = frames;
        this.loopCount = loopCount;
    }

    /** Add frame to animation
     *
     * @param frame frame model
     * @param duration frame duration
     */
    public void addFrame(ModelProvider frame, long duration) {
        frames.add(new Frame(frame, duration));
    }

    /** Get animation frames */
    public List<Frame> getFrames() {
        // Returns the same list object, not a copy.
        return this.frames;
    }

    /** Get animation loop count. May be 0 for infinite animation */
    public int getLoopCount() {
        return this.loopCount;
    }
}
