package app.cluster;

/**
 * Who opens the cars of a cluster shortcut (ClusterShortcutPresenter hands its click to it); the
 * booking panel is one.
 */
public interface ShortcutListener {
}
