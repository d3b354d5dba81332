package app.chat.action

/** An action the user took in a chat (ChatSession.sendAction): the action's text as the chat sent it. */
class ActionMessage(@JvmField val action: String)
