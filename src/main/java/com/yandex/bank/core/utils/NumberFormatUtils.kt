package com.yandex.bank.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

/**
 * Утилиты для форматирования чисел, в том числе сумм с разделителем пробелом и валютой
 */
object NumberFormatUtils {
    private const val RUB_ISO_CODE = "RUB"
    private const val POSTFIX_MINUS = "\u2013"
    private const val NON_BREAKING_SPACE = "\u00A0"
    private const val NON_BREAKING_SPACE_CHAR = '\u00A0'
    private const val BLANK = " "
    private const val FRACTION_ZPT = ','
    private const val FRACTION_DOT = '.'
    private const val AMOUNT_PREFIX_PLUS = "+"

    private val RU_LOCALE = Locale("ru", "RU")

    /**
     * Maps ISO code to symbol. It is built from Currencies so both stay in step.
     */
    private val CURRENCY_SYMBOLS = Currencies.entries.map { it.iso to it.symbol }.toMap()

    /**
     * Форматирует число без группировки разрядов, с не более чем двумя знаками после запятой
     */
    fun formatNumber(amount: Number, locale: Locale = Locale.getDefault()) = NumberFormat.getInstance(locale).apply {
        (this as DecimalFormat).apply {
            // The currency symbol and both prefixes are emptied, so the sign is dropped. In
            // Locale.US, -1234.5 formats as "1234.5", with no grouping and no trailing zero.
            DecimalFormatSymbols(locale).apply { currencySymbol = "" }.also { symbols ->
                positivePrefix = ""
                negativePrefix = ""
                this.isParseBigDecimal = true
                isGroupingUsed = false
                decimalFormatSymbols = symbols
                minimumFractionDigits = 0
                maximumFractionDigits = 2
                roundingMode = RoundingMode.HALF_UP
            }
        }
    }.format(amount) as String

    /**
     * Форматирует денежную сумму, используя правила для currency локали с неразрывными пробелами
     *
     * @param amount сумма
     * @param currencyIsoCode код валюты
     * @param plusSign надо ли добавлять знак плюса, если сумма > 0
     * @param locale локаль; для рублей принудительно возьмется [RU_LOCALE]
     * @param ignoreFraction надо ли игнорировать дробную часть
     */
    fun formatCurrency(
        amount: Number,
        currencyIsoCode: String = "",
        plusSign: Boolean = false,
        locale: Locale = Locale.getDefault(),
        ignoreFraction: Boolean = false
    ): String {
        // Rubles always use the Russian locale, whatever locale is passed.
        val correctLocale = if (currencyIsoCode == RUB_ISO_CODE) RU_LOCALE else locale
        // Remaining plain spaces become non-breaking ones, and the ends are trimmed.
        return NumberFormat.getCurrencyInstance(correctLocale).apply {
            (this as DecimalFormat).apply {
                DecimalFormatSymbols(correctLocale).also { symbols ->
                    val symbol = getCurrencySymbol(currencyIsoCode)
                    symbols.currencySymbol = symbol
                }.also { symbols ->
                    positivePrefix = getSignPrefix(plusSign)
                    // Negatives get an en dash instead of the locale minus. Positives get "+" only
                    // when plusSign is set.
                    negativePrefix = POSTFIX_MINUS
                    symbols.groupingSeparator = NON_BREAKING_SPACE_CHAR
                    this.isParseBigDecimal = true
                    // Grouping starts at 10 000 in absolute value, after truncation to a whole
                    // number. 9999.99 stays ungrouped, while 12345 becomes "12 345" with a
                    // non-breaking separator.
                    isGroupingUsed = isLargeAmount(amount)
                    decimalFormatSymbols = symbols
                    minimumFractionDigits = 0
                    maximumFractionDigits = if (ignoreFraction) 0 else 2
                }
            }
        }.format(amount).replace(" ", NON_BREAKING_SPACE).trim()
    }

