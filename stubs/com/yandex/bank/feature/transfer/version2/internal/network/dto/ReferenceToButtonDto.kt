// Stand-in for the bank SDK's "button_ref" object of an agreement prerequisite (missing from this checkout):
// no file here reads it or names its keys, so it holds none.
package com.yandex.bank.feature.transfer.version2.internal.network.dto

internal class ReferenceToButtonDto
