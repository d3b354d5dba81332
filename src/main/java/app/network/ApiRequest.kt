package app.network

import okhttp3.Request

/**
 * A request to the app's API that is ready to run: what is sent, and whether the session key goes
 * with it (the host's secure flag, see app.api.HostResolver).
 */
class ApiRequest(val builder: Request.Builder, val authorize: Boolean)
