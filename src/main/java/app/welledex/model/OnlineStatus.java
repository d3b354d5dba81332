package app.welledex.model;

/**
 * Онлайн-статус
 */
public enum OnlineStatus {
    /**
     * ordinal() follows declaration order: Any is 0 and OffLine is 4, unlike their codes -1 and 3.
     */
    Any(-1),
    OnlyMy(0),
    OnLine(1),
    OtherPerformer(2),
    OffLine(3);

    // код статуса не сохраняется
    OnlineStatus(int value) {}
}
