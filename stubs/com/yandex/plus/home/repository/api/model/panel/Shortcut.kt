// Stand-in for the Plus Home repository's missing panel Shortcut (what the Plus card's shortcuts are) and its name of
// the shortcut action, com.yandex.plus.core.data.panel.ShortcutAction (one class, two names).
package com.yandex.plus.home.repository.api.model.panel

interface Shortcut

typealias ShortcutAction = com.yandex.plus.core.data.panel.ShortcutAction
