/*
 * Describes a tag read from JSON. Its selection and performer state become yes-or-no checks, and
 * its identity rests only on the tag value inherited from BaseTag.
 */
package com.yandex.mobile.drive.model.entity;

import app.welledex.model.CarAreaPlaceholder;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;

import kotlin.jvm.internal.Intrinsics;

@JsonEntity
public final class Tag extends BaseTag {

    @JsonField(value = "tag_id")
    public String tagId;

    @JsonField
    public String comment;

    /**
     * The JSON mapper does not fill this field, nor localization below, so both start null.
     */
    @JsonIgnore
    public TagDescriptionDto description;

    @JsonField(value = "display_name")
    public String displayName;

    @JsonField
    public Boolean selected;

    @JsonIgnore
    public CarAreaPlaceholder localization;

    /**
     * A primitive int, so it is 0 when nothing sets it.
     */
    @JsonField
    public int priority;

    @JsonField(value = "performer_info")
    public Performer performerInfo;

    /**
     * The JSON nests this key twice: FuelingOffer holds another FuelingOffer, and that one holds
     * PhoneNumber and FuelingDeadline.
     */
    @JsonField(value = "FuelingOffer")
    public FuelingOffer fuelingOffer;

    public final boolean isSelectableWithPerformer() {
        // A null or false selected both count as not selected; only Boolean TRUE counts as
        // selected.
        return !Intrinsics.areEqual(selected, Boolean.valueOf(true)) && performerInfo != null;
    }
    public final boolean isSelected() {
        return Intrinsics.areEqual(selected, Boolean.valueOf(true));
    }

    /** The tag is being performed by someone else (it has a performer and is not the user's). */
    public final boolean isBusy() {
        return performerInfo != null && !isSelected();
    }

    /** The tag is the user's own: performed and selected by them. */
    public final boolean isMine() {
        return performerInfo != null && isSelected();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the getTag() values and ignores every field declared here, so two Tags
        // whose getTag() are both null are equal.
        return Intrinsics.areEqual((Object) getTag(), (Object) (obj instanceof Tag ? (Tag) obj : null) == null ? null : ((Tag) obj).getTag());
    }
    @Override
    public int hashCode() {
        // Hashes the same getTag() value that equals compares, or returns 0 when it is null, so
        // equal tags share a hash.
        String tag = getTag();
        if (tag != null) {
            return tag.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // A null displayName gives an empty string, never "null".
        String displayName = this.displayName;
        return displayName == null ? "" : displayName;
    }

    @JsonEntity
    public static final class Performer {
        @JsonField
        public String phone;
        @JsonField
        public String name;
    }

    @JsonEntity
    public static final class FuelingOfferDescription {
        @JsonField(value = "PhoneNumber")
        public String phoneNumber;
        @JsonField(value = "FuelingDeadline")
        public Integer fuelingDeadline;
    }

    @JsonEntity
    public static final class FuelingOffer {
        @JsonField(value = "FuelingOffer")
        public FuelingOfferDescription fuelingOffer;
    }
}
