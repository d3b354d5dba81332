/*
 * JSON address entity. Its identity fields are name, uri and recordId, and it also carries an
 * optional description, distance text and coordinates. equals and hashCode use only the identity
 * fields, so addresses that differ only in description or coordinates count as equal, which
 * matters when they are stored in a set. Text wraps a string with highlight ranges and turns it
 * into spanned text for display.
 */
package com.yandex.mobile.drive.model.entity;

import android.text.SpannableString;
import android.text.Spanned;

import app.welledex.model.GeoPoint;
import app.welledex.model.SpanColors;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@JsonEntity
public final class Address {
    /**
     * These three are bound once by the constructor and make up the address's identity.
     */
    public final Text name;
    public final String uri;
    public final String recordId;
    @JsonField
    public Text description;
    @JsonField
    public Boolean substitute;
    @JsonField
    public String distanceText;
    @JsonField
    public Double latitude;
    @JsonField
    public Double longitude;

    /**
     * Mask 7 applies every default: an empty Text with null source, a null uri and recordId
     * "unknown".
     */
    public Address() {
        this(null, null, null, 7, null);
    }

    /**
     * name and recordId must not be null, and a null fails the Kotlin parameter check; uri may be
     * null.
     */
    public Address(@JsonField Text name, @JsonField String uri, @JsonField String recordId) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (recordId == null) {
            Intrinsics.checkNotNullParameter(null, "recordId");
            throw null;
        }
        this.name = name;
        this.uri = uri;
        this.recordId = recordId;
    }

    /**
     * Each set bit of mask replaces one argument with its default: 1 for name, 2 for uri, 4 for
     * recordId. For example, mask = 6 keeps the given name and gives uri null and recordId "unknown".
     */
    public Address(Text name, String uri, String recordId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Text(null) : name, (mask & 2) != 0 ? null : uri,
                (mask & 4) != 0 ? "unknown" : recordId);
    }

    @JsonIgnore
    public final GeoPoint getGeoPoint2() {
        // A point is returned only when latitude and longitude are both present; if either is
        // missing, the result is null.
        Double lat = latitude;
        Double lon;
        if (lat != null) {
            double la = lat.doubleValue();
            lon = longitude;
            if (lon != null) {
                double lo = lon.doubleValue();
                return new GeoPoint(la, lo);
            }
        }
        return null;
    }

    /** The address's point; see {@link #getGeoPoint2()}. */
    @JsonIgnore
    public final GeoPoint toGeoPoint() {
        return getGeoPoint2();
    }

    @Override
    public boolean equals(Object other) {
        // The same instance counts as equal without any field comparison.
        if (this != other) {
            if (!(other instanceof Address)) {
                return false;
            }
            Address addr = (Address) other;
            if (!Intrinsics.areEqual(name, addr.name) || !Intrinsics.areEqual(uri, addr.uri) ||
                    !Intrinsics.areEqual(recordId, addr.recordId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the three identity hashes as (h(name)*31 + h(uri))*31 + h(recordId), with null
        // counting as 0, which keeps it consistent with equals.
        return ((((name != null ? name.hashCode() : 0) * 31 + (uri != null ? uri.hashCode() : 0)) * 31)
                + (recordId != null ? recordId.hashCode() : 0));
    }

    /**
     * Prints only the identity fields; description and coordinates are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Address(name=");
        sb.append(name);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", recordId=");
        sb.append(recordId);
        sb.append(")");
        return sb.toString();
    }

    @JsonEntity
    public static final class Text {
        @JsonField
        public ArrayList<Range> highlights;
        /**
         * Only source takes part in equality and hashing, so texts with different highlights are
         * equal.
         */
        public final String source;

        /**
         * Mask 1 gives a null source, so getHighlightedText returns null for such a text.
         */
        public Text() {
            this(null, 1, null);
        }

        public Text(@JsonField String source) {
            this.source = source;
            // Highlights start empty, so getHighlightedText returns plain text until JSON fills
            // them.
            this.highlights = new ArrayList();
        }

        public Text(String source, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : source);
        }

        @JsonEntity
        public static final class Range {
            @JsonField
            public Integer begin;
            @JsonField
            public Integer end;
        }

        /**
         * For each range with both begin and end present, the accent span is set from begin to
         * end; a range with a missing bound is skipped. For example, source "Main st" with range
         * 0..4 highlights "Main". SpannableString throws if a range lies outside the text.
         */
        public final CharSequence getHighlightedText() {
            String text = source;
            if (text != null) {
                SpannableString spannable = new SpannableString(text);
                for (Range highlight : highlights) {
                    Integer begin = highlight.begin;
                    if (begin != null) {
                        int beginIndex = begin.intValue();
                        Integer end = highlight.end;
                        if (end != null) {
                            int endIndex = end.intValue();
                            // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end extends
                            // the span, but text inserted at its start does not.
                            spannable.setSpan(SpanColors.accentSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
                return spannable;
            }
            return null;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof Text)) {
                    return false;
                }
                Text text = (Text) other;
                if (!Intrinsics.areEqual(this.source, text.source)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String text = source;
            return (text != null ? text.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Text(source=" + source + ")";
        }
    }

}
