/*
 * Interface with no members, used only as a type that classes can implement.
 */
package app.media.loading;

public interface MediaHandle {
}
