/*
 * Drives the bottom input area of a chat screen, showing each capture step as free text input, a
 * bottom sheet of predefined options, context or quick-reply buttons, a loader or a closed-chat
 * banner. render() switches these views on and off. It also sets the RecyclerView's bottom padding
 * so the newest messages stay above whatever covers the list. Padding changes go through
 * setBottomPadding, which applies them at once or animates them with one shared ValueAnimator,
 * while currentPadding records the target. A scroll listener slides the context buttons down while
 * the list is not at its end. User actions leave as Subscribable streams.
 */
package app.chat.input

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.Dimens
import attachment.picker.options.ContextButtons
import attachment.picker.options.OptionItem
import attachment.picker.options.OptionsBottomSheet
import attachment.picker.options.ShowOptionsTask
import app.location.ui.AnimatorAttachListener
import app.location.ui.Subscribable
import app.location.ui.TextViewBinder
import app.location.ui.Validatable
import app.media.loading.TextSanitizer
import app.resources.ChatItem
import com.yandex.mobile.drive.R.color as ColorIds
import com.yandex.mobile.drive.R.dimen as DimenIds
import app.resources.DrawableIds
import app.resources.StringRes
import app.resources.ViewIds
import app.resources.CaptureState.Step
import app.resources.CaptureState.Step.Closed
import app.resources.CaptureState.Step.Done
import app.resources.CaptureState.Step.ExpectingNavigation
import app.resources.CaptureState.Step.Idle
import app.resources.CaptureState.Step.MessageStep as Interaction
import app.resources.CaptureState.Step.MessageStep.PredefinedMessages
import app.resources.CaptureState.Step.MessageStep.ContextButtons as QuickReplies
import app.resources.CaptureState.Step.MessageStep.Upload
import app.ui.util.hideSoftInput
import app.ui.util.isViewVisible
import app.ui.util.unspecifiedSpec
import com.yandex.mobile.drive.view.Loader
import app.ui.util.ViewUtilsKt as ViewUtils

/**
 * scrollToBottom runs after every padding change, instant or per animation frame, so the last
 * message stays in view.
 */
