/*
 * Empty interface; RidePresenter requires an instance and passes it to OfferSwitchManager.
 */
package app.drive.fueling;

public interface StateMover {
}
