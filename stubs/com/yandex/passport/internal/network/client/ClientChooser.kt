// Stand-in for the sign-in SDK's chooser of the back-end client for an environment, missing from this checkout.
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.Environment

class ClientChooser {
    fun getClient(environment: Environment): BackendClient = BackendClient(environment)
}
