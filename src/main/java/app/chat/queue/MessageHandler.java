/*
 * A marker interface that declares no members.
 */
package app.chat.queue;

public interface MessageHandler {
}
