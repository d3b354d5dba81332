package app.keys;

public final class FloatLerp {
    public final float end;
    public final float start;

    public FloatLerp(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /**
     * lerp(0) gives start and lerp(1) gives end. With start 10, end 20 and fraction 0.25 the result is
     * 12.5. Values outside 0 to 1 extrapolate.
     */
    public final float lerp(float fraction) {
        float start = this.start;
        return (fraction * (this.end - start)) + start;
    }
}
