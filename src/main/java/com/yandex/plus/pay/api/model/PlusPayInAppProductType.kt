package com.yandex.plus.pay.api.model

/**
 * Тип продукта в системе покупок.
 */
public enum class PlusPayInAppProductType {

    SUBSCRIPTION,

    /**
     * Renaming a constant changes its name(), and valueOf() with the old name then fails.
     */
    ONE_TIME,
}
