package app.location.ui;

/**
 * A view or presenter that handles Back itself; true when it consumed the press.
 */
public interface Validatable {
   boolean onBackPressed();
}
