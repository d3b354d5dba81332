/*
 * Marker for the scanner's navigation target; ScannerPresenter casts it to ScannerScreen.
 */
package app.mitetix.unlink;

public interface MitetixNavigator {
}
