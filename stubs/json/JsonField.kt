// Stand-in for the Plus Home SDK's missing @JsonField (imported as json.JsonField): a model field's JSON name and whether
// KotlinGsonAdapterFactory requires it.
package json

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonField(val value: String, val required: Boolean = false)