internal class ChatInputView(private val root: ViewGroup, private val scrollToBottom: () -> Unit) :
    AttachmentPickerView, Validatable {

    val context: Context = root.context
    private val resources: Resources = context.resources

    private val recyclerView: RecyclerView = root.requireViewById(ViewIds.recycler_view)
    @JvmField
    val optionsBlock = OptionsBottomSheet(root.requireViewById(ViewIds.options))
    private val inputBlock: View = root.requireViewById(ViewIds.input_block)
    private val freeInput: EditText = root.requireViewById(ViewIds.input)
    @JvmField
    val contextButtons = ContextButtons(
        root.requireViewById(ViewIds.context_buttons),
        root.requireViewById(ViewIds.button_input),
        ::onButtonHeightChanged,
    )
    private val attachButton: View = root.requireViewById(ViewIds.attach)
    private val attachDelegate: View = root.requireViewById(ViewIds.attach_delegate)

    private val sendButton: View = root.requireViewById(ViewIds.send)
    private val sendDelegate: View = root.requireViewById(ViewIds.send_delegate)

    private val closedChatGroup: View = root.requireViewById(ViewIds.closed_chat_group)
    private val closedChatMessage: TextView = root.requireViewById(ViewIds.closed_chat_message)
    private val createNewChatButton: View = root.requireViewById(ViewIds.create_new_chat)
    @JvmField
    val interactionLoader: Loader = root.requireViewById<Loader>(ViewIds.interaction_loader).apply {
        useModernStyle()
        color = ViewUtils.getColor(context, ColorIds.dark_blue)
    }
    /**
     * Taken from the inflated layout once; Idle and Done restore it, and the closed banner's
     * padding is added on top of it.
     */
    private val defaultBottomPadding: Int = recyclerView.paddingBottom
    private val innerSpacing = resources.getDimensionPixelSize(DimenIds.spacing_inner)
    private val peekHeight = resources.getDimensionPixelSize(DimenIds.chat_tree_peek_height)
    /**
     * Used as bottom padding while the options sheet shows, so the list clears the sheet's peek
     * plus one spacing.
     */
    private val peekHeightWithSpacing = peekHeight + innerSpacing
    private val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)

    /**
     * While false, every Interaction step shows only the loader, whatever the step holds.
     */
    @JvmField
    var isReady = true

    var currentStep: Step? = null

    /**
     * The target of the last setBottomPadding call, not the value currently animating; only
     * setBottomPadding writes it, and zero makes the next change instant.
     */
    private var currentPadding = 0
    /**
     * Created without values; setBottomPadding sets the start and end before each run.
     */
    private val paddingAnimator = ValueAnimator.ofInt().apply {

        addUpdateListener { valueAnimator ->
            recyclerView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ valueAnimator.animatedValue as Int,
            )
            scrollToBottom()
        }
    }

    init {
        recyclerView.addOnAttachStateChangeListener(AnimatorAttachListener(paddingAnimator))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The slide applies only while the buttons show a message.
                if (contextButtons.hasMessage) {

                    // Buttons stay in place only while the list is scrolled to its very end.
                    val isLastItem = layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                    // Counts as the bottom when the gap below the last child is more than bottom
                    // padding minus 1dp; e.g. height 1000, padding 200, child bottom 800 gives 200
                    // > ~197, so true, but child bottom 850 gives 150, so false.
                    val isBottom = isLastItem && (
                        recyclerView.measuredHeight - recyclerView.getChildAt(recyclerView.childCount - 1).bottom >
                            recyclerView.paddingBottom - Dimens.dpToPx(1)
                        )
                    // Off the bottom, the buttons move down by padding plus spacing, e.g. 120 + 16
                    // = 136 px, which pushes them below the list.
                    val curHeight = if (isBottom) {
                        0f
                    } else {
                        (currentPadding + innerSpacing).toFloat()
                    }

                    // Caching the last offset avoids restarting the animations on every scroll
                    // event.
                    if (contextButtons.lastHeight != curHeight) {
                        contextButtons.lastHeight = curHeight
                        contextButtons.buttonInput.animate().translationY(curHeight).start()
                        contextButtons.contextButtons.animate().translationY(curHeight).start()
                    }
                }
            }
        })

        // Syncs the buttons with any text already present before changes are observed.
        updateButtonVisibility(freeInput.text.toString())
        (ViewUtils.textChanges(freeInput) as TextViewBinder).bind { text ->
            updateButtonVisibility(text)
        }
    }

    /**
     * The text is sanitized before the field is cleared, because it refers to the field's live
     * Editable.
     */
    val sendTextFlow: Subscribable<String> = ViewUtils.mapClicks(sendButton) {
        val text = freeInput.text
        TextSanitizer.sanitize(text).also {
            freeInput.setText(null)
        }
    }

    /**
     * Selections from the options sheet and the quick-reply buttons arrive as one stream.
     */
    val optionsFlow: Subscribable<ChatItem.Text> = Subscribable.merger.subscribe(
        optionsBlock.selectionEvents,
        contextButtons.selection,
    )

    val attachClicks: Subscribable<Unit> = ViewUtils.mapClicks(attachButton) {
        hideKeyboard()
    }

    val createChatClicks: Subscribable<Unit> = ViewUtils.clicks(createNewChatButton)

    val contextButtonFlow: Subscribable<Unit> = contextButtons.visibility

    /**
     * Send and attach never show together: non-blank text shows send, and blank or whitespace-only
     * text shows attach. INVISIBLE keeps their space so they swap in place, and each delegate
     * copies its button.
     */
    private fun updateButtonVisibility(text: String) {
        val visible = text.isNotBlank()

        val sendButtonState = if (visible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val attachButtonState = if (visible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        sendButton.visibility = sendButtonState
        sendDelegate.visibility = sendButtonState

        attachButton.visibility = attachButtonState
        attachDelegate.visibility = attachButtonState
    }

    fun render(state: Step) {
        // Free input is visible only in Idle, so every other step drops the keyboard.
        if (state !is Idle) {
            hideKeyboard()
        }
        when (state) {
            is Closed -> {
                optionsBlock.hide()
                contextButtons.hide()
                interactionLoader.stop()
                inputBlock.visibility = View.GONE

                // Runs only while the banner is hidden, so repeated Closed renders don't
                // re-measure or re-pad.
                if (!closedChatGroup.isViewVisible) {
                    closedChatMessage.text = state.message
                    closedChatMessage.visibility =
                        if (state.message != null && state.message.isNotBlank()) View.VISIBLE else View.GONE

                    closedChatGroup.visibility = View.VISIBLE

                    // Measuring at the root's exact width and an unspecified height gives the
                    // banner height before layout, e.g. 180 + default 24 = 204 px of padding.
                    closedChatGroup.measure(
                        View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                        unspecifiedSpec,
                    )
                    // The change animates only if some padding was already applied; otherwise it
                    // jumps.
                    setBottomPadding(
                        closedChatGroup.measuredHeight + defaultBottomPadding,
                        animate = currentPadding != 0,
                    )
                }
            }

            is Idle -> {
                optionsBlock.hide()
                contextButtons.hide()

                inputBlock.visibility = View.VISIBLE
                // Padding is set directly here, bypassing the animator and leaving currentPadding
                // unchanged.
                recyclerView.setPadding(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ 0,
                    /* bottom = */ defaultBottomPadding,
                )

                interactionLoader.stop()
                hideClosedChat()
            }

            is Done -> {
                optionsBlock.hide()
                contextButtons.hide()

                inputBlock.visibility = View.GONE
                recyclerView.setPadding(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ 0,
                    /* bottom = */ defaultBottomPadding,
                )

                interactionLoader.stop()
                hideClosedChat()
            }

            is ExpectingNavigation -> {
                interactionLoader.stop()
                // A null message falls back to the string resource.
                val text = state.message ?: context.getString(StringRes.chat_exit_to_map)

                contextButtons.showMessage(text, null)
                optionsBlock.hide()
            }

            is Interaction -> {
                // A step still resolving its status, or a view not ready, gets the loader instead
                // of controls.
                if (!isReady || state.isStatusResolving) {
                    optionsBlock.hide()
                    contextButtons.hide()

                    interactionLoader.startDefault()
                } else {
                    interactionLoader.stop()

                    if (state is PredefinedMessages) {
                        val options = state.options
                        // Options appear after 500 ms, and only when the sheet's back stack is
                        // empty.
                        if (optionsBlock.backStack.isEmpty()) {
                            optionsBlock.root.postDelayed(ShowOptionsTask(optionsBlock, options), 500L)
                        }
                        contextButtons.hide()
                        recyclerView.setPadding(0, 0, 0, peekHeightWithSpacing)
                    } else {
                        // This turns on the scroll listener's slide behaviour.
                        contextButtons.hasMessage = true
                        when (state) {
                            is PredefinedMessages -> throw IllegalArgumentException("should be handled outside")
                            is QuickReplies -> {
                                val messages = state.messages

                                // Quick replies replace the single button with the list of
                                // options.
                                contextButtons.buttonInput.visibility = View.GONE
                                contextButtons.contextButtons.visibility = View.VISIBLE
                                contextButtons.adapter.submitItems(messages.map(::OptionItem))
                            }

                            is Upload -> {
                                val drawable = ViewUtils.getDrawable(contextButtons.context, DrawableIds.ic_camera_simple)
                                contextButtons.showMessage(state.message, drawable)
                            }

                            else -> {
                                contextButtons.showMessage(state.message, null)
                            }
                        }

                        optionsBlock.hide()
                    }
                }

                // Free input stays hidden in every Interaction variant, including the loading one.
                inputBlock.visibility = View.GONE

                hideClosedChat()
            }
        }
    }

    private fun hideClosedChat() {
        if (closedChatGroup.isViewVisible) {
            // The banner's removal is animated as a layout transition on the root.
            TransitionManager.beginDelayedTransition(root, null)
            closedChatGroup.visibility = View.GONE
        }
    }

    private fun onButtonHeightChanged(@Px height: Int) {
        // A zero height is ignored, so hiding the buttons leaves the padding as it is; 48 px of
        // buttons with 16 px spacing gives 80.
        if (height == 0) return

        setBottomPadding(innerSpacing * 2 + height, animate = currentPadding != 0)
    }

    private fun setBottomPadding(newPadding: Int, animate: Boolean) {
        // end() jumps a running animation to its final value, so the new run starts from settled
        // padding.
        if (paddingAnimator.isRunning) {
            paddingAnimator.end()
        }

        if (!animate) {
            currentPadding = newPadding

            recyclerView.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ newPadding,
            )
            scrollToBottom()

            return
        }

        // Animates from the previous target to the new one over 300 ms; currentPadding takes the
        // target at once.
        paddingAnimator.setIntValues(currentPadding, newPadding)
        currentPadding = newPadding

        paddingAnimator.duration = 300L
        paddingAnimator.start()
    }

    override fun hideKeyboard() {
        freeInput.hideSoftInput()
    }

    override fun onBackPressed(): Boolean {
        // Back presses go to the options sheet, whose result says whether it handled them.
        return optionsBlock.onBackPressed()
    }
}
