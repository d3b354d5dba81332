// Stand-in for the Plus Home SDK's missing generated GraphQL model of its configuration query
// (configquery.SdkConfigurationQuery): the answer's data, a list of key/value configuration items.
package configquery

class SdkConfigurationQuery {

    class Data(private val configuration: Configuration) {
        fun configuration(): Configuration = configuration
    }

    class Configuration(private val items: List<Item>) {
        fun items(): List<Item> = items
    }

    class Item(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val configurationItem: ConfigurationItem) {
        fun configurationItem(): ConfigurationItem = configurationItem
    }
}

class ConfigurationItem(private val key: String, private val value: String) {
    fun key(): String = key
    fun value(): String = value
}
