// Stand-in for the bank SDK's string identifier wrapper (missing from this checkout; ids.StringId to
// its callers).
package com.yandex.bank.core.common.domain.entities

@JvmInline
value class StringId(val value: String)
