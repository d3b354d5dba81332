// Stand-in for the sign-in SDK's process-wide dependency graph type, missing from this checkout.
package com.yandex.passport.internal.di.component

interface ProcessComponent
