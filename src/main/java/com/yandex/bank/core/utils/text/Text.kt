/*
 * Describes user-visible text as data that can be stored and passed between Android components
 * before it becomes a string. The variants are a fixed character sequence, a string or plural
 * resource id, a formatted resource with arguments, a joined list, a text with a link, or nothing.
 * Each variant is Parcelable and writes its fields in a fixed order that its creator reads back in
 * the same order, so writer and reader must change together. Composite variants write their
 * children with writeParcelable, which records the concrete class, so readParcelable rebuilds the
 * right subclass through that class's CREATOR. The companion functions only wrap their inputs into
 * the matching variant.
 */
package com.yandex.bank.core.utils.text

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Sealed, so every variant is declared in this file and a when over Text can be exhaustive.
 */
sealed class Text : Parcelable {

    companion object {

        /**
         * The vararg array is copied into a list, so later changes to the caller's array do not
         * reach the result; formatted(id, intArg(3)) yields Formatted(id, [IntArg(3)]).
         */
        fun formatted(@StringRes stringResId: Int, vararg args: Formatted.Arg): Formatted {
            return Formatted(stringResId, args.toList())
        }

        fun resource(@StringRes stringResId: Int): Resource {
            return Resource(stringResId)
        }

        /**
         * Same result as resource; neither checks the id, so an id of 0 still yields a Resource,
         * unlike newTextOrNull.
         */
        fun fromResource(@StringRes stringResId: Int): Resource {
            return Resource(stringResId)
        }

        /** A resource text, or null for the id 0 that stands for "no resource". */
        fun newTextOrNull(@StringRes stringResId: Int): Text? {
            return if (stringResId == 0) null else Resource(stringResId)
        }

        fun constant(text: CharSequence): Constant {
            return Constant(text)
        }

        /**
         * Stores the id and quantity only; choosing the plural form for the quantity does not
         * happen here.
         */
        fun plural(@PluralsRes pluralsResId: Int, quantity: Int): Plural {
            return Plural(pluralsResId, quantity)
        }

        /**
         * Only stores the list and separator; an empty list is accepted.
         */
        fun join(texts: List<Text>, separator: String = ""): Join {
            return Join(texts, separator)
        }
    }

    /**
     * A singleton for absent text; because it is an object, equality with it is identity.
     */
    object Empty : Text() {

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator()

        /**
         * Zero, because none of these variants writes file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int so the variant has a body in the parcel. createFromParcel reads exactly
         * this int, and the two must stay paired or every value read after it would shift.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class EmptyCreator : Parcelable.Creator<Empty> {

            override fun createFromParcel(parcel: Parcel): Empty {
                // The value is discarded; the read only advances the parcel past what
                // writeToParcel wrote, then the same singleton is returned.
                parcel.readInt()
                return Empty
            }

            /**
             * Required by Parcelable.Creator; returns a null-filled array of the requested size
             * for the parcel reader to fill.
             */
            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Holds the whole text, the part of it meant to carry a link, and the link target; the link is
     * not validated here.
     */
    data class WithHtmlLink(
        val origin: Text,
        val textToLink: Text,
        val link: String,
    ) : Text() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WithHtmlLink> = WithHtmlLinkCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written in the order origin, textToLink, link, which the creator reads back in the
            // same order.
            parcel.writeParcelable(origin, flags)
            parcel.writeParcelable(textToLink, flags)
            parcel.writeString(link)
        }

        class WithHtmlLinkCreator : Parcelable.Creator<WithHtmlLink> {

