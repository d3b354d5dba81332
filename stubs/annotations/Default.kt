// Stand-in for the Plus Home SDK's missing @Default (imported as annotations.Default): marks the enum constant that
// EnumTypeAdapter falls back to for an unknown value.
package annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Default
