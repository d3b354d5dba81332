/*
 * Marker subtype of javax.inject.Provider implemented by the factories here.
 */
package inject.internal;

public interface Factory<T> extends javax.inject.Provider<T> {
}
