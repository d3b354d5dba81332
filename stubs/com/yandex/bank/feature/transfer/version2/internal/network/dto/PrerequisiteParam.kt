// Stand-in for the bank SDK's transfers-page prerequisite (missing from this checkout): the common type of the
// "prerequisite" object of TransfersPageRequest. Its kinds are the *PrerequisiteParam DTOs of this package.
package com.yandex.bank.feature.transfer.version2.internal.network.dto

sealed interface PrerequisiteParam
