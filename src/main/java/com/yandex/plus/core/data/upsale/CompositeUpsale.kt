/*
 * Bundles an offer with its display template and its metadata so that one upsale can pass through
 * an Android Parcel as a single object. Writing goes part by part: the offer, then the Template
 * strings and benefit list, then the Meta identifiers. The outer CREATOR reads them back in
 * exactly that order by delegating to each part's creator. Template and Meta name their companions
 * CREATOR, so callers can write Template.createFromParcel with no extra qualifier. Every field is
 * non-null and is compared in equals and hashCode, so equality is by value across all three parts.
 */
package com.yandex.plus.core.data.upsale

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.offers.Offer

public class CompositeUpsale(
    public val offer: Offer,
    public val template: Template,
    public val meta: Meta
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeUpsale) return false
        if (offer != other.offer) return false
        if (template != other.template) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + template.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompositeUpsale(offer=$offer, template=$template, meta=$meta)"
    }

    /**
     * The three parts are written back to back with no length or marker between them, so each
     * part's reader must consume exactly what its writer produced, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        offer.writeToParcel(dest, flags)
        template.writeToParcel(dest, flags)
        meta.writeToParcel(dest, flags)
    }

    /**
     * Screen text, the benefit lines and the heading image URL for one upsale; all eight fields
     * are required.
     */
    public class Template(
        public val title: String,
        public val subtitle: String,
        public val offerText: String,
        public val additionalOfferText: String,
        public val benefits: List<String>,
        public val acceptButtonText: String,
        public val rejectButtonText: String,
        public val headingImageUrl: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Template) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (offerText != other.offerText) return false
            if (additionalOfferText != other.additionalOfferText) return false
            if (benefits != other.benefits) return false
            if (acceptButtonText != other.acceptButtonText) return false
            if (rejectButtonText != other.rejectButtonText) return false
            if (headingImageUrl != other.headingImageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + offerText.hashCode()
            result = 31 * result + additionalOfferText.hashCode()
            // The list hash depends on element order, so templates with the same benefits in a
            // different order usually hash differently and are never equal.
            result = 31 * result + benefits.hashCode()
            result = 31 * result + acceptButtonText.hashCode()
            result = 31 * result + rejectButtonText.hashCode()
            result = 31 * result + headingImageUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Template(title=$title, subtitle=$subtitle, offerText=$offerText, " +
                "additionalOfferText=$additionalOfferText, benefits=$benefits, " +
                "acceptButtonText=$acceptButtonText, rejectButtonText=$rejectButtonText, " +
                "headingImageUrl=$headingImageUrl)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(offerText)
            dest.writeString(additionalOfferText)
            // writeStringList writes the list size followed by each string, which is the layout
            // createStringArrayList reads on the other side.
            dest.writeStringList(benefits)
            dest.writeString(acceptButtonText)
            dest.writeString(rejectButtonText)
            dest.writeString(headingImageUrl)
        }

        public companion object CREATOR : Parcelable.Creator<Template> {
            /**
             * Each !! throws NullPointerException if the parcel holds a null where a string or
             * list is expected, because none of these properties accepts null.
             */
            override fun createFromParcel(source: Parcel): Template = Template(
                title = source.readString()!!,
                subtitle = source.readString()!!,
                offerText = source.readString()!!,
                additionalOfferText = source.readString()!!,
                benefits = source.createStringArrayList()!!,
                acceptButtonText = source.readString()!!,
                rejectButtonText = source.readString()!!,
                headingImageUrl = source.readString()!!,
            )

            override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
        }
    }

    /**
     * Identifies the session and the offers batch behind this upsale; CompositeUpsales carries
     * fields of the same names at list level.
     */
    public class Meta(
        public val sessionId: String,
        public val offersBatchId: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Meta) return false
            if (sessionId != other.sessionId) return false
            if (offersBatchId != other.offersBatchId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = sessionId.hashCode()
            result = 31 * result + offersBatchId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Meta(sessionId=$sessionId, offersBatchId=$offersBatchId)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sessionId)
            dest.writeString(offersBatchId)
        }

        public companion object CREATOR : Parcelable.Creator<Meta> {
            override fun createFromParcel(source: Parcel): Meta = Meta(
                sessionId = source.readString()!!,
                offersBatchId = source.readString()!!,
            )

            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }
    }

    public companion object CREATOR : Parcelable.Creator<CompositeUpsale> {
        /**
         * Named arguments are evaluated in the order they are written, so this order is the read
         * order and must match writeToParcel: Offer, then Template, then Meta.
         */
        override fun createFromParcel(source: Parcel): CompositeUpsale = CompositeUpsale(
            offer = Offer.CREATOR.createFromParcel(source),
            template = Template.createFromParcel(source),
            meta = Meta.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<CompositeUpsale?> = arrayOfNulls(size)
    }
}
