/*
 * Finds other installed apps that announce SSO through a broadcast receiver and decides which of
 * them to trust, using an X.509 certificate read from a string resource when the checker is built.
 * Both public checks build an SsoAppInfo through buildSsoPackage, which reads signatures and
 * metadata from PackageManager and yields null for any package it cannot read. They then call
 * verify against the trusted certificate and forward verify errors to the optional EventReporter.
 * Announcing apps are grouped by signing signature, and the group sharing this app's signature is
 * dropped.
 */
package com.yandex.strannik.internal.sso

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import com.yandex.strannik.R
import com.yandex.strannik.internal.analytics.AnalyticsEvents
import com.yandex.strannik.internal.analytics.EventReporter
import com.yandex.strannik.internal.country.ListParser
import com.yandex.strannik.internal.model.PackageCertificate
import java.io.ByteArrayInputStream
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class SsoPackageChecker(
    private val context: Context,
    private val errorReporter: EventReporter?
) {
    /**
     * Decoded in the constructor, so a malformed resource string makes construction itself throw
     * from Base64.decode or generateCertificate.
     */
    private val trustedCertificate = decodeCertificate(
        context.getString(R.string.passport_sso_trusted_certificate)
    )

    /**
     * Find installed and trusted SSO application groups.
     *
     * Applications signed with identical certificates considered same group.
     * Each group is sorted by application version, largest first.
     *
     * @return valid SSO providers
     */
    fun getSsoAccountGroups(): List<MediaRow> {
        // The match flag also returns receivers in disabled components, and packages that
        // buildSsoPackage cannot read are silently left out.
        val certifiedPackages = context.packageManager.queryBroadcastReceivers(
            Intent("com.yandex.strannik.ACTION_SSO_ANNOUNCEMENT"),
            512 // PackageManager.MATCH_DISABLED_COMPONENTS
        )
            .asSequence()
            .filter { it.activityInfo.packageName != context.packageName } // exclude self
            .mapNotNull { buildSsoPackage(it.activityInfo.packageName) }
            .toList()
        if (certifiedPackages.isEmpty()) {
            return emptyList()
        }

        // group apps by its certificate
        val ssoPackagesByCert = certifiedPackages.groupBy { it.packageCertificate.signature }
        // Looked up only after the empty check, so an empty scan never touches this app's own
        // certificate.
        val selfCert = PackageCertificate.fromPackageManager(context.packageManager, context.packageName)
        // drop group of applications with signature identical with current app,
        // keep only trusted applications and sort each group by version, largest first
        return ssoPackagesByCert
            .filterKeys { it != selfCert.signature }
            .values.map { group ->
                group.filter {
                    // Apps failing verification drop out of their group, and each error is
                    // reported tagged with the failing package's name.
                    it.verify(trustedCertificate, onError = { exception ->
                        errorReporter?.reportError(
                            exception,
                            it.packageName,
                            AnalyticsEvents.Sso.IS_TRUSTED_ERROR
                        )
                    })
                }.sortedWith(Comparator { o1, o2 -> compareValues(o2.version, o1.version) })
            }
            .filter { it.isNotEmpty() }
            .map { MediaRow(it) }
    }

    fun isPackageTrusted(packageName: String): Boolean {
        // A package that is not installed, unsigned or unparsable yields null here and so counts
        // as untrusted.
        return buildSsoPackage(packageName)?.let { ssoPackage ->
                ssoPackage.verify(
                    trustedCertificate,
                    onError = { ex ->
                        errorReporter?.reportError(
                            ex,
                            packageName,
                            AnalyticsEvents.Sso.IS_TRUSTED_ERROR
                        )
                    }
                )
        } ?: false
    }

    private fun buildSsoPackage(packageName: String): SsoAppInfo? {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA
            )
                ?: return null
            if (packageInfo.signatures == null) return null // skip unsigned
            val packageCertificate = PackageCertificate.fromPackageInfo(packageInfo)
            // A missing metadata bundle or key gives -1, so when sorting above, versions 3, -1, 7
            // end up ordered 7, 3, -1.
            val version = packageInfo.applicationInfo?.metaData
                ?.getInt("com.yandex.auth.INTERNAL_VERSION", -1) ?: -1
            val ssoCertParameterValue = ListParser.parse(
                packageInfo.applicationInfo?.metaData
                    ?.getString("com.yandex.strannik.SSO.CERT", null)
            )
            // Left null when the parsed metadata value is null, so an app without the metadata
            // entry still gets an SsoAppInfo.
            val ssoCert = ssoCertParameterValue?.let { decodeCertificate(it) }
            SsoAppInfo(packageName, packageCertificate, version, ssoCert)
        } catch (ignored: PackageManager.NameNotFoundException) {
            null
        } catch (ignored: NoSuchAlgorithmException) {
            null
        } catch (ignored: IllegalArgumentException) {
            null
        } catch (ignored: CertificateException) {
            null
        }
    }

    companion object {
        /**
         * Flag 0 is Base64.DEFAULT, and invalid Base64 throws IllegalArgumentException.
         */
        fun decodeCertificate(certString: String) =
            parseCertificate(Base64.decode(certString, 0))

        fun parseCertificate(certBytes: ByteArray): X509Certificate {
            // The cast assumes the bytes hold an X.509 certificate, which is what an X.509 factory
            // produces.
            return CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(certBytes)) as X509Certificate
        }

        @JvmStatic
        fun isSelfSsoTrusted(context: Context): Boolean {
            // Builds a fresh checker without a reporter, so verification errors for this app go
            // unreported and the trusted certificate is decoded again on every call.
            return SsoPackageChecker(
                context = context,
                errorReporter = null
            ).isPackageTrusted(context.packageName)
        }
    }
}
