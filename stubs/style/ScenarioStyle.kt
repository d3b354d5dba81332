// Stand-in for the Plus Pay UI's missing scenario styles: the theme a scenario activity is shown in.
package style

enum class ScenarioStyle(val themeRes: Int) {
    DEFAULT(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar),
}
