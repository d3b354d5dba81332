/*
 * Shows the cars of one cluster in a panel that slides up from the bottom, with a title row, a
 * search field and a pull-to-refresh list. The layout is twice the view height: the top half is
 * empty, the panel sits in the bottom half, and scrollY from 0 to measuredHeight moves it into
 * view. Assigning clusterProvider resets the panel and calls loadCars; the load callback stores
 * the cars and passes them to showCars, and each search edit filters the stored list again through
 * showCars. open and animateClose animate progress, and setScrollY keeps progress and the dim tint
 * in step with the scroll offset.
 */
package app.cluster

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cluster.ClusterSheet.ClusterState.Closed
import app.cluster.ClusterSheet.ClusterState.InTransition
import app.cluster.ClusterSheet.ClusterState.Opened
import app.carousel.adapter.ClusterListAdapter
import app.dp
import app.internet.CustomTypefaceSpan
import app.map.panel.NestedScrollLayout
import app.ui.util.exactSpec
import app.ui.util.exactSpecFloat
import app.ui.util.hideKeyboard
import app.ui.util.isViewVisible
import app.ui.util.measureWrap
import app.ui.util.setOrigin
import app.ui.util.setVisible
import app.ui.util.tap
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.model.entity.Car
import app.ui.util.childViews
import app.ui.util.getCompatColor
import common.ext.initContext
import common.ext.localized
import app.ui.util.onTouch
import app.ui.util.onUpdate
import app.ui.util.setFont
import app.ui.util.setFontSize
import common.ext.textChanges
import app.ui.util.touches
import java.lang.ref.WeakReference

/**
 * The listener is held only through a WeakReference, so the sheet does not keep it alive.
 */
class ClusterSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, listener: CarSelectListener? = null)
	: NestedScrollLayout(context, attrs) {

	interface CarSelectListener {
		fun onCarSelected(car: Car)
	}

	/**
	 * Opened and Closed are set only when an animation ends. InTransition makes open and
	 * animateClose ignore calls while an animation runs.
	 */
	enum class ClusterState {
		Closed, Opened, InTransition
	}

	/**
	 * Init blocks and property initializers run in declaration order, so initContext runs before
	 * the fields below are created.
	 */
	init {
		context.initContext()
	}

	/**
	 * Fraction from 0 (closed) to 1 (open). setProgressValue updates it, and setScrollY keeps it
	 * equal to scrollY / measuredHeight.
	 */
	private var progress = 0f
	private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
	private val adapter = ClusterListAdapter(CarSelectedHandler(this))
	/**
	 * Unfiltered result of the last load. Search edits filter this list again rather than loading
	 * from the provider.
	 */
	private var loadedCars: List<CarWithDistance> = emptyList()
	val clickListener: WeakReference<CarSelectListener?> = WeakReference(listener)

	/**
	 * Cancels the previous provider, resets the header, list and query for the new one, then
	 * starts a load.
	 */
	var clusterProvider: CarCollection? = null
		set(value) {
			field?.cancel()
			field = value

			titleView.text = value?.title ?: ""

			subtitleView.text = value?.getMessage() ?: ""
			subtitleView.setVisible(!value?.getMessage().isNullOrEmpty())

			setCarCount(value?.size)

			// Subtitle and count visibility decide where the title sits, so the children are laid
			// out again here.
			layoutChildren(measuredWidth, measuredHeight)

			adapter.items = emptyList<CarWithDistance>()
			loadedCars = emptyList()

			// Clears any query left from the previous cluster. loadedCars is already empty, so the
			// search subscriber only shows the title.
			searchField.setText("")
			loadCars()
		}

	private var state = Closed
	/**
	 * Tracks the last setExpanded value, so the fade runs only when that value changes.
	 */
	private var visible = true
	private val accentColor = Color.parseColor("#8BA2FE")

	private val dimView: View
	private val backButton: FrameLayout
	private val titleView: AppCompatTextView
	private val subtitleView: AppCompatTextView
	private val separatorView: AppCompatTextView
	private val countView: AppCompatTextView
	private val searchOverlay: View
	private val searchField: EditText
	private val refreshLayout: SwipeRefreshLayout
	private val recyclerView: RecyclerView
	private val reloadButton: AppCompatImageView
	private val messageView: AppCompatTextView

	init {
		dimView = View(context)

		backButton = FrameLayout(context).apply {
			setBackgroundResource(R.drawable.bg_arrow_back)
			foreground = context.getDrawable(R.drawable.fg_arrow_back)
		}

		titleView = AppCompatTextView(context).apply {
			setFont(R.font.yandex_sans_medium)
			setFontSize(18f)
			setTextColor(Color.WHITE)
		}
		subtitleView = AppCompatTextView(context).apply {
			setFont(R.font.yandex_sans_regular)
			setFontSize(14f)
			setTextColor(Color.WHITE)
		}

		separatorView = AppCompatTextView(context).apply {
			setFont(R.font.yandex_sans_regular)
			setFontSize(14f)
			setTextColor(Color.WHITE)
			text = "\u00b7"
		}

		countView = AppCompatTextView(context).apply {
			setFont(R.font.yandex_sans_regular)
			setFontSize(14f)
			setTextColor(Color.WHITE)
		}

		// Clickable, so taps on the white background are consumed here and do not reach the views
		// beneath.
		searchOverlay = View(context).apply { setBackgroundColor(Color.WHITE); isClickable = true }

		searchField = EditText(context).apply {
			setFont(R.font.yandex_sans_regular)
			setFontSize(14f)
			setTextColor(Color.BLACK)
			setBackgroundResource(R.drawable.bg_query)
			setPadding(22.dp.toInt(), 0, 22.dp.toInt(), 0)
			setCompoundDrawablesWithIntrinsicBounds(R.drawable.vec_search, 0, 0, 0)
			compoundDrawablePadding = 15.dp.toInt()
			imeOptions = EditorInfo.IME_ACTION_DONE
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
			maxLines = 1
			// The spans give the hint the same typeface and a 14dp size, because it is set as
			// styled text.
			val hintText = SpannableString(context.getString(R.string.number_hint))
			hintText.setSpan(CustomTypefaceSpan(context, R.font.yandex_sans_regular), 0, hintText.length,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			hintText.setSpan(AbsoluteSizeSpan(14.dp.toInt()), 0, hintText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			hint = hintText
		}

		refreshLayout = SwipeRefreshLayout(context)

		recyclerView = RecyclerView(context).apply {
			layoutManager = this@ClusterSheet.layoutManager
			adapter = this@ClusterSheet.adapter
		}

		reloadButton = AppCompatImageView(context).apply {
			setVisible(false)
			setImageResource(R.drawable.ic_reload_blue)
		}

		messageView = AppCompatTextView(context).apply {
			setFont(R.font.yandex_sans_regular)
			setFontSize(16f)
			setTextColor(context.getCompatColor(R.color.dark_blue))
			setVisible(false)
			gravity = Gravity.CENTER_HORIZONTAL
		}

		addView(dimView)
		addView(backButton)
		addView(titleView)
		addView(subtitleView)
		addView(separatorView)
		addView(countView)
		addView(searchOverlay)
		addView(searchField)
		addView(refreshLayout)
		addView(reloadButton)
		addView(messageView)

		refreshLayout.addView(recyclerView)

		backButton.tap {
			animateClose()
		}

		reloadButton.tap {
			loadCars()
		}

		// The title is hidden while a query is typed. Refiltering waits until data has loaded, so
		// typing during a load does not show the "can't load" message.
		searchField.textChanges().subscribe { query: CharSequence ->
			titleView.setVisible(query.isEmpty())
			if (loadedCars.isNotEmpty()) showCars(loadedCars)
		}
		refreshLayout.setOnRefreshListener(this::loadCars)
		// Touching the list hides the reload button. Returning false lets the list still handle
		// the touch.
		recyclerView.onTouch { _, _ -> reloadButton.setVisible(false); false }
	}

	/**
	 * Coordinates run from 0 to height * 2, and the panel occupies height to height * 2. For
	 * example, with height 800 the dim view is 1600 tall and the back button's centre is at
	 * 874dp-equivalent pixels below the top.
	 */
	override fun layoutChildren(width: Int, height: Int) {
		dimView.measure(exactSpec(width), exactSpec(height * 2))
		dimView.setOrigin(0, 0)

		backButton.measureWrap()
		backButton.setOrigin(
				42.dp.toInt() - backButton.measuredWidth / 2,
				74.dp.toInt() + height - backButton.measuredHeight / 2
		)

		titleView.measureWrap()
		// With no detail row, the title is centred vertically on the back button instead of
		// sitting above the details.
		val hasDetails = arrayOf(subtitleView, separatorView, countView).any { it.isViewVisible() }
		titleView.setOrigin(
				78.dp.toInt(),
				if (hasDetails) { 54.dp.toInt() + height } else { backButton.top + (backButton.measuredHeight - titleView.measuredHeight) / 2 }
		)

		// Lay out the visible detail labels in a row below the title
		run {
			// Each label starts 9dp right of the previous one. requestLayout runs first because
			// their texts may have just changed.
			var x = 78.dp.toInt()
			arrayOf(subtitleView, separatorView, countView)
					.filter { it.isViewVisible() }
					.forEach {
						val view: View = it
						view.requestLayout()
						view.measureWrap()
						view.setOrigin(x, 80.dp.toInt() + height)
						x = view.right + 9.dp.toInt()
					}
		}

		// The overlay fills the panel except a 122dp header strip. At density 1 and height 800 it
		// is 678 tall, with its top at 922.
		searchOverlay.measure(exactSpec(width), exactSpec(height - 122.dp.toInt()))
		searchOverlay.setOrigin(0, height * 2 - searchOverlay.measuredHeight)

		searchField.measure(
				exactSpecFloat(width - 32.dp),
				exactSpecFloat(50.dp)
		)
		searchField.setOrigin(16.dp.toInt(), searchOverlay.top + 24.dp.toInt())

		// The list takes everything from 12dp below the search field down to the bottom of the
		// layout.
		val contentHeight = height * 2 - searchField.bottom - 12.dp.toInt()
		refreshLayout.measure(exactSpec(width), exactSpec(contentHeight))
		refreshLayout.setOrigin(0, searchField.bottom + 12.dp.toInt())

		// AT_MOST lets a short list wrap its content instead of filling contentHeight.
		recyclerView.measure(exactSpec(width), View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.AT_MOST))
		recyclerView.setOrigin(0, 0)

		// Message and reload button are placed around the vertical middle of the white overlay.
		val messageTop = height * 2 - searchOverlay.measuredHeight / 2

		reloadButton.measureWrap()
		reloadButton.setOrigin(
				(width - reloadButton.measuredWidth) / 2,
				messageTop - 9.73.dp.toInt() - reloadButton.measuredHeight
		)

		messageView.measure(
				exactSpecFloat(width - 44.dp),
				exactSpec(height * 2 - messageTop)
		)
		messageView.setOrigin(22.dp.toInt(), messageTop)
	}

	/**
	 * A null count hides the count label. The separator shows only when both subtitle and count
	 * are visible.
	 */
	fun setCarCount(count: Int?) {
		var text: String? = null
		count?.let { text = context.localized().resources.getQuantityString(R.plurals.cars, it, it) }
		countView.text = text ?: ""
		countView.setVisible(null != count)
		separatorView.setVisible(subtitleView.isViewVisible() && countView.isViewVisible())
	}

	/**
	 * An empty list is treated as a failed load and shows the reload button. Otherwise cars are
	 * kept whose number or model name contains the query, ignoring case. A car with neither value
	 * never matches, even for an empty query.
	 */
	fun showCars(cars: List<CarWithDistance>) {
		if (cars.isEmpty()) {
			messageView.setText(R.string.cant_load)
			messageView.setVisible(true)
			reloadButton.setVisible(true)
			recyclerView.setVisible(false)
		} else {
			val query = searchField.text.toString()
			val filtered = mutableListOf<CarWithDistance>()
			for (c in cars) {
				val n = c.car.number
				if ((n?.contains(query, true) ?: false) ||
						(c.car.model?.name?.contains(query, true) ?: false)) {
					filtered.add(c)
				}
			}
			if (filtered.isEmpty()) {
				messageView.setText(R.string.cluster_empty)
				messageView.setVisible(true)
				reloadButton.setVisible(false)
				recyclerView.setVisible(false)
			} else {
				// Jumps back to the top so a new filter result starts at its first row.
				layoutManager.scrollToPositionWithOffset(0, 0)
				recyclerView.setVisible(true)
				reloadButton.setVisible(false)
				messageView.setVisible(false)
				// The adapter receives both the full list and the filtered list, then is refreshed
				// in full.
				adapter.items = cars
				adapter.clusters = filtered
				adapter.notifyDataSetChanged()
				layoutChildren(measuredWidth, measuredHeight)
			}
		}
	}

	@JvmOverloads
	fun animateClose(onDone: () -> Unit = {}) {
		if (state == Opened) {
			state = InTransition
			searchField.hideKeyboard()
			val va = ValueAnimator.ofFloat(progress, 0f).setDuration((progress * 350).toLong())
			va.onUpdate { p, _ -> setProgress(p) }
			va.interpolator = LinearInterpolator()
			va.addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					state = Closed
					onDone()
				}
			})
			va.start()
		}
	}

	/**
	 * Fades alpha to 1 or 0 over 250 ms. Hiding also closes the panel if it is open.
	 */
	fun setExpanded(expanded: Boolean) {
		if (visible != expanded) {
			visible = expanded
			if (!visible) {
				animateClose()
			}
			val va = ValueAnimator.ofFloat(alpha, if (expanded) 1f else 0f)
			va.addUpdateListener { a -> alpha = a.animatedValue as Float }
			va.duration = 250
			va.start()
		}
	}

	// Touches are only handled when they land on one of the child views
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean =
			if (alpha < 0.5f) false else {
				if (childViews().any { null != ev && ev.touches(it) }) super.dispatchTouchEvent(ev) else false
			}

	fun isOpen() = state != Closed

	/**
	 * Mirrors animateClose: from progress 0.2 it takes 280 ms to reach 1.
	 */
	fun open() {
		if (state == Closed) {
			state = InTransition
			val va = ValueAnimator.ofFloat(progress, 1f).setDuration(((1 - progress) * 350).toLong())
			va.onUpdate { p, _ -> setProgress(p) }
			va.doOnEnd { state = Opened }
			va.interpolator = LinearInterpolator()
			va.start()
		}
	}

	/**
	 * Hides all content and disables search until the callback runs. The callback updates the
	 * count again, because the provider's size is read after loading.
	 */
	fun loadCars() {
		messageView.setVisible(false)
		reloadButton.setVisible(false)
		recyclerView.setVisible(false)
		searchField.isEnabled = false
		refreshLayout.isRefreshing = true
		clusterProvider?.load {
			setCarCount(clusterProvider?.size)
			loadedCars = it
			showCars(it)
			refreshLayout.isRefreshing = false
			searchField.isEnabled = true
		}
	}

	/**
	 * The clamped value sets scrollY. The setScrollY override then recomputes progress from the
	 * rounded pixel offset.
	 */
	private fun setProgress(value: Float): Unit {
		setProgressValue(value.coerceIn(0f, 1f))
		scrollY = (measuredHeight * progress).toInt()
	}

	private fun setProgressValue(value: Float): Unit {
		progress = value
		// From half-open onward, the dim view consumes taps.
		dimView.isClickable = progress >= 0.5f
		// Tint alpha follows progress: 0.5 gives 127 out of 255.
		dimView.setBackgroundColor(ColorUtils.setAlphaComponent(accentColor, (progress * 255).toInt()))
	}

	/**
	 * Any scroll, including nested drags, goes through here, so dragging the sheet updates
	 * progress and the tint just as the animations do.
	 */
	override fun setScrollY(value: Int): Unit {
		super.setScrollY(value)
		setProgressValue(value / measuredHeight.toFloat())
	}
}
