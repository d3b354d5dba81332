// Stand-in for the Plus SDK's missing light/dark themed value contract (also imported as settings.SettingPayload).
package themed

interface ThemedValue<T> {
    val light: T?
    val dark: T?
}
