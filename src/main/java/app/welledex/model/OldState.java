/*
 * Five states, each tied to a fixed string key in stateKey; Waiting's key lacks the old_state_
 * prefix the others share.
 */
package app.welledex.model;

public enum OldState {
    Accept("old_state_acceptance"),
    Riding("old_state_riding"),
    Parking("old_state_parking"),
    Reservation("old_state_reservation"),
    Waiting("transformation");
    public final String stateKey;

    private OldState(String stateKey) {
        this.stateKey = stateKey;
    }
}
