// Stand-in for the Plus Pay UI's missing configuration of its flow activities: the theme they are shown in.
package uiconfig

object FlowActivityConfig {
    val themeRes: Int = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
}
