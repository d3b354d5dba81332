/*
 * Models the kinds of shortcut a Plus card can show and lets each one travel through an Android
 * Parcel. Every variant is an immutable data class with the shared display fields (four strings,
 * three themed colors, an optional action and a width flag), plus its own extra data. Each variant
 * writes its fields itself in a fixed sequence, and its CREATOR reads them back in exactly that
 * sequence. Nullable values are preceded by an int marker: 0 for absent, otherwise present. The
 * writers put no tag naming the variant into the parcel, so bytes must be read with the CREATOR of
 * the variant that wrote them.
 */
package com.yandex.plus.core.data.panel

import android.os.Parcel
import android.os.Parcelable

import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor
import com.yandex.plus.core.data.common.PlusThemedImage

/**
 * Shortcut shown in the Plus card.
 */
public sealed interface PlusCardShortcut : Shortcut {

    /* Promotional shortcut. */
    public data class Promo(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        public val backgroundImageUrls: PlusThemedImage,
        public val longLayoutImageUrls: PlusThemedImage,
        public val shortLayoutImageUrls: PlusThemedImage
    ) : PlusCardShortcut {
        /**
         * Writes the four strings, the three colors, the action with its marker, the width flag
         * and then the three images. This sequence is the contract with createFromParcel below, so
         * any field added or moved here must be added or moved there at the same position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            // Colors go through PlusThemedColor's own writer with no presence marker, which is why
            // the reader calls PlusThemedColor.CREATOR directly for each of them.
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            // A null action becomes a single int 0 and nothing more. A present one becomes 1
            // followed by the action's own payload, so the reader knows whether action bytes
            // follow.
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            // The boolean is stored as an int 1 or 0. The reader maps any nonzero int back to
            // true.
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // The three images have the same type and no markers, so swapping two of these writes
            // without swapping the matching reads would silently exchange the images instead of
            // failing.
            backgroundImageUrls.writeToParcel(out, flags)
            longLayoutImageUrls.writeToParcel(out, flags)
            shortLayoutImageUrls.writeToParcel(out, flags)
        }

        /**
         * Returns 0, so no special contents such as file descriptors are declared for this object.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * contract looks up when rebuilding a Promo.
         */
        public companion object CREATOR : Parcelable.Creator<Promo> {
            override fun createFromParcel(parcel: Parcel): Promo {
                // Named arguments are evaluated in the order written, which follows the writer's
                // sequence. Each `!!` throws NullPointerException if a string slot held null, and
                // the color casts are unchecked because the generic type is erased.
                return Promo(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 means the writer stored no action. Any other value means an
                        // action payload follows and is read next.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    backgroundImageUrls = PlusThemedImage.CREATOR.createFromParcel(parcel),
                    longLayoutImageUrls = PlusThemedImage.CREATOR.createFromParcel(parcel),
                    shortLayoutImageUrls = PlusThemedImage.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Gives an array of the requested size filled with nulls, as the Creator contract
             * requires.
             */
            override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
        }
    }

    /* Promotional shortcut with an icon. */
    public data class PromoMini(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        public val icon: PlusThemedImage
    ) : PlusCardShortcut {
        /**
         * Uses the same sequence as Promo up to the width flag, then writes a single icon image
         * instead of three images.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // The icon is the last field, so it is also the last thing the reader consumes.
            icon.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<PromoMini> {
            override fun createFromParcel(parcel: Parcel): PromoMini {
                // Reads the shared fields in the writer's sequence and finishes with the icon.
                return PromoMini(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action, so no action bytes are consumed.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    icon = PlusThemedImage.CREATOR.createFromParcel(parcel),
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<PromoMini?> = arrayOfNulls(size)
        }
    }

    /* Status shortcut with an icon. */
    public data class Status(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        public val icon: PlusThemedImage
    ) : PlusCardShortcut {
        /**
         * Produces a layout identical to PromoMini's, field for field, so a parcel alone cannot
         * tell the two apart and only the CREATOR chosen by the reader decides which class comes
         * back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            icon.writeToParcel(out, flags)
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // Mirrors the writer: four strings, three colors, marked action, width flag, then
                // the icon.
                return Status(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action. Any other value reads an action next.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    icon = PlusThemedImage.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    /* Family shortcut with optional plural forms for the subtitle. */
    public data class Family(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        public val subtitlePluralForms: Map<String, String>?,
        public val sharingFamilyInvitation: Boolean
    ) : PlusCardShortcut {
        /**
         * Family differs from most variants here: the action and width flag are written before
         * backgroundColor. The reader at 236 repeats that exact order, so aligning this writer
         * with the other variants would require changing both together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // The background color is written only after the width flag, matching where
            // createFromParcel reads it.
            backgroundColor.writeToParcel(out, flags)
            // A null map becomes marker 0. A present map becomes marker 1, then its size, then
            // alternating key and value strings in the map's iteration order. For example, {k1=v1,
            // k2=v2} is written as 1, 2, k1, v1, k2, v2.
            if (subtitlePluralForms == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(subtitlePluralForms.size)
                subtitlePluralForms.forEach { (key, value) ->
                    out.writeString(key)
                    out.writeString(value)
                }
            }
            // The invitation flag is written last as an int 1 or 0.
            out.writeInt(if (sharingFamilyInvitation) 1 else 0)
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Family> {
            override fun createFromParcel(parcel: Parcel): Family {
                // Reads colors, action, width flag and backgroundColor in Family's own order, then
                // the optional map and the final flag.
                return Family(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action. Any other value reads an action payload.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitlePluralForms = if (parcel.readInt() != 0) {
                        // The size written before the pairs tells the loop how many key and value
                        // strings to consume. It also serves as the map's initial capacity.
                        val mapSize = parcel.readInt()
                        // LinkedHashMap keeps insertion order, so the pairs stay in the order they
                        // were written. The cast to Map<String, String> is unchecked.
                        LinkedHashMap<String?, String?>(mapSize).apply {
                            repeat(mapSize) {
                                // Kotlin evaluates the index before the assigned value, so the
                                // first string read is the key and the second is its value. If a
                                // key repeats, the later value replaces the earlier one and the
                                // map ends up smaller than mapSize.
                                this[parcel.readString()] = parcel.readString()
                            }
                        } as Map<String, String>
                    } else {
                        // Marker 0 means no map was written, so no size or pairs are read.
                        null
                    },
                    sharingFamilyInvitation = parcel.readInt() != 0
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
        }
    }

    /* Plus shortcut showing the user balance. */
    public data class Plus(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        public val balanceColor: BalanceThemedColor
    ) : PlusCardShortcut {

        /* Color of the element that shows the user balance. */
        public sealed interface BalanceThemedColor : Parcelable {

            /* Balance element drawn with a single color. */
            public data class Single(
                val color: PlusThemedColor<PlusColor>
            ) : BalanceThemedColor {
                /**
                 * Single writes only its one themed color, with no marker.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    color.writeToParcel(out, flags)
                }

                /**
                 * Returns 0, so no special contents are declared.
                 */
                override fun describeContents(): Int = 0

                public companion object CREATOR : Parcelable.Creator<Single> {
                    override fun createFromParcel(parcel: Parcel): Single {
                        // Reads back the single color that writeToParcel wrote.
                        return Single(color = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>)
                    }

                    /**
                     * Returns a null-filled array of the requested size.
                     */
                    override fun newArray(size: Int): Array<Single?> = arrayOfNulls(size)
                }
            }

            /* Balance text and icon colored separately. */
            public data class Separate(
                val textColor: PlusThemedColor<PlusColor>,
                val iconColor: PlusThemedColor<PlusColor>
            ) : BalanceThemedColor {
                /**
                 * Writes the text color and then the icon color. The reader relies on this order
                 * because both fields have the same type.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    textColor.writeToParcel(out, flags)
                    iconColor.writeToParcel(out, flags)
                }

                /**
                 * Returns 0, so no special contents are declared.
                 */
                override fun describeContents(): Int = 0

                public companion object CREATOR : Parcelable.Creator<Separate> {
                    override fun createFromParcel(parcel: Parcel): Separate {
                        // Reads the text color first and the icon color second, matching the
                        // writer.
                        return Separate(
                            textColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                            iconColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>
                        )
                    }

                    /**
                     * Returns a null-filled array of the requested size.
                     */
                    override fun newArray(size: Int): Array<Separate?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the common sequence up to the width flag, then writes balanceColor through
         * writeParcelable instead of calling its writer directly.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // writeParcelable records the concrete class of balanceColor before its payload. This
            // lets the reader pick Single or Separate even though the field is typed by the sealed
            // interface.
            out.writeParcelable(balanceColor, flags)
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Plus> {
            override fun createFromParcel(parcel: Parcel): Plus {
                // Reads the common fields, then balanceColor through readParcelable using Plus's
                // class loader, which resolves the nested Single and Separate classes. The `!!`
                // fails if the parcel held a null there.
                return Plus(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action. Any other value reads an action payload.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    balanceColor = parcel.readParcelable(Plus::class.java.classLoader)!!
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Plus?> = arrayOfNulls(size)
        }
    }

    /* Red alert shortcut. */
    public data class RedAlert(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        public val themedLogoUrls: PlusThemedImage?,
        public val additionalAction: ShortcutAction?
    ) : PlusCardShortcut {
        /**
         * Follows the common sequence and then adds two optional fields. Each optional field
         * carries its own 0 or 1 marker, so either field can be absent on its own.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // A missing logo writes only 0. A present logo writes 1 and then the image payload.
            if (themedLogoUrls == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                themedLogoUrls.writeToParcel(out, flags)
            }
            // The second action is marked the same way, after the logo. The reader must consume
            // the logo section first to reach this marker.
            if (additionalAction == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                additionalAction.writeToParcel(out, flags)
            }
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<RedAlert> {
            override fun createFromParcel(parcel: Parcel): RedAlert {
                // Reads the shared fields, then the logo section, then the extra action section,
                // each guarded by its marker.
                return RedAlert(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    themedLogoUrls = when (parcel.readInt()) {
                        // Marker 0 means no logo bytes follow, so the logo is null.
                        0 -> null
                        else -> PlusThemedImage.CREATOR.createFromParcel(parcel)
                    },
                    additionalAction = if (parcel.readInt() != 0) {
                        // A nonzero marker reads an action payload. This is the same test as the
                        // when-on-0 used for the other optional fields.
                        ShortcutAction.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<RedAlert?> = arrayOfNulls(size)
        }
    }

    /* Non-plus shortcut. */
    public data class NotPlus(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean
    ) : PlusCardShortcut {
        /**
         * Writes only the shared fields. Its layout equals the common prefix that Promo,
         * PromoMini, Status, Plus and RedAlert write before their extras.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            backgroundColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<NotPlus> {
            override fun createFromParcel(parcel: Parcel): NotPlus {
                // Reads just the shared fields in the writer's sequence, ending with the width
                // flag.
                return NotPlus(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action. Any other value reads an action payload.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<NotPlus?> = arrayOfNulls(size)
        }
    }

    /* Status shortcut with an additional family action. */
    public data class StatusAndFamily(
        override val id: String,
        override val name: String,
        override val title: String,
        override val subtitle: String,
        override val titleTextColor: PlusThemedColor<PlusColor>,
        override val subtitleTextColor: PlusThemedColor<PlusColor>,
        override val action: ShortcutAction?,
        override val isWidthMatchParent: Boolean,
        override val backgroundColor: PlusThemedColor<PlusColor>,
        public val familyAction: ShortcutAction?
    ) : PlusCardShortcut {
        /**
         * Like Family, this variant writes the action and width flag before backgroundColor, and
         * then the optional familyAction with its own marker.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(title)
            out.writeString(subtitle)
            titleTextColor.writeToParcel(out, flags)
            subtitleTextColor.writeToParcel(out, flags)
            if (action == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                action.writeToParcel(out, flags)
            }
            out.writeInt(if (isWidthMatchParent) 1 else 0)
            // The background color comes after the width flag here, matching the position where
            // createFromParcel reads it.
            backgroundColor.writeToParcel(out, flags)
            // A null familyAction writes only 0. Otherwise 1 is followed by the action's payload.
            if (familyAction == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                familyAction.writeToParcel(out, flags)
            }
        }

        /**
         * Returns 0, so no special contents are declared.
         */
        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<StatusAndFamily> {
            override fun createFromParcel(parcel: Parcel): StatusAndFamily {
                // Reads in this variant's order: strings, two colors, action, width flag,
                // backgroundColor, then familyAction.
                return StatusAndFamily(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    titleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    subtitleTextColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    action = when (parcel.readInt()) {
                        // Marker 0 yields a null action. Any other value reads an action payload.
                        0 -> null
                        else -> ShortcutAction.CREATOR.createFromParcel(parcel)
                    },
                    isWidthMatchParent = parcel.readInt() != 0,
                    backgroundColor = PlusThemedColor.CREATOR.createFromParcel(parcel) as PlusThemedColor<PlusColor>,
                    familyAction = if (parcel.readInt() != 0) {
                        // A nonzero marker means a familyAction payload follows and is read here.
                        ShortcutAction.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<StatusAndFamily?> = arrayOfNulls(size)
        }
    }
}
