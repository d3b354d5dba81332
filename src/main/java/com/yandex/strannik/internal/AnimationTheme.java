/*
 * Holds six animation values for opening and closing screens, carried between components as a
 * Parcelable. The values travel as six ints in one fixed order, and equals and hashCode cover the
 * same six, so two themes with equal values are interchangeable. The no-argument constructor sets
 * all six to zero.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportAnimationTheme;

public final class AnimationTheme implements Parcelable, PassportAnimationTheme {
    /**
     * Companion has no members besides its constructor, which ignores its byte argument.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public final int openEnterAnimation;
    public final int openExitAnimation;
    public final int closeForwardEnterAnimation;
    public final int closeForwardExitAnimation;
    public final int closeBackEnterAnimation;
    public final int closeBackExitAnimation;
    public static final Parcelable.Creator<AnimationTheme> CREATOR = new Parcelable.Creator<AnimationTheme>() {
        @Override
        public AnimationTheme createFromParcel(Parcel parcel) {
            return new AnimationTheme(parcel);
        }

        @Override
        public AnimationTheme[] newArray(int size) {
            return new AnimationTheme[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes: open enter, open exit, close forward enter
     * and exit, close back enter and exit. Changing one side without the other shifts every later
     * value.
     */
    private AnimationTheme(Parcel in) {
        this.openEnterAnimation = in.readInt();
        this.openExitAnimation = in.readInt();
        this.closeForwardEnterAnimation = in.readInt();
        this.closeForwardExitAnimation = in.readInt();
        this.closeBackEnterAnimation = in.readInt();
        this.closeBackExitAnimation = in.readInt();
    }

    public AnimationTheme() {
        this(0, 0, 0, 0, 0, 0);
    }

    public AnimationTheme(int openEnterAnimation, int openExitAnimation, int closeForwardEnterAnimation, int closeForwardExitAnimation, int closeBackEnterAnimation, int closeBackExitAnimation) {
        this.openEnterAnimation = openEnterAnimation;
        this.openExitAnimation = openExitAnimation;
        this.closeForwardEnterAnimation = closeForwardEnterAnimation;
        this.closeForwardExitAnimation = closeForwardExitAnimation;
        this.closeBackEnterAnimation = closeBackEnterAnimation;
        this.closeBackExitAnimation = closeBackExitAnimation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AnimationTheme) {
            AnimationTheme animationTheme = (AnimationTheme) other;
            // All six ints must match; an object of any other type, or null, is unequal.
            return this.openEnterAnimation == animationTheme.openEnterAnimation && this.openExitAnimation == animationTheme.openExitAnimation && this.closeForwardEnterAnimation == animationTheme.closeForwardEnterAnimation && this.closeForwardExitAnimation == animationTheme.closeForwardExitAnimation && this.closeBackEnterAnimation == animationTheme.closeBackEnterAnimation && this.closeBackExitAnimation == animationTheme.closeBackExitAnimation;
        }
        return false;
    }

    public int hashCode() {
        // A 31-multiplier fold in declaration order. For example the values 1, 0, 0, 0, 0, 0 give
        // 31 to the fifth power, 28629151.
        return (((((((((this.openEnterAnimation * 31) + this.openExitAnimation) * 31) + this.closeForwardEnterAnimation) * 31) + this.closeForwardExitAnimation) * 31) + this.closeBackEnterAnimation) * 31) + this.closeBackExitAnimation;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationTheme(openEnterAnimation=");
        sb.append(this.openEnterAnimation);
        sb.append(", openExitAnimation=");
        sb.append(this.openExitAnimation);
        sb.append(", closeForwardEnterAnimation=");
        sb.append(this.closeForwardEnterAnimation);
        sb.append(", closeForwardExitAnimation=");
        sb.append(this.closeForwardExitAnimation);
        sb.append(", closeBackEnterAnimation=");
        sb.append(this.closeBackEnterAnimation);
        sb.append(", closeBackExitAnimation=");
        sb.append(this.closeBackExitAnimation);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each field goes out as one int; the parcel constructor must read them back in this
        // order.
        parcel.writeInt(this.openEnterAnimation);
        parcel.writeInt(this.openExitAnimation);
        parcel.writeInt(this.closeForwardEnterAnimation);
        parcel.writeInt(this.closeForwardExitAnimation);
        parcel.writeInt(this.closeBackEnterAnimation);
        parcel.writeInt(this.closeBackExitAnimation);
    }

    public static final class Companion {
        public Companion(byte marker) {
        }
    }
}
