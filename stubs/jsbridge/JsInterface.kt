// Stand-in for the Plus SDK's missing web bridge contract: an object added to a WebView under its name.
package jsbridge

interface JsInterface {
    val name: String
}
