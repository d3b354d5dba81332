/*
 * Empty Moshi-serializable class; its generated adapter reads any JSON object, discarding every
 * field.
 */
package com.yandex.bank.core.utils.dto.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NoReply
