// Stand-in for the sign-in SDK's LiveData holding the current value of a screen, missing from this checkout.
package com.yandex.passport.internal.ui.util

import androidx.lifecycle.MutableLiveData

open class LiveValue<T> : MutableLiveData<T>()
