/*
 * Two parking warning analytics events, Shown and Choosen. Each returns its fixed string through
 * getValue, as AnalyticsEventName requires.
 */
package app.internet;

import app.drive.common.AnalyticsReporter.AnalyticsEventName;

/** Parking warning flag */
public enum ParkingWarningFlag implements AnalyticsEventName {
	Shown("parking_warning_shown"),

	Choosen("parking_warning_choosen");

	public final String storageKey;
	ParkingWarningFlag(String storageKey) {
		this.storageKey = storageKey;
	}

	@Override
	public String getValue() {
		return storageKey;
	}
}
