/*
 * Declares a single dismiss operation for anything that can be closed on request.
 */
package app.car.preview;

public interface Dismissible {

    public void dismiss();

}
