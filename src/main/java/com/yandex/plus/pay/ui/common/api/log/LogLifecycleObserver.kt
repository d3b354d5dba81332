/*
 * Logs each lifecycle callback of the owner it observes under one fixed tag, as the owner's simple
 * class name followed by the event name.
 */
package com.yandex.plus.pay.ui.common.api.log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logtags.LogTag
import logging.PlusSdkLogger as Logger

internal class LogLifecycleObserver(
    private val tag: LogTag,
    private val logger: Logger,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // The owner's runtime class is used, so an owner of class PaymentActivity yields
        // PaymentActivity.OnCreate.
        logger.log(tag, owner::class.java.simpleName + ".OnCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        logger.log(tag, owner::class.java.simpleName + ".onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        logger.log(tag, owner::class.java.simpleName + ".onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        logger.log(tag, owner::class.java.simpleName + ".onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.log(tag, owner::class.java.simpleName + ".onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logger.log(tag, owner::class.java.simpleName + ".onDestroy")
    }
}
