/*
 * Describes a fueling session state: description, fueling message, station, status and status
 * info, exposed through plain getters. Status values stay as raw strings.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class Fueling {
    @JsonField
    public String description;
    /**
     * Bound to "fueling_message" and returned by getMessage.
     */
    @JsonField("fueling_message")
    public String message;
    @JsonField
    public FuelingStationDto station;
    @JsonField
    public String status;
    @JsonField("status_info")
    public String statusInfo;

    public final String getDescription() {
        return this.description;
    }

    public final String getMessage() {
        return this.message;
    }

    public final FuelingStationDto getStation() {
        return this.station;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusInfo() {
        return this.statusInfo;
    }
}
