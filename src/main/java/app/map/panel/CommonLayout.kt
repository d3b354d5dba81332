package app.map.panel

/** The name some Kotlin views give the hand-laid-out base view NestedScrollLayout. */
typealias CommonLayout = NestedScrollLayout
