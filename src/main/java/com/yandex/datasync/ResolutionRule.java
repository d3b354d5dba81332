/*
 * Lists the five rules that DatabaseBinding.setResolutionRule accepts.
 */
package com.yandex.datasync;

public enum ResolutionRule {
    REMOTE,
    LOCAL,
    MAX,
    MIN,
    SUM
}
