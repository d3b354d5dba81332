/*
 * Interface with no members, implemented by TextViewBinder.
 */
package app.location.ui;

public interface TextBinder {
}
