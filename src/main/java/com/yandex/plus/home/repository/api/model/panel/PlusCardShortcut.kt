/*
 * Defines a closed set of card shortcut models and their hand-written Android Parcelable code, so
 * a card can pass through a Parcel and come back as the same variant. Each variant has a
 * Parcel-reading secondary constructor and a writeToParcel that must handle the same fields in the
 * same order, because a Parcel keeps no field names. Every variant writes four strings, then
 * colors, an optional action and a width flag, then its own extra fields. An optional
 * ShortcutAction is stored as an int flag, followed by the action's own fields only when the flag
 * is 1. Each companion exposes a CREATOR that Android uses to rebuild the concrete class.
 */
package com.yandex.plus.home.repository.api.model.panel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor
import com.yandex.plus.core.data.common.PlusThemedImage

/**
 * The interface is sealed, so the variants below are the only ones, and a when over them can be
 * exhaustive. Parcelable is declared on each variant, not on this interface.
 */
sealed interface PlusCardShortcut : Shortcut {

    /**
     * This variant holds the base layout that most other variants extend: id, name, title and
     * subtitle as strings, three themed colors, the optional action, then the width flag.
     */
    data class NotPlus(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
    ) : PlusCardShortcut, Parcelable {

        /**
         * Fields are read in exactly the order writeToParcel writes them. Each !! throws
         * NullPointerException if the Parcel holds null where a value is required. If reads fall
         * out of step with the writer, later fields decode from the wrong bytes.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(NotPlus::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(NotPlus::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(NotPlus::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                // A flag of 1 means the action's fields follow inline with no class name before
                // them. So they must be read with ShortcutAction.CREATOR directly, not with
                // readParcelable.
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
        )

        /**
         * Adding a field means appending the same write here and the same read in the constructor
         * at the matching position. Inserting a field in the middle shifts every field after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            // writeParcelable records the object's class name before its contents, so
            // readParcelable with this class's loader can find the concrete type again.
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            // The presence flag comes first so the reader knows whether action bytes follow. For
            // example, a null action takes one int (0), while a present one takes 1 followed by
            // the action's own fields.
            if (action != null) {
                parcel.writeInt(1)
                // The action writes itself in place, which matches the CREATOR-based read in the
                // constructor.
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            // The boolean is stored as 1 or 0. The reader treats any non-zero int as true.
            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
        }

        /**
         * Zero means the Parcel holds no special objects such as file descriptors. Every class
         * here returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotPlus> = object : Parcelable.Creator<NotPlus> {
                override fun createFromParcel(parcel: Parcel) = NotPlus(parcel)

                // Returns an array of the given size filled with nulls, which Parcel then fills
                // with elements.
                override fun newArray(size: Int): Array<NotPlus?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Plus uses the same layout as NotPlus, with balanceColor appended as the last field.
     */
    data class Plus(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val balanceColor: BalanceThemedColor,
    ) : PlusCardShortcut, Parcelable {

        /**
         * These reads mirror NotPlus step by step, then read balanceColor last. readParcelable
         * picks Single or Separate from the class name that was stored with it.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(Plus::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(Plus::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(Plus::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            balanceColor = parcel.readParcelable(Plus::class.java.classLoader)!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            // balanceColor is written through writeParcelable rather than inline because its type
            // is a sealed interface. The stored class name is the only way the reader can tell
            // Single from Separate.
            parcel.writeParcelable(balanceColor, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A balance uses either one color for everything (Single) or separate text and icon colors
         * (Separate). Each subtype parcels only its own colors.
         */
        sealed interface BalanceThemedColor : Parcelable {

            data class Single(
                val color: PlusThemedColor<PlusColor>,
            ) : BalanceThemedColor, Parcelable {

                /**
                 * Reads the single color that writeToParcel stores. A null in the Parcel throws
                 * here because of !!.
                 */
                constructor(parcel: Parcel) : this(
                    color = parcel.readParcelable(Single::class.java.classLoader)!!,
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(color, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Single> = object : Parcelable.Creator<Single> {
                        override fun createFromParcel(parcel: Parcel) = Single(parcel)

                        override fun newArray(size: Int): Array<Single?> = arrayOfNulls(size)
                    }
                }
            }

            /**
             * This subtype stores two colors, with textColor always written before iconColor.
             */
            data class Separate(
                val textColor: PlusThemedColor<PlusColor>,
                val iconColor: PlusThemedColor<PlusColor>,
            ) : BalanceThemedColor, Parcelable {

                /**
                 * The read order is textColor then iconColor, matching the writes below. Swapping
                 * one side would silently swap the two colors.
                 */
                constructor(parcel: Parcel) : this(
                    textColor = parcel.readParcelable(Separate::class.java.classLoader)!!,
                    iconColor = parcel.readParcelable(Separate::class.java.classLoader)!!,
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Both colors carry their class names, so each can be rebuilt on its own by
                    // readParcelable.
                    parcel.writeParcelable(textColor, flags)
                    parcel.writeParcelable(iconColor, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Separate> = object : Parcelable.Creator<Separate> {
                        override fun createFromParcel(parcel: Parcel) = Separate(parcel)

                        override fun newArray(size: Int): Array<Separate?> = arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Android uses this CREATOR when it finds the class name of Plus in a Parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Plus> = object : Parcelable.Creator<Plus> {
                override fun createFromParcel(parcel: Parcel) = Plus(parcel)

                override fun newArray(size: Int): Array<Plus?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Promo uses the base layout followed by three non-null themed images.
     */
    data class Promo(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val backgroundImageUrls: PlusThemedImage,
        val longLayoutImageUrls: PlusThemedImage,
        val shortLayoutImageUrls: PlusThemedImage,
    ) : PlusCardShortcut, Parcelable {

        /**
         * After the width flag, the constructor reads the three images in the order background,
         * long layout, short layout.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(Promo::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(Promo::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(Promo::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            backgroundImageUrls = parcel.readParcelable(Promo::class.java.classLoader)!!,
            longLayoutImageUrls = parcel.readParcelable(Promo::class.java.classLoader)!!,
            shortLayoutImageUrls = parcel.readParcelable(Promo::class.java.classLoader)!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            // These three images must stay in this order. They are all the same type, so a
            // mismatch would not fail and would just swap the images.
            parcel.writeParcelable(backgroundImageUrls, flags)
            parcel.writeParcelable(longLayoutImageUrls, flags)
            parcel.writeParcelable(shortLayoutImageUrls, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promo> = object : Parcelable.Creator<Promo> {
                override fun createFromParcel(parcel: Parcel) = Promo(parcel)

                override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * RedAlert has two optional trailing parts that are stored in different ways. themedLogoUrls
     * relies on writeParcelable's own null marker, while additionalAction uses an explicit int
     * flag like action does.
     */
    data class RedAlert(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val themedLogoUrls: PlusThemedImage?,
        val additionalAction: ShortcutAction?,
    ) : PlusCardShortcut, Parcelable {

        /**
         * themedLogoUrls is read without !!, so a null written by writeParcelable comes back as
         * null. additionalAction checks its flag with != 0, which means the same as the == 0 check
         * for action with the branches swapped.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(RedAlert::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(RedAlert::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(RedAlert::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            themedLogoUrls = parcel.readParcelable(RedAlert::class.java.classLoader),
            additionalAction = if (parcel.readInt() != 0) {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            // Passing null to writeParcelable writes a null marker in place of a class name, and
            // readParcelable turns that back into null. No separate flag is needed.
            parcel.writeParcelable(themedLogoUrls, flags)

            // This flag is written after the logo, and the constructor reads it at the same point.
            if (additionalAction != null) {
                parcel.writeInt(1)
                additionalAction.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedAlert> = object : Parcelable.Creator<RedAlert> {
                override fun createFromParcel(parcel: Parcel) = RedAlert(parcel)

                override fun newArray(size: Int): Array<RedAlert?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Status uses the base layout followed by one non-null themed icon.
     */
    data class Status(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val icon: PlusThemedImage,
    ) : PlusCardShortcut, Parcelable {

        /**
         * After the width flag, the icon is read last. A null icon in the Parcel throws because of
         * !!.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(Status::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(Status::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(Status::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            icon = parcel.readParcelable(Status::class.java.classLoader)!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            // The icon is written after the width flag, matching the read position in the
            // constructor.
            parcel.writeParcelable(icon, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
                override fun createFromParcel(parcel: Parcel) = Status(parcel)

                override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * PromoMini writes the same fields in the same order as Status. Its bytes differ from Status
     * only in which CREATOR reads them, or in the class name that is recorded when it is embedded
     * through writeParcelable.
     */
    data class PromoMini(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val icon: PlusThemedImage,
    ) : PlusCardShortcut, Parcelable {

        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(PromoMini::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(PromoMini::class.java.classLoader)!!,
            backgroundColor = parcel.readParcelable(PromoMini::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            icon = parcel.readParcelable(PromoMini::class.java.classLoader)!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)
            parcel.writeParcelable(backgroundColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            parcel.writeParcelable(icon, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromoMini> = object : Parcelable.Creator<PromoMini> {
                override fun createFromParcel(parcel: Parcel) = PromoMini(parcel)

                override fun newArray(size: Int): Array<PromoMini?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This variant has no backgroundColor in the usual place. Instead it comes after action and
     * the width flag and is followed by an optional familyAction, so its layout is not a
     * prefix-compatible extension of NotPlus.
     */
    data class StatusAndFamily(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val familyAction: ShortcutAction?,
    ) : PlusCardShortcut, Parcelable {

        /**
         * The order is: strings, title color, subtitle color, action, width, background color,
         * familyAction flag and body. It must match writeToParcel exactly.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(StatusAndFamily::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(StatusAndFamily::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            backgroundColor = parcel.readParcelable(StatusAndFamily::class.java.classLoader)!!,
            familyAction = if (parcel.readInt() != 0) {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            // backgroundColor is written here, after the width flag, to match the read position in
            // the constructor rather than the one used by the other variants.
            parcel.writeParcelable(backgroundColor, flags)
            // familyAction uses the same 1/0 flag scheme as action, with its fields written inline
            // only when present.
            if (familyAction != null) {
                parcel.writeInt(1)
                familyAction.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatusAndFamily> = object : Parcelable.Creator<StatusAndFamily> {
                override fun createFromParcel(parcel: Parcel) = StatusAndFamily(parcel)

                override fun newArray(size: Int): Array<StatusAndFamily?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Family shares the StatusAndFamily ordering up to backgroundColor. It then stores an optional
     * string map and a trailing boolean.
     */
    data class Family(
        val id: String,
        val name: String,
        val title: String,
        val subtitle: String,
        val titleTextColor: PlusThemedColor<PlusColor>,
        val subtitleTextColor: PlusThemedColor<PlusColor>,
        val action: ShortcutAction?,
        val isWidthMatchParent: Boolean,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val subtitlePluralForms: Map<String, String>?,
        val sharingFamilyInvitation: Boolean
    ) : PlusCardShortcut, Parcelable {

        /**
         * The map is read as a presence flag, then a count, then that many key and value string
         * pairs. The constructor ends with the sharingFamilyInvitation flag.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            titleTextColor = parcel.readParcelable(Family::class.java.classLoader)!!,
            subtitleTextColor = parcel.readParcelable(Family::class.java.classLoader)!!,
            action = if (parcel.readInt() == 0) {
                null
            } else {
                ShortcutAction.CREATOR.createFromParcel(parcel)
            },
            isWidthMatchParent = parcel.readInt() != 0,
            backgroundColor = parcel.readParcelable(Family::class.java.classLoader)!!,
            subtitlePluralForms = if (parcel.readInt() == 0) {
                null
            } else {
                // The count comes from the writer's map size. An empty map was written as flag 1
                // and size 0, so it reads back as an empty map, not as null.
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read, which is the writer's
                // iteration order.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // Kotlin evaluates the key before the value here, so the first readString is
                    // the key and the second is the value, matching the writer. A repeated key
                    // keeps only its last value.
                    map[parcel.readString()] = parcel.readString()
                }
                // The cast is unchecked at runtime. Null keys or values would only appear if null
                // strings had been written, and writeToParcel writes only entries of a non-null
                // Map<String, String>.
                @Suppress("UNCHECKED_CAST")
                (map as Map<String, String>)
            },
            sharingFamilyInvitation = parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeParcelable(titleTextColor, flags)
            parcel.writeParcelable(subtitleTextColor, flags)

            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }

            parcel.writeInt(if (isWidthMatchParent) 1 else 0)
            parcel.writeParcelable(backgroundColor, flags)
            val subtitlePlural = subtitlePluralForms
            // For example, {"one" to "a", "few" to "b"} is written as 1, 2, "one", "a", "few",
            // "b", and null is written as a single 0.
            if (subtitlePlural != null) {
                parcel.writeInt(1)
                parcel.writeInt(subtitlePlural.size)
                // Each entry writes its key and then its value. The constructor reads them back in
                // that same order.
                subtitlePlural.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            } else {
                parcel.writeInt(0)
            }

            // This boolean is the last field, so the constructor reads it only after all map
            // entries have been consumed.
            parcel.writeInt(if (sharingFamilyInvitation) 1 else 0)
        }

        /**
         * This returns 0 because Family parcels only strings, ints and other Parcelables, with no
         * special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses this CREATOR to rebuild Family when it reads Family's class name from a
         * Parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Family> = object : Parcelable.Creator<Family> {
                override fun createFromParcel(parcel: Parcel) = Family(parcel)

                override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
            }
        }
    }
}
