// Stand-in for the bank SDK's input-field kind contract (missing from this checkout; imported as
// input.InputType): the common type of the enums that name a screen's input fields.
package com.yandex.bank.widgets.common.input

interface InputType
