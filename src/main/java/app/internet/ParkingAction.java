/*
 * Two parking actions, each paired with a fixed command name string.
 */
package app.internet;

/** Parking actions. */
public enum ParkingAction {
	Parking("parkCar"),

	Finishing("finishRide");
	public final String commandName;

	ParkingAction(String commandName) {
		this.commandName = commandName;
	}
}
