/*
 * Turns a Benefits model into an ordered list of BenefitsItem rows and hands it to the adapter in
 * a single submitItems call. Sections appear in a fixed order: bonuses only when
 * bonusAmount.rubles is positive, promocodes always, and then discounts and cards only when they
 * are non-empty. Wide separators close sections, plain separators sit between entries of one
 * section, and spacer heights are converted from dp to pixels.
 */
package app.promo.benefits

import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.Dimens.dpToPx
import app.promo.benefits.BenefitsItem.BonusAmountItem
import app.promo.benefits.BenefitsItem.CardsItem
import app.promo.benefits.BenefitsItem.DiscountItem
import app.promo.benefits.BenefitsItem.PromoBonusItem
import app.promo.benefits.BenefitsItem.PromocodeItem
import app.promo.benefits.BenefitsItem.SeparatorItem
import app.promo.benefits.BenefitsItem.SpaceItem
import app.promo.benefits.BenefitsItem.WideSeparatorItem
import app.resources3.Benefits

/**
 * Builds the benefits list from a Benefits model and passes it to the fragment's adapter. The host
 * must be a BenefitsView2, or the cast throws.
 */
internal class SectionListBuilder(private val host: BenefitsViewContract) : (Benefits?) -> Unit {

    override fun invoke(models: Benefits?) = with(host as BenefitsView2) {
        // The loader stops before the null check, so a missing model still ends the progress
        // state.
        progressLoader.stop()
        if (models == null) return@with

        with(rootView) {
            // Captures the current scene so that the rows submitted below fade in on the next
            // layout instead of appearing abruptly.
            TransitionManager.beginDelayedTransition(this as ViewGroup, Fade(Fade.IN))
        }

        with(models) {
            val promocodes = promocodes
            val discounts = discounts
            val cards = promoCards

            // Room for every entry plus the fixed captions, separators and spacers
            val items = ArrayList<BenefitsItem>(promocodes.size + discounts.size + cards.size + 8)

            // For example, rubles of 0 skips the whole bonus block, including its closing wide
            // separator.
            if (bonusAmount.rubles > 0) {
                items += bonusesCaption
                items += BonusAmountItem(bonusAmount)

                if (promoBonuses.isNotEmpty()) {
                    items += SeparatorItem.instance
                    items += bonusesNamelyCaption

                    promoBonuses.forEach { bonus ->
                        items += PromoBonusItem(bonus.amount, bonus.bonusValue)
                    }

                    items += SpaceItem(dpToPx(24).toInt())
                }

                items += WideSeparatorItem.instance
            }

            items += promocodesCaption
            // An empty promocode list gets a 12 dp gap between the caption and the add-promocode
            // row.
            if (promocodes.isEmpty()) items += SpaceItem(dpToPx(12).toInt())

            promocodes.forEachIndexed { index, promocode ->
                items += PromocodeItem(
                    promocode.id,
                    promocode.discount?.description.orEmpty(),
                    promocode.title,
                    promocode.description,
                    false, 16
                )
                // Separators go only between entries, so three promocodes get two separators.
                if (index < promocodes.lastIndex)
                    items += SeparatorItem.instance
            }
            // The add row is appended even when there are no promocodes.
            items += addPromocodeItem
            items += SpaceItem(dpToPx(16).toInt())
            items += WideSeparatorItem.instance

            if (discounts.isNotEmpty()) {
                items += discountsCaption

                discounts.forEachIndexed { index, discount ->
                    items += DiscountItem(
                        discount.id,
                        discount.discount?.description.orEmpty(),
                        discount.icon,
                        discount.title,
                        discount.description
                    )
                    if (index < discounts.lastIndex)
                        items += SeparatorItem.instance
                }
                // Unlike the promocode section, the discount section has no add row, only an 8 dp
                // gap before the wide separator.
                items += SpaceItem(dpToPx(8).toInt())
                items += WideSeparatorItem.instance
            }

            if (cards.isNotEmpty()) {
                items += cardsCaption
                // All cards are combined into one CardsItem row rather than one row per card.
                items += CardsItem(cards.map {
                    CardItem(
                        it.title,
                        it.description,
                        it.logo,
                        it.background,
                        it.button
                    )
                })
            }

            adapter.submitItems(items)
        }
    }
}
