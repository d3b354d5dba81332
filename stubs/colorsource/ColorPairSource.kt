// Stand-in for the Plus SDK's missing light/dark colour pair contract.
package colorsource

interface ColorPairSource<T> {
    val light: T?
    val dark: T?
}