            override fun createFromParcel(parcel: Parcel): WithHtmlLink {
                // Each !! turns a null child or link into a NullPointerException, so the parcel
                // must hold all three values.
                return WithHtmlLink(
                    origin = parcel.readParcelable<Text>(WithHtmlLink::class.java.classLoader)!!,
                    textToLink = parcel.readParcelable<Text>(WithHtmlLink::class.java.classLoader)!!,
                    link = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WithHtmlLink?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Data class, so two joins are equal when their lists match element by element and their
     * separators match.
     */
    data class Join(val texts: List<Text>, val separator: String) : Text() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Join> = JoinCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so the reader knows how many children follow. For texts [A, B]
            // and separator ", " the parcel holds 2, A, B, then ", ".
            parcel.writeInt(texts.size)

            for (text in texts) {
                parcel.writeParcelable(text, flags)
            }

            parcel.writeString(separator)
        }

        class JoinCreator : Parcelable.Creator<Join> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Join {
                // Reads the count written first, then that many children, then the separator; a
                // count of 0 gives an empty list.
                val size = parcel.readInt()
                val texts = ArrayList<Text?>(size)

                repeat(size) {
                    texts += parcel.readParcelable<Text>(Join::class.java.classLoader)
                }

                val separator = parcel.readString()!!

                return Join(texts as List<Text>, separator)
            }

            override fun newArray(size: Int): Array<Join?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Not a data class, so equals, hashCode and toString are written by hand below, all based on
     * text.
     */
    class Constant(val text: CharSequence) : Text(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Constant> = ConstantCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // TextUtils.writeToParcel writes the character sequence together with its parcelable
            // spans. CHAR_SEQUENCE_CREATOR in the creator reads the same format back.
            TextUtils.writeToParcel(text, parcel, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Constant) return false

            // Uses the text's own equals, so whether a String and a styled sequence with the same
            // characters compare equal depends on their classes.
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Constant(text=$text)"
        }

        class ConstantCreator : Parcelable.Creator<Constant> {

            override fun createFromParcel(parcel: Parcel): Constant {
                return Constant(
                    text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Constant?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Holds the resource id and its format arguments in order; the arguments are not applied here.
     */
    data class Formatted(
        @StringRes val stringResId: Int,
        val args: List<Arg>,
    ) : Text() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Formatted> = FormattedCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringResId)
            // The argument count comes first, then each argument with its class, read back by
            // FormattedCreator in this order.
            parcel.writeInt(args.size)

            for (arg in args) {
                parcel.writeParcelable(arg, flags)
            }
        }

        /**
         * The sealed set of argument kinds; TextArg lets one Text be nested inside another as an
         * argument.
         */
        sealed class Arg : Parcelable {

            companion object {

                fun stringArg(arg: String): StringArg {
                    return StringArg(arg)
                }

                fun intArg(arg: Int): IntArg {
                    return IntArg(arg)
                }

            }

            /**
             * Equality is written by hand on the arg value, so two StringArg holding the same
             * string are equal.
             */
            class StringArg(val arg: String) : Arg() {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<StringArg> = StringArgCreator()
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(arg)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is StringArg) return false
                    if (arg != other.arg) return false
                    return true
                }

                override fun hashCode(): Int {
                    return arg.hashCode()
                }

                override fun toString(): String {
                    return "StringArg(arg=$arg)"
                }

                class StringArgCreator : Parcelable.Creator<StringArg> {

                    override fun createFromParcel(parcel: Parcel): StringArg {
                        // The field is non-null, so a null string in the parcel throws here.
                        return StringArg(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<StringArg?> {
                        return arrayOfNulls(size)
                    }

                }

            }

            class IntArg(val arg: Int) : Arg() {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<IntArg> = IntArgCreator()
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Writes one int, which IntArgCreator reads back with readInt.
                    parcel.writeInt(arg)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is IntArg) return false
                    if (arg != other.arg) return false
                    return true
                }

                override fun hashCode(): Int {
                    return arg.hashCode()
                }

                override fun toString(): String {
                    return "IntArg(arg=$arg)"
                }

                class IntArgCreator : Parcelable.Creator<IntArg> {

                    override fun createFromParcel(parcel: Parcel): IntArg {
                        return IntArg(parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<IntArg?> {
                        return arrayOfNulls(size)
                    }

                }

            }

            class TextArg(val arg: Text) : Arg() {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<TextArg> = TextArgCreator()
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The nested text is written with its class, so any Text variant, including
                    // another Formatted, can be rebuilt.
                    parcel.writeParcelable(arg, flags)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is TextArg) return false

                    if (arg != other.arg) return false

                    return true
                }

                override fun hashCode(): Int {
                    return arg.hashCode()
                }

                override fun toString(): String {
                    return "TextArg(arg=$arg)"
                }

                class TextArgCreator : Parcelable.Creator<TextArg> {

                    override fun createFromParcel(parcel: Parcel): TextArg {
                        // Uses the TextArg class loader to resolve the nested Text's class; a
                        // missing value throws through !!.
                        return TextArg(
                            parcel.readParcelable<Text>(TextArg::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<TextArg?> {
                        return arrayOfNulls(size)
                    }

                }

            }
        }

        class FormattedCreator : Parcelable.Creator<Formatted> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Formatted {
                val stringResId = parcel.readInt()
                // For stringResId 5 and args [StringArg("a"), IntArg(2)] the parcel holds 5, 2,
                // then the two args, and these lines read them back in that order.
                val numArgs = parcel.readInt()
                val args = ArrayList<Arg?>(numArgs)
                repeat(numArgs) {
                    args += parcel.readParcelable<Arg>(Formatted::class.java.classLoader)
                }

                return Formatted(stringResId = stringResId, args = args as List<Arg>)
            }

            override fun newArray(size: Int): Array<Formatted?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Stores the id only, as a single int in the parcel.
     */
    data class Resource(@StringRes val stringResId: Int) : Text() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = ResourceCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stringResId)
        }

        class ResourceCreator : Parcelable.Creator<Resource> {

            override fun createFromParcel(parcel: Parcel): Resource {
                return Resource(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }

        }

    }

    data class Plural(@PluralsRes val pluralsResId: Int, val quantity: Int) : Text() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Plural> = PluralCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Id first, then quantity; PluralCreator depends on this order.
            parcel.writeInt(pluralsResId)
            parcel.writeInt(quantity)
        }

        class PluralCreator : Parcelable.Creator<Plural> {

            override fun createFromParcel(parcel: Parcel): Plural {
                // Kotlin evaluates arguments left to right, so the first readInt becomes
                // pluralsResId and the second becomes quantity, matching writeToParcel.
                return Plural(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Plural?> {
                return arrayOfNulls(size)
            }

        }

    }

}
