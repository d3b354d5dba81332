// Stand-in for the Plus Home SDK's missing Gson model annotations (imported as modelannotations.*), read by
// RuntimeTypeEnumAdapterFactory: a model whose concrete class a type field picks, a parent that holds such a field,
// and a serialized name that must be present.
package modelannotations

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseGsonModel(
    val typeFieldInParent: Boolean = false,
    val defaultClass: KClass<*> = Any::class,
)

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParentGsonModel

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NonNullSerializedName(val value: String)
