/*
 * Contract for an object that can be told to carry out its single action.
 */
package app.location.ui;

public interface Actionable {
    void perform();
}
