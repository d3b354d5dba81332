package com.yandex.runtime.model;

/** Class representing animation frame. */
public class Frame {

    /** Frame model */
    public final ModelProvider model;

    /** Frame duration */
    public final long duration;

    /**
     * Arguments are stored without checks; the final fields cannot be reassigned after
     * construction.
     */
    public Frame(ModelProvider model, long duration) {
        this.model = model;
        this.duration = duration;
    }

    /** Get frame duration */
    public long getDuration() {
        return this.duration;
    }

    /** Get frame model */
    public ModelProvider getModel() {
        return this.model;
    }
}
