/*
 * Declares an interface with no methods, usable only as a marker type.
 */
package app.chat.queue;

public interface ChatEventListener {
}
