package app.api

import app.welledex.model.SettingList
import com.yandex.mobile.drive.model.entity.SettingListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's app options (map styles, cluster threshold, menu icons, feedback choices, scanner
 * filters), loaded once from /user_app/settings/list and kept in memory. Callbacks run on the main
 * thread and always get options: a load that fails gives empty ones and is tried again on the next
 * load.
 */
object UserOptionsLoader {
    private const val PATH = "/user_app/settings/list"
    /** The threshold the car map uses while no options are known. */
    private const val DEFAULT_CLUSTER_THRESHOLD = 10

    @JvmField
    val instance = this

    /** Sends the request to its debug path when the rewriter says so; ClientContainer sets it. */
    @Volatile
    var cacheStore: DebugUrlRewriter = DebugUrlRewriter(false)

    /** The options loaded last, or null before the first load succeeds. */
    @Volatile
    var options: SettingList.Options? = null
        private set

    fun currentOptions(): SettingList.Options? = options

    /** Hands the options to completion, loading them first when none are known. */
    fun load(completion: (SettingList.Options) -> Unit) {
        val known = options
        if (known != null) {
            GlobalScope.launch(Dispatchers.Main) { completion(known) }
        } else {
            fetch(completion)
        }
    }

    /** Loads the options again and hands them to completion. */
    fun reload(completion: (SettingList.Options) -> Unit) = fetch(completion)

    /** Loads the options again. */
    fun refresh() = fetch(null)

    private fun fetch(completion: ((SettingList.Options) -> Unit)?) {
        val rewriter = cacheStore
        GlobalScope.launch(Dispatchers.IO) {
            val state = execute(newCall(CoreService.instance.buildUrl(rewriter.resolve(PATH))), rewriter.secure) { response ->
                val body = CoreService.instance.decryptor2.decrypt(response.bodyBytes(), response.headers["SecretVersion"])
                if (response.code !in 200..299 || body == null) {
                    null
                } else {
                    try {
                        val config = com.jsoniter.spi.Config.Builder().omitDefaultValue(true).escapeUnicode(false).build()
                        com.jsoniter.JsonIterator.deserialize(config, body, SettingListDto::class.java)?.options?.let { toOptions(it) }
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            val loaded = state.value
            withContext(Dispatchers.Main) {
                if (loaded != null) {
                    options = loaded
                }
                completion?.invoke(loaded ?: options ?: toOptions(SettingListDto.OptionsDto()))
            }
        }
    }

    private fun toOptions(dto: SettingListDto.OptionsDto): SettingList.Options = SettingList.Options(
            dto.mapStyleRiding,
            dto.mapStyleRadar,
            dto.mapSwitchZoom,
            dto.mapStyleParking,
            dto.mapStyleDefault,
            dto.feedbacks?.map { toFeedback(it) } ?: emptyList(),
            SettingList.Options.MenuIcons(dto.menuRides, dto.menuFilters, dto.menuZones, dto.menuSettings,
                    dto.menuScanner, dto.menuSupport, null),
            dto.specialModels?.let { toModels(it) },
            dto.electricModels?.let { toModels(it) },
            dto.minimalAndroidVersion,
            dto.scannerFastFilters?.map { SettingList.Options.ScannerFastFilter(it.name, it.url, it.icon, it.event) } ?: emptyList(),
            dto.fixTellMeWhyLink,
            dto.clusterThreshold ?: DEFAULT_CLUSTER_THRESHOLD).apply {
        locationOptions = dto.locationOptions?.map { toFeedback(it) } ?: emptyList()
        chatId = dto.chatId
    }

    private fun toFeedback(dto: SettingListDto.OptionsDto.FeedbackDto): SettingList.Options.Feedback =
            SettingList.Options.Feedback(dto.id, dto.text, dto.type?.toList() ?: emptyList(), dto.tag, dto.icon,
                    dto.options?.map { toFeedback(it) } ?: emptyList())

    private fun toModels(dto: SettingListDto.OptionsDto.SpecialModelsDto): SettingList.Options.SpecialModels =
            SettingList.Options.SpecialModels(dto.models?.toSet() ?: emptySet(),
                    dto.alert?.let { SettingList.Options.SpecialModels.Alert(it.accept, it.decline, it.title, it.body) })
}
