package com.yandex.mobile.drive.model.entity;

import app.accept.AcceptancePresenter;
import d.k.y.e;
import d.k.y.f;

/**
 * Every field is boxed or a reference, so it stays null until set. Null is not the same as false
 * or zero.
 */
@e
public final class AcceptStep {
    @f
    public String sessionId;
    @f
    public Integer step;
    @f
    public AcceptancePresenter.AcceptanceStatus carCondition;
    @f
    public Boolean certificateSelected;
    @f
    public Boolean insuranceSelected;
    @f
    public Boolean childSeatSelected;
    @f
    public Boolean fuelSelected;
}
