/*
 * Runs a registration chat screen. It fetches the current session, routes it, and then polls the
 * chat through ChatRefresher while the user answers the actions the server sends: buttons,
 * document scans and card binding. A tapped action goes through handleAction, which may open a
 * scanner or wallet screen whose result Intent feeds sendAction. From there buildPostAction builds
 * a PostActionDto and submitAction posts it. A successful reply replaces the current action and
 * messages and refetches the session, while a failure puts a retry item into the list. The bottom
 * sheet's slide offset is kept in footerHeight, which positions the list, the action bar and the
 * reload label.
 */
package app.chat.bubble2

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ScreenActivity
import app.ViewIds
import app.camera.ScanMeta
import app.camera.ScanScreen
import app.camera.VideoQueue
import app.drive.common.AnalyticsReporter
import app.drive.common.DriveSdkConfig
import app.drive.common.AppPrefs
import app.chat.mapper.ChatDao
import app.chat.mapper.CryptoProviderSelector
import app.chat.mapper.RegistrationSendActionCoroutine
import app.dp
import app.drive.fueling.StateFactory
import app.main.ActiveRidePresenter
import app.main.RouteListener
import app.main.WelcomeRouter
import app.screens.doc.BaseScreen
import app.accounts.Metrica
import app.accounts.Wallet as Wallet2
import app.api.ApiResult
import app.api.CoreService
import app.accounts.Accounts
import app.welledex.model.ChatMessageEntry
import app.ui.util.setBottomMargin
import app.ui.util.tap
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.chats.dao.ChatActionDto
import com.yandex.mobile.drive.chats.dao.ChatDto
import com.yandex.mobile.drive.chats.dao.ChatMessageDto
import com.yandex.mobile.drive.chats.dao.PostActionDto
import com.yandex.mobile.drive.model.entity.Session
import com.yandex.mobile.drive.old.chat.ChatFooter
import com.yandex.mobile.drive.old.chat.MessagesList
import com.yandex.mobile.drive.view.Actions
import d.i.a.b.e.r.f
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the list's ChatListener and as the host ChatRefresher is built with. Async callbacks
 * reach the screen through a WeakReference, so once the screen is collected they do nothing.
 */
open class ChatScreen(c: ScreenActivity, private val mover: RouteListener) : BaseScreen(c), MessagesList.ChatListener, ChatRefresher.Host {

    /**
     * Last target passed to moveActions. A value of -1 means no target yet, so the next call
     * always moves the bar; passing idle as true resets it to -1.
     */
    private var state = -1
    /**
     * Request most recently handed to submitAction, kept so the error retry can resend it. A
     * successful reply clears it.
     */
    private var lastAction: PostActionDto? = null
    /**
     * Active poller. restartPolling replaces it, submitAction stops it while a post is in flight,
     * and unbind stops it.
     */
    @JvmField protected var pendingRequest: ChatRefresher? = null
    /**
     * Session fetch started by loadMessages. It is cancelled before each new fetch, so only the
     * latest answer reaches the screen.
     */
    private var loadJob: Job? = null
    /**
     * True while an error item is in the list and the action bar is hidden. A successful submit
     * resets it and restores both.
     */
    private var isBusy = false
    /**
     * Run by sendWithRetry instead of adding a second error item while one is already shown.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Inflated against the activity container without attaching, so the screen decides when the
     * view is shown.
     */
    @JvmField protected val view: View = LayoutInflater.from(c.applicationContext).inflate(R.layout.activity_chat, c.container, false)
    /**
     * Footer height in pixels. It starts at 130 dp and is replaced by the real offset on the first
     * onSlide.
     */
    private var footerHeight = 130.dp

    final override fun getView(): View = view

