/*
 * A checked exception type that declares no fields or constructors of its own.
 */
package app.chat.mapper;

public final class SocketFactoryException extends Exception {
}
