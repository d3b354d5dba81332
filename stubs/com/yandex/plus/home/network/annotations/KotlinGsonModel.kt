// Stand-in for the Plus Home SDK's missing @KotlinGsonModel: marks a model that KotlinGsonAdapterFactory reads field by field.
package com.yandex.plus.home.network.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class KotlinGsonModel
