package com.yandex.mapkit.navigation.transport.layer;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * This class describes the next maneuver related to the transition to another level.
 */
public class IndoorConnectorManoeuvre implements Serializable {
    private IndoorConnectorManoeuvreType type;
    private String upcomingLevelName;

    /**
     * Type of indoor manoeuvre.
     */
    public IndoorConnectorManoeuvreType getType() {
        return type;
    }

    /**
     * User recognizable name of a floor where you will arrive after this manoeuvre.
     */
    public String getUpcomingLevelName() {
        return upcomingLevelName;
    }

    public IndoorConnectorManoeuvre(IndoorConnectorManoeuvreType type, String upcomingLevelName) {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        this.type = type;
        this.upcomingLevelName = upcomingLevelName;
    }

    /**
     * Leaves type null until serialize fills it from an archive.
     */
    public IndoorConnectorManoeuvre() {
    }

    @Override
    public void serialize(Archive archive) {
        // One method both reads and writes, so field order must stay the same in both directions.
        // The flags match the constructor: type is required, the level name may be null.
        this.type = archive.add(this.type, false, IndoorConnectorManoeuvreType.class);
        this.upcomingLevelName = archive.add(this.upcomingLevelName, true);
    }
}
