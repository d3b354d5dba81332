/*
 * Describes a fragment destination that can be saved to a Parcel, restored from it, and asked to
 * build its Fragment. createFragment creates fragmentClass through a FragmentFactory, then
 * attaches screenParams, transitionPolicy and requirements to the new fragment. writeToParcel and
 * ParcelCreator must handle the same fields in the same order: key, clearContainer, screenParams,
 * the policy name, the class, then requirements.
 */
package com.yandex.bank.core.navigation.cicerone.androidx

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.navigation.cicerone.OpenScreenRequirement
import com.yandex.bank.core.navigation.cicerone.Screen
import com.yandex.bank.core.navigation.requirement
import com.yandex.bank.core.navigation.setScreenParams
import com.yandex.bank.core.navigation.setTransitionPolicy
import com.yandex.bank.core.navigation.KClassParceler
import kotlin.reflect.KClass

public data class FragmentScreen(
    override val key: String,
    val clearContainer: Boolean = true,
    val screenParams: ScreenParams? = null,
    val transitionPolicy: TransitionPolicyType = TransitionPolicyType.DEFAULT,
    val fragmentClass: KClass<out Fragment>,
    override val requirements: OpenScreenRequirement
) : Screen {

    public fun createFragment(factory: FragmentFactory): Fragment {
        // The `!!` throws if the class reports a null class loader.
        val fragment = factory.instantiate(fragmentClass.java.classLoader!!, fragmentClass.java.name)

        fragment.setScreenParams(screenParams)
        fragment.setTransitionPolicy(transitionPolicy)
        fragment.requirement = requirements

        return fragment
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (clearContainer) 1 else 0)
        dest.writeParcelable(screenParams, flags)
        // The enum is stored by name, and valueOf throws on a name the enum does not declare.
        dest.writeString(transitionPolicy.name)
        KClassParceler.writeToParcel(fragmentClass, dest, flags)
        dest.writeParcelable(requirements, flags)
    }

    class ParcelCreator : Parcelable.Creator<FragmentScreen> {
        override fun createFromParcel(parcel: Parcel): FragmentScreen {
            // Only screenParams may come back null here; a null key, policy name, class or
            // requirement throws.
            val screen = FragmentScreen(
                key = parcel.readString()!!,
                clearContainer = parcel.readInt() != 0,
                screenParams = parcel.readParcelable(FragmentScreen::class.java.classLoader),
                transitionPolicy = parcel.readString()!!.let(TransitionPolicyType::valueOf),
                fragmentClass = KClassParceler.readFromParcel(parcel)!!,
                requirements = parcel.readParcelable(FragmentScreen::class.java.classLoader)!!
            )
            return screen
        }

        override fun newArray(size: Int): Array<FragmentScreen?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FragmentScreen> = ParcelCreator()
    }
}
