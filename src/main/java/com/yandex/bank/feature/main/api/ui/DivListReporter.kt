/*
 * Reports to analytics when offer cards in a RecyclerView become visible enough and when they stop
 * being visible, along with how long each was on screen. reportVisibleOffers gathers the currently
 * visible OffersEntity items, keyed by offerId. syncVisibleOffers then ends tracking for offers
 * that dropped out and starts tracking new ones. metricaEntries is the shared state, holding one
 * start time per tracked offer. flushEntries ends every tracked offer at once, and screen selects
 * which pair of analytics events is sent.
 */
package com.yandex.bank.feature.main.api.ui

import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.utils.ui.isViewVisibleEnough

class DivListReporter(
    private val screen: Screen,
    private val analyticsReporter: AppAnalyticsReporter
) {

    /**
     * Keyed by offerId; an entry exists from the first visible report until the offer leaves the
     * visible set or flushEntries runs.
     */
    private val metricaEntries = mutableMapOf<String, OffersEntityMetrica>()

    fun reportVisibleOffers(recycler: RecyclerView, items: List<IdentifiableEntity>) {
        // With any other layout manager nothing is collected or synced, so tracked entries stay as
        // they are.
        val layoutManager = recycler.layoutManager as? LinearLayoutManager ?: return
        val visible = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION means nothing is laid out; returning here also leaves existing entries
        // running.
        if (visible == RecyclerView.NO_POSITION) return
        val offerEntity = mutableMapOf<String, OffersEntity>()
        (visible..last).forEach { index ->
            val view = layoutManager.findViewByPosition(index)
            // Uses the recycler's parent as the reference view with a 0.33 threshold passed to
            // isViewVisibleEnough.
            if (view.isViewVisibleEnough(recycler.parent as? View, 0.33f)) {
                // Adapter positions can exceed the given list; with 3 items, index 3 is skipped.
                if ((items.size - 1) < index) return@forEach
                val item = items[index] as? OfferItem ?: return@forEach
                (item.entity as? OffersEntity)?.let { offerEntity[it.offerId] = it }
            }
        }
        // Only offers collected in this pass count as visible; everything else tracked is
        // finished.
        syncVisibleOffers(offerEntity)
    }

    fun flushEntries() {
        // Each entry is reported before the whole map is cleared, rather than removed one at a
        // time during iteration.
        metricaEntries.forEach { finishOffer(it.key) }
        metricaEntries.clear()
    }

    private fun finishOffer(id: String) {
        metricaEntries[id]?.let { reportOfferDuration(it) }
    }

    private fun onOfferShown(offersEntity: OffersEntity) {
        // A duplicate call keeps the original start time, so the show event fires once per
        // continuous visibility.
        if (metricaEntries.containsKey(offersEntity.offerId)) return
        metricaEntries[offersEntity.offerId] = OffersEntityMetrica(
            offerId = offersEntity.offerId,
            requestId = offersEntity.requestId,
            startShowTime = System.currentTimeMillis(),
            testIds = offersEntity.testIds
        )
        reportOfferShow(offersEntity)
    }

    private fun syncVisibleOffers(newItems: Map<String, OffersEntity>) {
        // An explicit iterator allows removal while walking the map, which forEach over the
        // entries would not permit.
        val iterator = metricaEntries.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entryId = entry.key
            if (!newItems.containsKey(entryId)) {
                // Reports duration while the entry is still present, since finishOffer reads it
                // from the map.
                finishOffer(entryId)
                iterator.remove()
            }
        }
        newItems.forEach { onOfferShown(it.value) }
    }

    private fun reportOfferDuration(offersEntityMetrica: OffersEntityMetrica) {
        // Elapsed wall-clock time as a string; start 1000 and now 3500 gives "2500".
        val showSpentInMillis = (System.currentTimeMillis() - offersEntityMetrica.startShowTime).toString()
        when (screen) {
            Screen.PRODUCTS -> analyticsReporter.reportProductsScreenDivHidden(
                cardId = offersEntityMetrica.offerId,
                requestId = offersEntityMetrica.requestId,
                testIds = offersEntityMetrica.testIds,
                duration = showSpentInMillis
            )
            Screen.MERCHANT_OFFERS -> analyticsReporter.reportMerchantOffersBannerHidden(
                cardId = offersEntityMetrica.offerId,
                requestId = offersEntityMetrica.requestId,
                testIds = offersEntityMetrica.testIds,
                duration = showSpentInMillis
            )
        }

    }

    private fun reportOfferShow(offersEntity: OffersEntity) {
        when (screen) {
            Screen.PRODUCTS -> analyticsReporter.reportProductsScreenDivShown(
                cardId = offersEntity.offerId,
                requestId = offersEntity.requestId,
                testIds = offersEntity.testIds
            )
            Screen.MERCHANT_OFFERS -> analyticsReporter.reportMerchantOffersBannerShown(
                cardId = offersEntity.offerId,
                requestId = offersEntity.requestId,
                testIds = offersEntity.testIds
            )
        }
    }

    enum class Screen {
        PRODUCTS,
        MERCHANT_OFFERS
    }

    /**
     * Snapshot taken at first show, so the hide event reuses the ids and test ids captured then.
     */
    private data class OffersEntityMetrica(
        val offerId: String,
        val requestId: String?,
        val startShowTime: Long,
        val testIds: String?
    )
}
