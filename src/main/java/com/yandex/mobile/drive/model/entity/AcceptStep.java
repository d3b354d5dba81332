/*
 * JSON entity for one acceptance step of a session. It holds the step number, the car condition
 * status and whether the certificate, insurance, child seat and fuel options are selected.
 */
package com.yandex.mobile.drive.model.entity;

import app.accept.AcceptancePresenter;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class AcceptStep {
    @JsonField
    public String sessionId;
    @JsonField
    public Integer step;
    @JsonField
    public AcceptancePresenter.AcceptanceStatus carCondition;
    @JsonField
    public Boolean certificateSelected;
    @JsonField
    public Boolean insuranceSelected;
    @JsonField
    public Boolean childSeatSelected;
    @JsonField
    public Boolean fuelSelected;
}
