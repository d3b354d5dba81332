/*
 * Fetches the benefits payload, maps it on the main dispatcher into a Benefits model and passes
 * that model to onResult. run executes the request and switches to Main. There it either calls
 * DriveSdkConfig.logout when the response flag is set or converts the BenefitsDto. Each of the
 * four lists is mapped item by item with mapNotNull, so entries missing a required field are
 * dropped instead of failing the whole result. For three of those lists, each dropped entry is
 * also reported through reportNotNull.
 */
package app.benefits.coroutines

import app.resources3.Benefits
import app.resources3.Discount
import app.resources3.DiscountAmount
import app.resources3.Promocode
import app.resources3.PromoBonus
import app.resources3.PromoCard
import app.resources3.PromoCardButton
import app.drive.common.DriveSdkConfig
import app.drive.common.Money
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.benefits.dao.BenefitsDto
import app.api.execute
import d.i.a.b.e.r.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.Continuation

/**
 * Wraps one request so it can be passed as a launch block; completion is accepted but never
 * stored.
 */
internal class BenefitsRequest(
    private val options: Request.Builder,
    private val forceRefresh: Boolean,
    private val silent: Boolean,
    private val policy: Byte,
    private val errorHandler: ((Response) -> Any?)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val onResult: (Benefits?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body that launch runs. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null errorHandler becomes a no-op lambda, so execute always receives one.
        val response = options.execute(forceRefresh, silent, policy, errorHandler ?: { _ -> })

        withContext(Dispatchers.Main) {
            // When the flag is set, logout runs and onResult is skipped entirely.
            if (response.flag) {
                DriveSdkConfig.logout()
            } else {
                // A null value produces a null Benefits, which is still passed to onResult.
                val model = response.value as BenefitsDto?
                val benefits: Benefits? = if (model != null) {
                    val promocodes = model.promocodes
                        .mapNotNull {
                            if (it.id != null) {
                                // The discount amount is optional: a missing discount or
                                // description gives a null DiscountAmount instead of dropping the
                                // promocode.
                                val discount = it.discount?.description?.let { DiscountAmount(it) }
                                if (it.title != null) {
                                    if (it.description != null) {
                                        // A promocode is kept only when id, title and description
                                        // are all present; the first missing field is reported and
                                        // the item is removed. For example, three DTOs where one
                                        // lacks a title give a two-element list and one report.
                                        Promocode(it.id, discount, it.title, it.description)
                                    } else {
                                        "error.not.null".reportNotNull()
                                        null
                                    }
                                } else {
                                    "error.not.null".reportNotNull()
                                    null
                                }
                            } else {
                                "error.not.null".reportNotNull()
                                null
                            }
                        }

                    val discounts = model.discounts
                        .mapNotNull {
                            if (it.id != null) {
                                val discount = it.discount?.description?.let { DiscountAmount(it) }
                                if (it.title != null) {
                                    if (it.description != null) {
                                        // icon is used before smallIcon, and the chosen value is
                                        // passed through f.j; a null at any step drops the
                                        // discount.
                                        val image = it.image?.run { icon ?: smallIcon }?.run { f.j(this) }
                                        if (image != null) {
                                            Discount(it.id, discount, it.title, it.description, image)
                                        } else {
                                            "error.not.null".reportNotNull()
                                            null
                                        }
                                    } else {
                                        "error.not.null".reportNotNull()
                                        null
                                    }
                                } else {
                                    "error.not.null".reportNotNull()
                                    null
                                }
                            } else {
                                "error.not.null".reportNotNull()
                                null
                            }
                        }

                    val cards = model.promoCards
                        .mapNotNull {
                            if (it.title != null) {
                                if (it.description != null) {
                                    // The logo is required but the background may stay null; the
                                    // card also needs both moreButton and details, which together
                                    // form its PromoCardButton.
                                    val logo = it.image?.logo?.run { f.j(this) }
                                    if (logo != null) {
                                        val background = it.image?.background?.run { f.j(this) }
                                        if (it.moreButton != null) {
                                            if (it.details != null) {
                                                val button = PromoCardButton(it.moreButton, it.details)
                                                PromoCard(it.title, it.description, logo, background, button)
                                            } else {
                                                "error.not.null".reportNotNull()
                                                null
                                            }
                                        } else {
                                            "error.not.null".reportNotNull()
                                            null
                                        }
                                    } else {
                                        "error.not.null".reportNotNull()
                                        null
                                    }
                                } else {
                                    "error.not.null".reportNotNull()
                                    null
                                }
                            } else {
                                "error.not.null".reportNotNull()
                                null
                            }
                        }

                    // A missing bonus total counts as zero instead of dropping the whole result.
                    val amount = Money(model.bonusAmount ?: 0.0)
                    val bonuses = model.promoBonuses
                        .mapNotNull {
                            // Bonuses lacking amount or expirationDate are dropped silently,
                            // unlike the other lists, which report each omission.
                            if (it.amount != null && it.expirationDate != null) {
                                PromoBonus(Money(it.amount), it.expirationDate)
                            } else {
                                null
                            }
                        }

                    // Empty or fully filtered lists still produce a Benefits object, just with
                    // empty collections.
                    Benefits(promocodes, discounts, cards, amount, bonuses)
                } else {
                    null
                }
                onResult(benefits)
            }
        }
    }

    // Reports a missing required field without failing the mapping.
    private fun String.reportNotNull() {
        // Any failure while reporting is swallowed, so a reporting error cannot interrupt the
        // mapping on the main thread.
        try {
            val e = IllegalArgumentException(this)
            // The receiver string becomes the exception message, and this class passes the same
            // text for every missing field.
            YandexMetrica.reportError(e.message ?: "empty message", e)
        } catch (ignore: Throwable) {
        }
    }

}