    /**
     * Wires the list and action listeners, then starts the first load. The click lambda holds the
     * screen only weakly, so the Actions view does not keep it alive.
     */
    override fun bind() {
        view.requireViewById<MessagesList>(ViewIds.list).listener = this
        val weak = WeakReference(this)
        view.requireViewById<Actions>(ViewIds.actions).onClick = { a ->
            weak.get()?.handleAction(a)
        }
        loadMessages()
    }

    /**
     * Undoes bind, resets the activity's alert and sensor state, and stops both the poller and the
     * pending session fetch, so no callback updates a detached screen.
     */
    override fun unbind() {
        view.requireViewById<MessagesList>(ViewIds.list).listener = null
        view.requireViewById<Actions>(ViewIds.actions).onClick = {}
        activity()?.resetAlertState()
        activity()?.unregisterSensor()
        pendingRequest?.stop()
        pendingRequest = null
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Fetches the current session and either shows it or offers a reload. It is called on bind,
     * from the reload label and after every successful submit.
     */
    fun loadMessages() {
        val list = view.requireViewById<MessagesList>(ViewIds.list)
        // The loading state is shown only when the list is empty. With messages present, the
        // current actions stay during a refresh, and a null adapter compares unequal to 0 so it
        // skips too.
        if (list.adapter?.itemCount == 0) {
            setActionsState(Actions.State.Load)
        }
        val weak = WeakReference(this)
        loadJob?.cancel()
        // A null result or null value counts as a failed fetch.
        loadJob = CoreService.instance.fetchCurrentSession(false) { r ->
            val session = r?.value
            val s = weak.get() ?: return@fetchCurrentSession
            if (session == null) {
                val itemCount = s.view.requireViewById<MessagesList>(ViewIds.list).adapter?.itemCount ?: 0
                // The reload label appears only when nothing is displayed. Pressing it fetches the
                // session again.
                if (itemCount == 0) {
                    s.showReload { weak.get()?.loadMessages() }
                }
            } else {
                s.showSession(session)
            }
        }
    }

    /**
     * Saves the session, binds it to the footer, then routes it. Polling, the location permission
     * request and the sensor start only in the routing callback. mover must be a WelcomeRouter
     * here, because the cast throws otherwise.
     */
    open fun showSession(session: Session) {
        AppPrefs.INSTANCE.setSession(session)
        view.requireViewById<ChatFooter>(ViewIds.footer).bindSession(session)

        // A detached screen returns here, so routing and polling never start.
        val c = activity() ?: return
        (mover as WelcomeRouter).route(c, session) {
            restartPolling()
            c.requestLocationPermission()
            c.registerSensor()
        }
    }

    /**
     * Links the footer bottom sheet to the rest of the layout and gives the fade view a gradient
     * from transparent to black.
     */
    init {
        val sheet = BottomSheetBehavior.from(view.requireViewById<ChatFooter>(ViewIds.footer))
        sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(b: View, newState: Int) {
            }

            // Offset blends the collapsed peek height with the full footer height. For example,
            // peek 200 px, measured 600 px and slideOffset 0.5 give 100 + 300 = 400 px. The list
            // margin then becomes 400 minus 30 dp, the fade alpha 0.5, and the reload label gets
            // 400 px of bottom padding.
            override fun onSlide(b: View, slideOffset: Float) {
                val footer = view.requireViewById<ChatFooter>(ViewIds.footer)
                val footerMoved = footer.measuredHeight * slideOffset
                val footerStill = sheet.peekHeight * (1 - slideOffset)
                val offset = footerStill + footerMoved
                view.requireViewById<MessagesList>(ViewIds.list)
                    .setBottomMargin((offset - 30.dp).toInt())
                footerHeight = offset
                view.requireViewById<Actions>(ViewIds.actions)
                    .setBottomMargin(actionsMargin())
                view.requireViewById<View>(ViewIds.fade).alpha = 1 - slideOffset
                view.requireViewById<AppCompatTextView>(ViewIds.reload).setPadding(0, 0, 0, offset.toInt())
            }
        })
        view.requireViewById<View>(ViewIds.fade).background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, Color.BLACK)
        )
    }

    /**
     * Stops any running poller before creating a new one, so only one ChatRefresher is live at a
     * time.
     */
    fun restartPolling() {
        pendingRequest?.stop()
        pendingRequest = ChatRefresher(this)
    }

    /**
     * Every state change also hides the reload label. showReload therefore sets its state first
     * and shows the label afterwards.
     */
    fun setActionsState(state: Actions.State) {
        view.requireViewById<Actions>(ViewIds.actions).setState(state)
        view.requireViewById<AppCompatTextView>(ViewIds.reload).visibility = View.GONE
    }

    /**
     * Keeps the action bar 2 dp above the footer's current height. For example, a 400 px footer
     * gives 400 px plus 2 dp.
     */
    fun actionsMargin(): Int {
        return (footerHeight + 2.dp).toInt()
    }

    /**
     * A target of 0 puts the bar just above the footer, or at margin 0 while it is invisible. Any
     * other target lowers it to footerHeight minus twice its height, so a 400 px footer and an 80
     * px bar give 240. The move is skipped when the target equals the last one, unless idle forces
     * it; animated moves take 350 ms.
     */
    fun moveActions(to: Int, animated: Boolean, idle: Boolean) {
        if (idle) state = -1
        if (state != to) {
            state = to
            val bm = if (to == 0) {
                if (view.requireViewById<Actions>(ViewIds.actions).visibility == View.INVISIBLE) {
                    0
                } else {
                    (footerHeight + 2.dp).toInt()
                }
            } else {
                (footerHeight - (view.requireViewById<Actions>(ViewIds.actions).measuredHeight * 2)).toInt()
            }
            if (animated) {
                val a = view.requireViewById<Actions>(ViewIds.actions)
                ViewPropertyObjectAnimator.animate(a).bottomMargin(bm).setDuration(350).start()
            } else {
                view.requireViewById<Actions>(ViewIds.actions).setBottomMargin(bm)
            }
        }
    }

    /**
     * For the two-page types passport and license, front chooses the page: passport with front
     * false gives code pr and the registration caption. Single-page types ignore front. The selfie
     * has no description case, so its desc is empty, and it is the only type whose last argument
     * is true. Unknown types give empty strings.
     */
    fun buildDocumentInfo(type: String, front: Boolean): ScanMeta {
        val docType = when (type) {
            "passport" -> if (front) "pb" else "pr"
            "license" -> if (front) "lf" else "lb"
            "passport_biographical" -> "pb"
            "passport_registration" -> "pr"
            "passport_selfie" -> "ps"
            "license_back" -> "lb"
            "license_front" -> "lf"
            else -> ""
        }
        val name = when (type) {
            "passport" -> getString(R.string.captionPassport)
            "license" -> getString(R.string.captionLicense)
            "passport_biographical" -> getString(R.string.captionPassport)
            "passport_registration" -> getString(R.string.captionPassport)
            "passport_selfie" -> getString(R.string.captionPassportSelfie)
            "license_back" -> getString(R.string.captionLicense)
            "license_front" -> getString(R.string.captionLicense)
            else -> ""
        }
        val desc = when (type) {
            "passport" -> getString(if (front) R.string.captionPassportBio else R.string.captionPassportReg)
            "license" -> getString(if (front) R.string.captionLicenseFront else R.string.captionLicenseBack)
            "passport_biographical" -> getString(R.string.captionPassportBio)
            "passport_registration" -> getString(R.string.captionPassportReg)
            "license_back" -> getString(R.string.captionLicenseBack)
            "license_front" -> getString(R.string.captionLicenseFront)
            else -> ""
        }
        return ScanMeta(docType, name, desc, type == "passport_selfie")
    }

    /**
     * Reads the current action and builds the request on the IO dispatcher, since buildPostAction
     * reads photo files, then submits on the main thread.
     */
    private fun sendAction(intent: Intent) {
        setActionsState(Actions.State.Load)
        GlobalScope.launch(Dispatchers.IO) {
            val a = view.requireViewById<Actions>(ViewIds.actions).getAction()
            // With no current action the request is null, and submitAction then shows the error
            // bar.
            val req = if (a != null) buildPostAction(a, intent) else null
            withContext(Dispatchers.Main) {
                submitAction(req)
            }
        }
    }

    /**
     * Hides the actions first. When repeat is false, nothing else happens. When it is true, the
     * retry calls onRetry if given, otherwise it resends lastAction.
     */
    fun showErrorBar(onRetry: (() -> Unit)? = null, repeat: Boolean = true) {
        setActionsState(Actions.State.None)
        try {
            val weak = WeakReference(this)
            if (repeat) {
                val cb: () -> Unit = {
                    val s = weak.get()
                    if (s != null) {
                        if (onRetry != null) onRetry() else s.submitAction(s.lastAction)
                    }
                }
                sendWithRetry(weak, cb)
            }
        } catch (e: Throwable) {
            f.b(e)
        }
    }

    /**
     * The first failure hides the action bar and adds an error item with the last action and the
     * bar's current text. While one is already shown, only pendingCallback runs.
     */
    fun sendWithRetry(ref: WeakReference<ChatScreen>, cb: (() -> Unit)?) {
        val s = ref.get() ?: return
        if (!isBusy) {
            isBusy = true
            s.view.requireViewById<Actions>(ViewIds.actions).visibility = View.INVISIBLE
            val list = s.view.requireViewById<MessagesList>(ViewIds.list)
            val act = lastAction
            val txt = (view.requireViewById<Actions>(ViewIds.actions)
                .findCachedView(ViewIds.text) as AppCompatTextView)
                .text.toString()
            list.addErrorMessage(act, txt, ref, cb)
        } else {
            pendingCallback?.invoke()
        }
    }

    fun setPendingCallback(callback: (() -> Unit)?) {
        pendingCallback = callback
    }

    /**
     * Dispatches on the action type. Document types, credit_card and enter_map first open another
     * screen or fetch data, while button posts straight away.
     */
    fun handleAction(a: ChatActionDto) {
        val weak = WeakReference(this)
        when (a.type) {
            "credit_card" -> {
                // A token is needed before the wallet opens. It is stored as the session key, and
                // the wallet's result is sent only when the activity reports success. Without a
                // token, the actions are hidden and no error item is added.
                Accounts.requestToken(AppPrefs.INSTANCE.passportUuid) { t, e ->
                    if (t != null) {
                        AppPrefs.INSTANCE.setSessionKey(t)
                        val s = weak.get()
                        val c = s?.activity()
                        if (c != null) {
                            val intent = Wallet2.createIntent(t)
                            c.startActivityForCallback(intent) { ok, data -> if (ok) weak.get()?.sendAction(data) }
                        }
                    } else {
                        if (e != null) f.b(e)
                        val s = weak.get()
                        s?.showErrorBar(null, false)
                    }
                }
            }

            "button" -> {
                // Posts the current action with no attachments or message.
                val current = view.requireViewById<Actions>(ViewIds.actions).getAction()
                val req = if (current != null) buildPostAction(current, null) else null
                submitAction(req)
            }

            "enter_map" -> {
                // The ride screen replaces this one even when the session is null; the session is
                // stored only when present.
                setActionsState(Actions.State.Load)
                CoreService.instance.fetchCurrentSession(false) { r ->
                    val session = r?.value
                    if (session != null) AppPrefs.INSTANCE.setSession(session)
                    val s = weak.get() ?: return@fetchCurrentSession
                    val c = s.activity() ?: return@fetchCurrentSession
                    c.replaceScreen(ActiveRidePresenter(c, session, mover, StateFactory(false)), true)
                }
            }

            else -> {
                // Only the listed document types open the scanner; any other unknown type does
                // nothing.
                if (a.type in listOf(
                        "license",
                        "license_front",
                        "license_back",
                        "passport",
                        "passport_registration",
                        "passport_biographical",
                        "passport_selfie"
                    )
                ) {
                    val act = view.requireViewById<Actions>(ViewIds.actions).getAction()
                    // The scanner is set up from the action currently shown in the bar, not from
                    // the tapped one. With no current action it returns early.
                    val t = act?.type ?: return
                    val s = weak.get() ?: return
                    val c = s.activity() ?: return
                    val next: (Intent) -> Unit = { intent -> weak.get()?.sendAction(intent) }
                    val firstPage = buildDocumentInfo(t, true)
                    // Only the combined types get a second page.
                    val second =
                        if (t == "license" || t == "passport") buildDocumentInfo(t, false) else null
                    val scan = ScanScreen(c, firstPage, second, false, true, next = next)
                    c.showScreen(scan, true)
                }
            }
        }
    }

    /**
     * Maps the sent action type to the same page codes buildDocumentInfo uses, and queues each
     * page for upload through ChatDao.uploadFile. Unknown types upload nothing.
     */
    fun checkDocuments(queue: VideoQueue, act: String?) {
        val pages = when (act) {
            "passport" -> listOf("pb", "pr")
            "license" -> listOf("lf", "lb")
            "passport_biographical" -> listOf("pb")
            "passport_registration" -> listOf("pr")
            "license_front" -> listOf("lf")
            "license_back" -> listOf("lb")
            "passport_selfie" -> listOf("ps")
            else -> listOf()
        }
        queue.uploadByTypes(pages) { t, p, cb -> ChatDao.uploadFile(t, p, 0, cb) }
    }

    /**
     * Replaces the actions with a tappable reload label that runs what.
     */
    fun showReload(what: () -> Unit) {
        setActionsState(Actions.State.None)
        val reload = view.requireViewById<AppCompatTextView>(ViewIds.reload)
        reload.tap(what)
        reload.visibility = View.VISIBLE
    }

    /**
     * Attachments are the contents of the scanned files, two for the combined types and one
     * otherwise; credit_card carries the card id as the message. Other types return only the type.
     * An exception while reading is caught, and the request is returned with whatever was set
     * before it.
     */
    fun buildPostAction(a: ChatActionDto, intent: Intent?): PostActionDto {
        val req = PostActionDto(a.type)
        try {
            when (a.type) {
                "passport" -> req.attachments = (0..1).map { getPhotoPath(intent, it) }
                "passport_biographical" -> req.attachments = listOf(getPhotoPath(intent, 0))
                "passport_registration" -> req.attachments = listOf(getPhotoPath(intent, 0))
                "passport_selfie" -> req.attachments = listOf(getPhotoPath(intent, 0))
                "license" -> req.attachments = (0..1).map { getPhotoPath(intent, it) }
                "license_front" -> req.attachments = listOf(getPhotoPath(intent, 0))
                "license_back" -> req.attachments = listOf(getPhotoPath(intent, 0))
                "credit_card" -> req.message = Wallet2.parseResult(intent)?.cardId ?: ""
            }
        } catch (e: Throwable) {
            f.b(e)
        }
        return req
    }

    /**
     * Polling stops while the post runs. It starts again only through loadMessages, then
     * showSession and the routing callback after a successful reply.
     */
    private fun submitAction(b: PostActionDto?) {
        val w = WeakReference(this)
        pendingRequest?.stop()
        pendingRequest = null
        // Stored before the post, so the error retry resends this same request.
        lastAction = b
        if (b != null) {
            setActionsState(Actions.State.Load)
            // Reports a chat event named after the type, for example chat_passport, with a success
            // or fail status. Any exception thrown by the report is swallowed.
            val cb: (ApiResult<*>?) -> Unit = { r ->
                val dto = r?.value as ChatDto?
                val type = b.type
                if (dto != null) {
                    if (type != null) {
                        val params = HashMap<String, Any>()
                        params["status"] = AnalyticsReporter.ReportStatus.Success.value
                        // Analytics failures are ignored
                        try {
                            YandexMetrica.reportEvent("chat_$type", params)
                        } catch (e: Throwable) {
                        }
                    }
                } else {
                    if (type != null) {
                        val params = HashMap<String, Any>()
                        params["status"] = AnalyticsReporter.ReportStatus.Fail.value
                        params["error"] = ""
                        try {
                            YandexMetrica.reportEvent("chat_$type", params)
                        } catch (e: Throwable) {
                        }
                    }
                }
                // Facebook app event for the payment card step
                if (b.type == "credit_card") {
                    try {
                        // The logger is created once and reused for later card results.
                        if (Metrica.reporter == null) {
                            Metrica.reporter = AppEventsLogger.newLogger(DriveSdkConfig.companion.application, "FACEBOOK_APP_ID")
                        }
                        val params = Bundle()
                        params.putInt("fb_success", if (dto != null) 1 else 0)
                        Metrica.reporter?.logEvent("fb_mobile_add_payment_info", params)
                    } catch (e: Throwable) {
                        f.b(e)
                    }
                }
                val s = w.get()
                s?.let { that ->
                    that.view.requireViewById<Actions>(ViewIds.actions).setState(Actions.State.Actions)
                    // Success takes the next action from the reply, uploads the pages just sent,
                    // clears any error state, shows the returned messages and refetches the
                    // session.
                    if (dto != null) {
                        that.lastAction = null
                        that.view.requireViewById<Actions>(ViewIds.actions)
                            .setAction(dto.action)
                        checkDocuments(VideoQueue.instance, b.type)
                        if (isBusy) {
                            isBusy = false
                            that.view.requireViewById<Actions>(ViewIds.actions).visibility = View.VISIBLE
                            that.view.requireViewById<MessagesList>(ViewIds.list).clearErrorItem()
                        }
                        that.view.requireViewById<MessagesList>(ViewIds.list)
                            .setItems(dto.messages.map { m -> toMessageItem(m) })
                        // Refetching the session is what leads back to restartPolling.
                        that.loadMessages()
                    } else {
                        // Any reply without a ChatDto shows the retry error item.
                        that.showErrorBar(null, true)
                    }
                }
            }
            // Every post goes to the registration chat.
            val url = CoreService.instance.buildUrl(
                "/support_api/chat/message",
                mapOf("chat_id" to "registration")
            )
            val json = CoreService.instance.toJson(b)
            // toJson may return null, so the request is built either with the JSON body or without
            // one.
            val req2 = if (json != null) {
                f.d(url, json)
            } else {
                f.a(url, null, null, 3)
            }
            val k = CryptoProviderSelector.INSTANCE
            // The send runs on the IO dispatcher, and cb receives its result.
            GlobalScope.launch(
                Dispatchers.IO,
                block = RegistrationSendActionCoroutine(req2, true, true, 1, k, null, "registration", cb)
            )
        } else {
            showErrorBar(null, true)
        }
    }

    /**
     * Returns the text of the file at that position in the photos extra, not the path itself. A
     * missing intent, missing extra or index beyond the list gives null.
     */
    fun getPhotoPath(intent: Intent?, index: Int): String? {
        val paths: ArrayList<String>? = intent?.extras?.getStringArrayList("photos")
        return paths?.getOrNull(index)?.let { File(it).readText() }
    }

    /**
     * Robot messages get kind 0 and all others kind 1.
     */
    fun toMessageItem(posted: ChatMessageDto): ChatMessageEntry {
        return ChatMessageEntry(posted, if (posted.isRobot()) 0 else 1)
    }
}
