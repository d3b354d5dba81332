// Stand-in for the sign-in SDK's public "anything that names an environment" type, missing from this checkout.
package com.yandex.passport.api

interface PassportEnvironmentInput
