package app.camera2;

/**
 * A toggle with two possible states.
 */
public enum Toggle implements Option {
    OFF(0), ON(1);

    /** The default value. */
    public static final Toggle DEFAULT = ON;

    /**
     * Codes follow declaration order, so value equals ordinal() for both states.
     */
    public int value;

    Toggle(int value) {
        this.value = value;
    }
}
