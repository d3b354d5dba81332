package sweep;

/**
 * The side of the result polygon a sweep event's edge bounds (the event's tag).
 */
public enum Presenter {
    Left,
    Right
}
