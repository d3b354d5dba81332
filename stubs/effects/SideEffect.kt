// Stand-in: the bank screens' name of the bank SDK's side effect type, com.yandex.bank.core.mvp.SideEffect
// (one class, two names).
package effects

typealias SideEffect = com.yandex.bank.core.mvp.SideEffect
