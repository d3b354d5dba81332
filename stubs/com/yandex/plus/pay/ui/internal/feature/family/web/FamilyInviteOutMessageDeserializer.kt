// Stand-in for the Plus Pay UI's missing family invite message deserializer, as another SDK version names it: it reads
// each page message through the family web page's message parser (FamilyWebMessageParserImpl), whose rules it shares.
package com.yandex.plus.pay.ui.internal.feature.family.web

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family.FamilyWebMessage
import com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family.FamilyWebMessageParserImpl
import java.lang.reflect.Type

internal class FamilyInviteOutMessageDeserializer : JsonDeserializer<FamilyWebMessage> {

    private val parser = FamilyWebMessageParserImpl(Gson())

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): FamilyWebMessage =
        json?.let { parser.parseFamilyWebMessage(it.toString()) } ?: FamilyWebMessage.Unknown
}
