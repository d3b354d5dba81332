package app.chat.mapper

import java.io.IOException

/** A chat resource answered with a status other than 2xx (see ChatsApi.loadMediaData). */
class BadResponseException : IOException()
