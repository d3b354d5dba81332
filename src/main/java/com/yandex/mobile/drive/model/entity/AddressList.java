/*
 * JSON entity holding an ordered address list, which starts empty rather than null.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;

@JsonEntity
public final class AddressList {
    @JsonField
    public ArrayList<Address> addresses = new ArrayList();
}
