// Stand-in for the Plus Pay UI's missing family invite page contract, as another SDK version names it: the page's
// messages (FamilyInviteOutMessage: the family web page's messages, FamilyWebMessage, under this version's name)
// and the adapter that reads them from the page's JSON.
package familyinvite

typealias FamilyInviteOutMessage = com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family.FamilyWebMessage

interface FamilyInviteMessagesAdapter {
    suspend fun parseMessage(message: String): FamilyInviteOutMessage?
}
