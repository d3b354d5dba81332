/*
 * Loads two kinds of area data, a list of operating areas and the current car's drop area, each
 * through a FileRequest that pairs an endpoint path with a cache file name and a host resolver.
 * Every load runs in a GlobalScope coroutine on the IO dispatcher and hands its value to the
 * completion callback inside a switch to the Main dispatcher. A reload goes straight to the
 * network; otherwise the in-memory result is tried first, then the cache file, then the network.
 * Network bodies are decrypted, deserialized with jsoniter and mapped to model types, and a
 * successfully parsed response replaces the cache file.
 */
package app.api

import app.welledex.model.CarAreaInfo
import app.welledex.model.CurrentCarAreaInfo
import com.yandex.mobile.drive.model.entity.CarAreaDto
import com.yandex.mobile.drive.model.entity.WelleDexDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WelleDexLoader {

    /**
     * Both HostResolver objects below read this property on each call instead of capturing it, so
     * assigning a new DebugUrlRewriter changes the host resolution and the secure flag of later
     * requests; the secure flag is the rewriter's debugMode.
     */
    var store = DebugUrlRewriter(false)

    /**
     * Backs loadWelleDex: the path is resolved through store before the URL is built, fileHelper
     * manages the on-disk copy, and result holds the last list stored on the Main dispatcher.
     */
    private val areasResource = FileRequest<List<CarAreaInfo>>("/user_app/areas/operation/info", "car-areas.json", object : HostResolver() {
        override fun resolve(host: String) = store.resolve(host)

        override fun getSecure(): Boolean = store.debugMode

    })
    /**
     * Same arrangement as areasResource, but for loadCurrentCarArea and a single
     * CurrentCarAreaInfo.
     */
    private val areaResource = FileRequest<CurrentCarAreaInfo>("/user_app/areas/drop/info", "car-area.json", object : HostResolver() {
        override fun resolve(host: String) = store.resolve(host)

        override fun getSecure(): Boolean = store.debugMode

    })

    /* Area list: /user_app/areas/operation/info
         */
    fun loadWelleDex(reload: Boolean, completion: (areas: List<CarAreaInfo>) -> Unit) {
        // A reload ignores both the in-memory result and the cache file and always issues a
        // request.
        if (reload) {
            GlobalScope.launch(Dispatchers.IO) {
                // The parser lambda decrypts the body using the response's SecretVersion header,
                // and returns the mapped list or null, which is read back below as response.value.
                val response = execute(newCall(CoreService.instance.buildUrl(this@WelleDexLoader.areasResource.resolver.resolve(this@WelleDexLoader.areasResource.url))),
                    secure = this@WelleDexLoader.areasResource.resolver.secure, parser = { it ->
                        val decrypted = CoreService.instance.decryptor2.decrypt(it.bodyBytes(), it.headers["SecretVersion"])
                        var dto: WelleDexDto? = null
                        if(decrypted != null) {
                            // Any deserialization error is swallowed so dto stays null; when
                            // decrypt returns null no parsing is attempted at all.
                            try {
                                // A fresh jsoniter config is built for every parse, with default
                                // values omitted and Unicode escaping turned off.
                                val config = com.jsoniter.spi.Config.Builder()
                                config.omitDefaultValue(true)
                                config.escapeUnicode(false)
                                dto = com.jsoniter.JsonIterator.deserialize(config.build(), decrypted, WelleDexDto::class.java)
                            } catch (_: Exception) {}
                        }
                        var welleDex: List<CarAreaInfo>? = null
                        if (dto != null) {
                            // Only a response whose DTO parsed is cached: the old file is deleted
                            // before the response is written, and a failure in either step is
                            // ignored so the mapped list is still returned.
                            welleDex = dto.toCarAreaInfos()
                            runCatching {
                                this@WelleDexLoader.areasResource.fileHelper.file.delete()
                                this@WelleDexLoader.areasResource.fileHelper.writeResponse(it)
                            }
                        }
                        return@execute welleDex
                    })
                val areas = response.value
                // result is assigned before completion runs; a failed load stores null, so the
                // next non-reload call skips the memory check and tries the file, while completion
                // itself receives an empty list rather than null.
                withContext(Dispatchers.Main) {
                    this@WelleDexLoader.areasResource.result = areas
                    completion(areas ?: emptyList())
                }
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                // A non-null in-memory result wins with no disk or network access; for example,
                // after a successful reload, a call with reload false gets that same list.
                val cached = this@WelleDexLoader.areasResource.result
                if (cached != null) {
                    withContext(Dispatchers.Main) { completion(cached) }
                    return@launch
                }

                // Falls back to the network when the cached file is missing, unreadable or can't be parsed
                var needsNetwork = true
                // Exceptions from the existence check, readContent or toCarAreaInfos are absorbed
                // here, leaving needsNetwork true.
                runCatching {
                    if (this@WelleDexLoader.areasResource.fileHelper.file.exists()) {
                        // The stored content is deserialized as it stands, without a call to the
                        // decryptor.
                        val content = this@WelleDexLoader.areasResource.fileHelper.readContent()
                        var decoded: WelleDexDto? = null
                        try {
                            val config = com.jsoniter.spi.Config.Builder()
                            config.omitDefaultValue(true)
                            config.escapeUnicode(false)
                            decoded = com.jsoniter.JsonIterator.deserialize(config.build(), content.toByteArray(), WelleDexDto::class.java)
                        } catch (_: Exception) {}
                        if (decoded != null) {
                            val parsed = decoded.toCarAreaInfos()
                            withContext(Dispatchers.Main) {
                                this@WelleDexLoader.areasResource.result = parsed
                                completion(parsed)
                            }
                            // Cleared only after the Main-dispatcher delivery has returned, so a
                            // file hit makes no request.
                            needsNetwork = false
                        }
                    }
                }

                // Repeats the reload branch's request and parser, including replacing the cache
                // file on success.
                if (needsNetwork) {
                    val response = execute(newCall(CoreService.instance.buildUrl(this@WelleDexLoader.areasResource.resolver.resolve(this@WelleDexLoader.areasResource.url))),
                        secure = this@WelleDexLoader.areasResource.resolver.secure, parser = { it ->
                            val decrypted = CoreService.instance.decryptor2.decrypt(it.bodyBytes(), it.headers["SecretVersion"])
                            var dto: WelleDexDto? = null
                            if(decrypted != null) {
                                try {
                                    val config = com.jsoniter.spi.Config.Builder()
                                    config.omitDefaultValue(true)
                                    config.escapeUnicode(false)
                                    dto = com.jsoniter.JsonIterator.deserialize(config.build(), decrypted, WelleDexDto::class.java)
                                } catch (_: Exception) {}
                            }
                            var welleDex: List<CarAreaInfo>? = null
                            if (dto != null) {
                                welleDex = dto.toCarAreaInfos()
                                runCatching {
                                    this@WelleDexLoader.areasResource.fileHelper.file.delete()
                                    this@WelleDexLoader.areasResource.fileHelper.writeResponse(it)
                                }
                            }
                            return@execute welleDex
                        })
                    val areas = response.value
                    withContext(Dispatchers.Main) {
                        // As in the reload branch, a failed request stores null and completes with
                        // an empty list.
                        this@WelleDexLoader.areasResource.result = areas
                        completion(areas ?: emptyList())
                    }
                }
            }
        }
    }

    /* Current car area: /user_app/areas/drop/info
             */
    fun loadCurrentCarArea(reload: Boolean, completion: (area: CurrentCarAreaInfo?) -> Unit) {
        // This mirrors loadWelleDex, except that completion may receive null instead of an empty
        // value.
        if (reload) {
            // A reload fetches from the network whatever result or the cache file hold.
            GlobalScope.launch(Dispatchers.IO) {
                val response = execute(newCall(CoreService.instance.buildUrl(this@WelleDexLoader.areaResource.resolver.resolve(this@WelleDexLoader.areaResource.url))),
                    secure = this@WelleDexLoader.areaResource.resolver.secure, parser = { it ->
                        val decrypted = CoreService.instance.decryptor2.decrypt(it.bodyBytes(), it.headers["SecretVersion"])
                        var dto: CarAreaDto? = null
                        if(decrypted != null) {
                            try {
                                val config = com.jsoniter.spi.Config.Builder()
                                config.omitDefaultValue(true)
                                config.escapeUnicode(false)
                                dto = com.jsoniter.JsonIterator.deserialize(config.build(), decrypted, CarAreaDto::class.java)
                            } catch (_: Exception) {}
                        }
                        var carArea: CurrentCarAreaInfo? = null
                        if (dto != null) {
                            // The cache file is replaced only when the CarAreaDto parsed; a write
                            // failure does not stop carArea from being returned.
                            carArea = dto.toCurrentCarAreaInfo()
                            runCatching {
                                this@WelleDexLoader.areaResource.fileHelper.file.delete()
                                this@WelleDexLoader.areaResource.fileHelper.writeResponse(it)
                            }
                        }
                        return@execute carArea
                    })
                val carAreaInfo = response.value
                // Unlike the area list, a failed load reaches completion as null, and storing that
                // null sends the next non-reload call on to the cache file.
                withContext(Dispatchers.Main) {
                    this@WelleDexLoader.areaResource.result = carAreaInfo
                    completion(carAreaInfo)
                }
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                // A stored non-null area short-circuits both the disk and the network.
                val cached = this@WelleDexLoader.areaResource.result
                if (cached != null) {
                    withContext(Dispatchers.Main) {
                        completion(cached)
                    }
                    return@launch
                }

                // Falls back to the network when the cached file is missing, unreadable or can't be parsed
                var needsNetwork = true
                runCatching {
                    // Same disk fallback as loadWelleDex, parsing the resource's cached content as
                    // a CarAreaDto without decryption.
                    if (this@WelleDexLoader.areaResource.fileHelper.file.exists()) {
                        val content = this@WelleDexLoader.areaResource.fileHelper.readContent()
                        var decoded: CarAreaDto? = null
                        try {
                            val config = com.jsoniter.spi.Config.Builder()
                            config.omitDefaultValue(true)
                            config.escapeUnicode(false)
                            decoded = com.jsoniter.JsonIterator.deserialize(config.build(), content.toByteArray(), CarAreaDto::class.java)
                        } catch (_: Exception) {}
                        if (decoded != null) {
                            val info = decoded.toCurrentCarAreaInfo()
                            withContext(Dispatchers.Main) {
                                this@WelleDexLoader.areaResource.result = info
                                completion(info)
                            }
                            // Set after delivery so a successful file read skips the request
                            // below.
                            needsNetwork = false
                        }
                    }
                }

                if (needsNetwork) {
                    val response = execute(newCall(CoreService.instance.buildUrl(this@WelleDexLoader.areaResource.resolver.resolve(this@WelleDexLoader.areaResource.url))),
                        secure = this@WelleDexLoader.areaResource.resolver.secure, parser = { it ->
                            val decrypted = CoreService.instance.decryptor2.decrypt(it.bodyBytes(), it.headers["SecretVersion"])
                            var dto: CarAreaDto? = null
                            if(decrypted != null) {
                                try {
                                    val config = com.jsoniter.spi.Config.Builder()
                                    config.omitDefaultValue(true)
                                    config.escapeUnicode(false)
                                    dto = com.jsoniter.JsonIterator.deserialize(config.build(), decrypted, CarAreaDto::class.java)
                                } catch (_: Exception) {}
                            }
                            var carArea: CurrentCarAreaInfo? = null
                            if (dto != null) {
                                carArea = dto.toCurrentCarAreaInfo()
                                runCatching {
                                    this@WelleDexLoader.areaResource.fileHelper.file.delete()
                                    this@WelleDexLoader.areaResource.fileHelper.writeResponse(it)
                                }
                            }
                            return@execute carArea
                        })
                    val carAreaInfo = response.value
                    withContext(Dispatchers.Main) {
                        this@WelleDexLoader.areaResource.result = carAreaInfo
                        // The network fallback stores and delivers its result, null included, so a
                        // caller can see null here even after reload was false.
                        completion(carAreaInfo)
                    }
                }
            }
        }
    }

}
