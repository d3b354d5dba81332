// Stand-in for the bank SDK's deeplink URI helper and parser (missing from this checkout; the
// DeeplinkAction pieces named it DeeplinkUris, DeeplinkUriFactory and DeeplinkUriBuilder, and
// RegistrationFeature holds it as its deeplink parser). buildUri makes the URI a DeeplinkAction
// subtype is routed by; parseDeeplink goes the other way, from an opened URI to the action whose
// path it carries, filling the action's fields from the query parameters.
package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import com.yandex.bank.feature.deeplink.api.Deeplink
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.jvmErasure

object DeeplinkUris {

    const val SCHEME = "exampleapp"
    const val HOST = "screen.open"

    fun buildUri(path: String): Uri = Uri.Builder()
        .scheme(SCHEME)
        .authority(HOST)
        .path(path)
        .build()

    /**
     * Resolves [uri] to the screen it opens. A link from outside ([isInternal] false) must carry
     * the bank scheme and host; links the bank itself hands out (registration next steps, server
     * actions) are matched by path alone. Returns null when no action has that path or the query
     * lacks a field the action requires.
     */
    fun parseDeeplink(uri: Uri, isInternal: Boolean): Deeplink? {
        if (!isInternal && (uri.scheme != SCHEME || uri.host != HOST)) {
            return null
        }
        val path = uri.path?.takeIf { it.isNotEmpty() } ?: return null
        for (type in DeeplinkAction::class.sealedSubclasses) {
            val action = instantiate(type, uri) ?: continue
            if (action.deeplinkUri.path == path) {
                return Deeplink(uri, action)
            }
        }
        return null
    }

    private fun instantiate(type: KClass<out DeeplinkAction>, uri: Uri): DeeplinkAction? {
        type.objectInstance?.let { return it }
        val constructor = type.primaryConstructor ?: return null
        constructor.isAccessible = true
        val args = HashMap<KParameter, Any?>()
        for (parameter in constructor.parameters) {
            val name = parameter.name ?: return null
            val raw = uri.getQueryParameter(snakeCase(name)) ?: uri.getQueryParameter(name)
            val value = raw?.let { convert(it, parameter) }
            when {
                value != null -> args[parameter] = value
                parameter.isOptional -> Unit
                parameter.type.isMarkedNullable -> args[parameter] = null
                else -> return null
            }
        }
        return runCatching { constructor.callBy(args) }.getOrNull()
    }

    private fun convert(raw: String, parameter: KParameter): Any? {
        val type = parameter.type.jvmErasure
        return when {
            type == String::class -> raw
            type == Boolean::class -> raw.toBooleanStrictOrNull()
            type == Int::class -> raw.toIntOrNull()
            type == Long::class -> raw.toLongOrNull()
            type == Uri::class -> Uri.parse(raw)
            type.java.isEnum -> type.java.enumConstants.firstOrNull {
                (it as Enum<*>).name.equals(raw, ignoreCase = true)
            }
            else -> null
        }
    }

    private fun snakeCase(name: String): String =
        name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
}
