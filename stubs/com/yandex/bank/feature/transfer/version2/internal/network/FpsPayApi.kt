// Stand-in for the bank SDK's FPS pay calls (missing from this checkout): Transfer2Api extends it; no file
// here names one of its calls, so it declares none.
package com.yandex.bank.feature.transfer.version2.internal.network

internal interface FpsPayApi
