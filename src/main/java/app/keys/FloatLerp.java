package app.keys;

public final class FloatLerp {
    public final float end;
    public final float start;

    public FloatLerp(float f, float f2) {
        this.start = f;
        this.end = f2;
    }

    /**
     * lerp(0) gives start and lerp(1) gives end. With start 10, end 20 and f 0.25 the result is
     * 12.5. Values outside 0 to 1 extrapolate.
     */
    public final float lerp(float f) {
        float f2 = this.start;
        return (f * (this.end - f2)) + f2;
    }
}