    /**
     * Определяет валюту по последнему символу суммы
     */
    fun parseCurrency(amount: String): Currencies? = try {
        if (amount.isNotEmpty()) {
            // Only the last character is checked: "100 ₽" gives RUB, but "₽100" or "100 RUB" gives
            // null.
            val currencySymbol = amount.last().toString()
            val currencyName = CURRENCY_SYMBOLS.entries.firstOrNull {
                it.value == currencySymbol
            } ?: return null

            Currencies.valueOf(currencyName.key)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Получить символ валюты
     */
    private fun getCurrencySymbol(currencyIsoCode: String): String = try {
        // Currency.getInstance throws for an unknown or empty code, and the catch then returns an
        // empty symbol. For known codes, the local table wins over the JDK symbol.
        val currencySymbol = Currency.getInstance(currencyIsoCode).symbol
        CURRENCY_SYMBOLS[currencyIsoCode] ?: currencySymbol
    } catch (e: Exception) {
        ""
    }

    /**
     * Нужно ли разбить сумму на разряды
     */
    private fun isLargeAmount(amount: Number) = abs(amount.toLong()) >= 10_000L

    /**
     * Парсит BigDecimal из строки, заменяя запятую на точку
     */
    fun parseBigDecimal(amount: String): BigDecimal? = try {
        // Spaces are kept, so "1 000,5" returns null, while "1000,5" gives 1000.5.
        amount.replace(FRACTION_ZPT, FRACTION_DOT).toBigDecimal()
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * Форматирует [BigDecimal] в String с точкой в качестве разделителя дробной части
     * @param amount сумма
     * @param digitsAfterComma количество цифр после запятой
     * @return строка после форматирования
     */
    fun formatDecimal(amount: BigDecimal, digitsAfterComma: Int = 6): String =
        amount.toFormattedString(digitsAfterComma).let { roundAmount ->
            roundAmount.replace(FRACTION_ZPT, FRACTION_DOT)
        }

    /**
     * Преобразует [BigDecimal] в [String] с заданным количеством знаков после запятой
     */
    private fun BigDecimal.toFormattedString(scale: Int): String =
        "%.${scale}f".format(this)

    /**
     * Парсит Float из строки, ожидает что разделителем дробной части будет запятая
     * в т.ч. в строке могут быть пробелы
     *
     * @param amount строка
     * @return сумма, если удалось распарсить или null
     */
    fun parseFloatAmount(amount: String): Float? {
        return try {
            // Currency symbols and both kinds of space are stripped first, so "12 345,5 ₽" parses
            // to 12345.5.
            amount.removeCurrencies()
                .removeBlanks()
                .replace(FRACTION_ZPT, FRACTION_DOT)
                .toFloat()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Удаляем все символы валюты
     */
    private fun String.removeCurrencies(): String {
        var result = this
        Currencies.entries.forEach {
            result = result.replace(it.symbol, "")
        }
        return result
    }

    /**
     * Убираем все пробельные символы из строки
     */
    private fun String.removeBlanks() = replace(BLANK, "")
        .replace(NON_BREAKING_SPACE, "")

    /**
     * Нормализация [amount]. Удаление пробелов и замена '.' на ','.
     */
    fun normalizeAmount(amount: String): String = amount.replace(BLANK, "")
        .replace(NON_BREAKING_SPACE, "")
        .replace(FRACTION_DOT, FRACTION_ZPT)
        .filterNot { it.isWhitespace() }

    /**
     * Возвращает префикс для положительных сумм
     */
    private fun getSignPrefix(plusSign: Boolean) = if (plusSign) AMOUNT_PREFIX_PLUS else ""

    /**
     * Справочник знаков валют
     * @param iso ISO код валюты
     * @param symbol символ валюты
     */
    enum class Currencies(val iso: String, val symbol: String) {
        /**
         * These symbols override the JDK ones in formatCurrency. They are the only symbols
         * parseCurrency and parseFloatAmount recognise.
         */
        RUB("RUB", "\u20BD"),
        USD("USD",  "$"),
        EUR("EUR", "\u20AC")
    }
}
