/*
 * Describes one car property from JSON, with display text, an icon and action styling, plus a
 * client-only canBeCompact flag that defaults to true. Helpers derive a parsed action color and
 * two type checks from the action and style strings.
 */
package com.yandex.mobile.drive.model.entity;

import android.graphics.Color;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;

import kotlin.jvm.internal.Intrinsics;

@JsonEntity
public final class CarProperty {
    /**
     * Holds the JSON "name" key; isChildSeat tests it.
     */
    @JsonField("name")
    public String action;
    @JsonField("index")
    public Integer id;
    @JsonField("public_icon")
    public String icon;
    @JsonField
    public String description;
    @JsonField("display_name")
    public String name;
    @JsonField("action_name")
    public String actionName;
    @JsonField
    public String action_color;
    @JsonField("action_progress_name")
    public String progressName;
    @JsonField("is_important")
    public boolean important;
    @JsonField("action_style")
    public String style;
    @JsonField("show_during_session")
    public boolean showDuringSession;
    /**
     * Not read from JSON; it changes only through setCanBeCompact.
     */
    @JsonIgnore
    public boolean canBeCompact = true;

    @JsonIgnore
    public final Integer getActionColorInt() {
        Integer color;
        // Example: action_color "FF8800" becomes "#FF8800" for Color.parseColor. A null value, or
        // text that parseColor rejects, yields null instead of an exception.
        String colorString = this.action_color != null ? "#" + this.action_color : null;
        Integer result = null;
        if (colorString == null) {
            color = null;
        } else {
            try {
                color = Integer.valueOf(Color.parseColor(colorString));
            } catch (Exception ignored) {
                color = null;
            }
        }
        if (color != null) {
            result = color;
        }
        return result;
    }

    public final void setCanBeCompact(boolean canBeCompact) {
        this.canBeCompact = canBeCompact;
    }

    @JsonIgnore
    public final boolean isChildSeat() {
        String action = this.action;
        // A null action compares unequal, giving false.
        return Intrinsics.areEqual(action != null ? action : null, "child_seat");
    }

    @JsonIgnore
    public final boolean isHeating() {
        String style = this.style;
        // Matches only the exact string "heating"; null gives false.
        return Intrinsics.areEqual(style != null ? style : null, "heating");
    }

    public final boolean isCanBeCompact() {
        return this.canBeCompact;
    }
}
