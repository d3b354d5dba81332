// Stand-in for the Plus Pay SDK's missing log tags (tags.LogTags, also named logtags.LogTags).
package tags

enum class LogTags(val tag: String) {
    PAYMENT("PlusPay.Payment"),
    TARIFFICATOR("PlusPay.Tarifficator"),
    OFFERS("PlusPay.Offers");

    fun defaultTag(): String = tag

    fun errorTag(): String = "$tag.Error"
}
