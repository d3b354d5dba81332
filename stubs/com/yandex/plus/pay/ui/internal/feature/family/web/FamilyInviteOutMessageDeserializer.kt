// Stand-in for the Plus Pay UI's missing family invite message deserializer, as another SDK version names it: the
// family web page's message deserializer (FamilyWebMessageParserImpl.Deserializer) under this version's name.
package com.yandex.plus.pay.ui.internal.feature.family.web

internal typealias FamilyInviteOutMessageDeserializer =
    com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family.FamilyWebMessageParserImpl.Deserializer
