/*
 * JSON entity keeping addresses in insertion order, dropping duplicates by name, uri and recordId.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.LinkedHashSet;

@JsonEntity
public final class AddressSet {
    @JsonField
    public LinkedHashSet<Address> addresses = new LinkedHashSet();
}
