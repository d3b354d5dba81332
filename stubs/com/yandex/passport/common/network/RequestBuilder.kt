// Stand-in for the sign-in SDK's request builder (com.yandex.passport.common.network.RequestBuilder; the SDK's
// versions name it NetworkRequest and PostRequestBuilder too, and call its build() result RequestResult), missing
// from this checkout: a path on the backend's base address, headers, query parameters and form parameters; any
// form parameter makes the request a POST of a url-encoded form, else it is a GET.
package com.yandex.passport.common.network

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

typealias NetworkRequest = RequestBuilder
typealias PostRequestBuilder = RequestBuilder
typealias RequestResult = Request

class RequestBuilder @JvmOverloads constructor(
    private val baseUrl: String,
    /** Attached to the request (okhttp's tag); the SDK's requests pass none. */
    private val tag: Any? = null,
) {
    private var path = ""
    private val headers = LinkedHashMap<String, String>()
    private val query = ArrayList<Pair<String, String?>>()
    private val form = ArrayList<Pair<String, String?>>()

    fun path(path: String) {
        this.path = path
    }

    fun setPath(path: String) = path(path)

    fun header(name: String, value: String) {
        headers[name] = value
    }

    fun addHeader(name: String, value: String) = header(name, value)

    fun query(name: String, value: String?) {
        query.add(name to value)
    }

    fun addParameter(name: String, value: String?) = query(name, value)

    fun param(name: String, value: String?) {
        form.add(name to value)
    }

    fun addFormParam(name: String, value: String?) = param(name, value)

    fun build(): Request {
        val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder()
        query.forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value) }
        val builder = Request.Builder().url(url.build())
        headers.forEach { (name, value) -> builder.header(name, value) }
        if (form.isNotEmpty()) {
            val body = FormBody.Builder()
            form.forEach { (name, value) -> if (value != null) body.add(name, value) }
            builder.post(body.build())
        }
        if (tag != null) builder.tag(tag)
        return builder.build()
    }
}
