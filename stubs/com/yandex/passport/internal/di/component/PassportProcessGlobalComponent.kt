// Stand-in for the sign-in SDK's process-wide dependency graph type, missing from this checkout: the objects its
// screens take from it.
package com.yandex.passport.internal.di.component

import com.yandex.passport.internal.network.AccountsRetriever
import com.yandex.passport.internal.network.client.ImageLoadingClient

interface PassportProcessGlobalComponent {
    val imageLoadingClient: ImageLoadingClient
    val accountsRetriever: AccountsRetriever
}
