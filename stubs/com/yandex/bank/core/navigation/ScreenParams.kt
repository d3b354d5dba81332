// Stand-in for the bank SDK's screen-parameter marker type (missing from this checkout): the common
// supertype of every screen's parameters, which travel in the fragment's arguments as a Parcelable.
package com.yandex.bank.core.navigation

import android.os.Parcelable

interface ScreenParams : Parcelable
