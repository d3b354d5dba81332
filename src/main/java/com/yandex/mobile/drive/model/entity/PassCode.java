/*
 * A pass code with its status string. Both checks ignore case, so "AUTHORIZED" counts, and a null
 * or unknown status makes both false.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

import kotlin.text.StringsKt;

@Jsonable
public final class PassCode {
    @JsonField
    public String value;
    @JsonField
    public String status;

    public final boolean isAuthorized() {
        return StringsKt.equals(this.status, "authorized", true);
    }

    public final boolean isNotAuthorized() {
        return StringsKt.equals(this.status, "not_authorized", true);
    }
}
