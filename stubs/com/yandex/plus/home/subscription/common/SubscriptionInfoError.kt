// Stand-in for the Plus Home SDK's missing SubscriptionInfoError: why the subscription info could not be loaded; kept
// with the info, written into its parcel and its JSON (polymorphically).
package com.yandex.plus.home.subscription.common

import android.os.Parcelable

interface SubscriptionInfoError : Parcelable
