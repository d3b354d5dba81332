/*
 * Generic interface with no members, so it places no constraint on T.
 */
package app.location.ui;

public interface ClickCallbackSetter<T> {
}
