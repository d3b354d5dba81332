/*
 * Mark kinds sent as mark_type; READ is the only value.
 */
package com.yandex.bank.feature.banners.api.dto

enum class MarkType {
    READ
}
