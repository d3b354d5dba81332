// Stand-in for the sign-in SDK's public environment type, missing from this checkout. Its instances are the
// internal Environment constants.
package com.yandex.passport.api

import com.yandex.passport.internal.Environment

interface PassportEnvironment : PassportEnvironmentInput {
    fun getInteger(): Int

    fun toEnvironment(): Environment

    companion object {
        @JvmField val PRODUCTION: PassportEnvironment = Environment.PRODUCTION
        @JvmField val TEAM_PRODUCTION: PassportEnvironment = Environment.TEAM_PRODUCTION
        @JvmField val TESTING: PassportEnvironment = Environment.TESTING
        @JvmField val TEAM_TESTING: PassportEnvironment = Environment.TEAM_TESTING
        @JvmField val RC: PassportEnvironment = Environment.RC

        @JvmStatic
        fun from(id: Int): PassportEnvironment = Environment.from(id)

        @JvmStatic
        fun from(input: PassportEnvironmentInput): PassportEnvironment =
            input as? PassportEnvironment ?: PRODUCTION
    }
}
