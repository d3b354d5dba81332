// Stand-in for the bank SDK's input validation pattern (missing from this checkout): the regular expression
// of a requisites field check, kept Serializable because RequisiteFieldValidatorRegexEntity parcels it so.
package com.yandex.bank.core.validation

import java.io.Serializable

data class ValidationRegex(val pattern: String) : Serializable
