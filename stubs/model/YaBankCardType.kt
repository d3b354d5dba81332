// Stand-in: the payment SDK's second name (model.*) of com.yandex.payment.sdk.core.data.YaBankCardType
// and its label mapper; one class, two names.
package model

typealias YaBankCardType = com.yandex.payment.sdk.core.data.YaBankCardType
typealias YaBankCardTypeMapper = com.yandex.payment.sdk.core.data.YaBankCardTypeMapper
