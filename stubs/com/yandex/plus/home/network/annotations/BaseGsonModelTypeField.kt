// Stand-in for the Plus Home SDK's missing @BaseGsonModelTypeField: marks the enum field whose value picks a model's class.
package com.yandex.plus.home.network.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseGsonModelTypeField
