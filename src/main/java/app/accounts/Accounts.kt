/*
 * Wraps the Passport account library behind one singleton that resolves accounts, tokens and auth
 * codes for a numeric uid and reports failures to AppMetrica. init must run first, because every
 * call goes through passportApi and yields null while it is unset. requestAccount and requestToken
 * block on the IO dispatcher and deliver results on the main thread. Callers waiting on those two
 * are queued in shared lists, so overlapping requests get one common result.
 */
package app.accounts

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.model.entity.Session
import com.yandex.strannik.api.Passport
import com.yandex.strannik.api.PassportAccount
import com.yandex.strannik.api.PassportApi
import com.yandex.strannik.api.PassportEnvironment
import com.yandex.strannik.api.PassportFilter
import com.yandex.strannik.api.PassportUid
import app.drive.common.AppPrefs

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Accounts {
    /**
     * Callers waiting for an account. When any request job completes, every entry receives that
     * job's result, and then the list is cleared.
     */
    private val accountCallbacks: MutableList<(account: PassportAccount?, error: Exception?) -> Unit> = mutableListOf()
    private val tokenCallbacks: MutableList<(token: String?, error: Exception?) -> Unit> = mutableListOf()

    /**
     * Holds the latest job. A new request cancels it, but callbacks it already queued stay in the
     * list and get the newer job's result.
     */
    private var accountJob: Job? = null
    private var codeJob: Job? = null

    /**
     * Assigned only by init. While it is null, lookups return null and requests fail with an
     * error.
     */
    private var passportApi: PassportApi? = null

    private val primaryEnvironment: PassportEnvironment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION

    /**
     * Restricts the login screen to the production environment, the same one used to build every
     * PassportUid here.
     */
    private val primaryFilter: PassportFilter = Passport.createPassportFilterBuilder()
        .setPrimaryEnvironment(primaryEnvironment)
        .build()

    /**
     * Returns the launched job. The callback runs on the main thread with formatted UserData, or
     * with null and an error when the uid is not positive or no account is found.
     */
    fun requestAccount(
        uuid: Long,
        userDetails: Session.UserDetails?,
        callback: (account: UserData?, error: Exception?) -> Unit
    ): Job {
        accountJob?.cancel()

        val transform: (account: PassportAccount?, error: Exception?) -> Unit = { account, error ->
            val userData = account?.let {
                val accountImpl = account as com.yandex.strannik.internal.client.AccountDetails
                // Blank name parts are dropped and the rest are upper-cased. For example, "ann"
                // with a null last name gives "ANN", and "ann" with "lee" gives "ANN LEE". The
                // titlecase step leaves these already-capital letters unchanged.
                UserData(
                    listOf(userDetails?.firstName, userDetails?.lastName)
                        .asSequence()
                        .filterNot(String?::isNullOrBlank)
                        .map { it!!.uppercase(Locale.getDefault()) }
                        .map { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }
                        .joinToString(separator = " "),
                    accountImpl.secondaryDisplayName,
                    // the avatar is only passed on when the account has one
                    if (!accountImpl.isAvatarEmpty) accountImpl.avatarUrl?.let { Uri.parse(it) } else null,
                    accountImpl.nativeDefaultEmail,
                    accountImpl.socialProviderCode
                )
            }

            callback(userData, error)
        }

        // Running on Main keeps every read and write of accountCallbacks on one thread.
        return GlobalScope.launch(Dispatchers.Main) {
            accountCallbacks.add(transform)

            val result: Pair<PassportAccount?, Exception?> = when {
                // Non-positive uids are rejected without calling Passport.
                uuid <= 0L -> Pair(null, Exception("Invalid uuid."))

                else -> {
                    val account = withContext(Dispatchers.IO) {
                        getAccount(uuid)
                    }

                    if (account != null) Pair(account, null) else Pair(null, Exception("Can't get token."))
                }
            }

            val (account, error) = result

            // Reporting errors are swallowed so a metrics failure cannot stop the callbacks from
            // being delivered.
            try {
                error?.let { YandexMetrica.reportError(it.message ?: "empty message", it) }
            } catch (e: Throwable) {
            }

            accountCallbacks.forEach { it.invoke(account, error) }
            accountCallbacks.clear()
        }.also { accountJob = it }
    }

    /**
     * A blocking call, so it belongs off the main thread. Any throwable is reported and turned
     * into null, and callers then treat null as "no account".
     */
    fun getAccount(uuid: Long): PassportAccount? =
        try {
            passportApi?.run {
                val passportUid = PassportUid.Factory.from(primaryEnvironment, uuid)
                getAccount(passportUid)
            }
        } catch (e: Throwable) {
            try {
                YandexMetrica.reportError(e.message ?: "empty message", e)
            } catch (e: Throwable) {
            }
            null
        }

    /**
     * Drops the account whose uid is stored in AppPrefs. A failure is reported but not rethrown,
     * so the caller gets no sign of it.
     */
    fun logout() {
        try {
            passportApi?.run {
                val passportUid = PassportUid.Factory.from(primaryEnvironment, AppPrefs.INSTANCE.passportUuid)
                dropAccount(passportUid)
            }
        } catch (e: Throwable) {
            try {
                YandexMetrica.reportError(e.message ?: "empty message", e)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Builds Passport properties that bind the given client credentials to the production
     * environment.
     */
    fun createProperties(clientID: String, clientSecret: String) =
        Passport.createPassportPropertiesBuilder()
            .setCredentials(primaryEnvironment, Passport.createPassportCredentials(clientID, clientSecret))
            .build()

    /**
     * Follows the same cancel, queue and deliver-on-Main pattern as requestAccount, but uses
     * tokenCallbacks and codeJob.
     */
    fun requestToken(uuid: Long, callback: (token: String?, error: Exception?) -> Unit) {
        codeJob?.cancel()

        codeJob = GlobalScope.launch(Dispatchers.Main) {
            tokenCallbacks.add(callback)

            val result: Pair<String?, Exception?> = when {
                uuid <= 0L -> Pair(null, Exception("Invalid uuid."))

                else -> withContext(Dispatchers.IO) {
                    getToken(uuid)
                }.let {
                    // Both a null token and an empty token count as failure.
                    if (!it.isNullOrEmpty()) Pair(it, null) else Pair(null, Exception("Can't get token."))
                }
            }

            val (token, error) = result

            try {
                error?.let { YandexMetrica.reportError(it.message ?: "empty message", it) }
            } catch (e: Throwable) {
            }

            tokenCallbacks.forEach { it.invoke(token, error) }
            tokenCallbacks.clear()
        }
    }

    /**
     * This is neither cancelled nor queued. Each call gets its own completion on the main thread,
     * with null on any failure.
     */
    fun requestCode(completion: (token: String?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {

            val code = try {
                val credentials = Passport.createPassportCredentials(
                    "ixnjS4SWsp6DD8fshySJ/ClWdh38gE/8EyyCvNaD+qEPmlANxFG2IvCpi9PDzl/E",
                    "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"
                )

                // The uid comes from AppPrefs, not from a parameter.
                val primaryUid = PassportUid.Factory.from(primaryEnvironment, AppPrefs.INSTANCE.passportUuid)

                passportApi?.getCode(primaryUid, credentials)?.value
            } catch (e: Throwable) {
                try {
                    YandexMetrica.reportError(e.message ?: "empty message", e)
                } catch (e: Throwable) {
                }
                null
            }

            withContext(Dispatchers.Main) {
                completion(code)
            }
        }
    }

    /**
     * A blocking lookup. It returns null when init has not run, when the library gives no result,
     * or when an exception is thrown and reported.
     */
    fun getToken(uuid: Long): String? {
        return try {
            passportApi?.run {
                val primaryUid = PassportUid.Factory.from(primaryEnvironment, uuid)

                val authorizationResult = getToken(primaryUid)

                authorizationResult?.token
            }
        } catch (e: Throwable) {
            try {
                YandexMetrica.reportError(e.message ?: "empty message", e)
            } catch (e: Throwable) {
            }

            null
        }
    }

    fun createLoginIntent(context: Context): Intent? {
        // The login intent is null until init has run.
        val loginPropertiesBuilder = com.yandex.strannik.internal.LoginProperties.Builder()
        loginPropertiesBuilder.setFilter(primaryFilter)
        val loginProperties = loginPropertiesBuilder.build()

        return passportApi?.createLoginIntent(context, loginProperties)
    }

    /**
     * Reads the uid from the login result Intent as a Long, the same type the uid parameters here
     * take.
     */
    fun getUidFromIntent(data: Intent): Long {
        val loginResult = Passport.createPassportLoginResult(data)
        return loginResult.uid.value
    }

    fun init(context: Context) {
        // Keeps the application context, so no Activity is held by this singleton.
        passportApi = Passport.createPassportApi(context.applicationContext)
    }
}
