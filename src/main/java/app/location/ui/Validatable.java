package app.location.ui;

/**
 * One yes-or-no check; implementers decide what makes them valid.
 */
public interface Validatable {
   boolean isValid();
}
