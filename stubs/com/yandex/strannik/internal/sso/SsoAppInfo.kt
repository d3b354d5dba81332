package com.yandex.strannik.internal.sso

import com.yandex.strannik.internal.model.PackageCertificate
import java.security.cert.X509Certificate

// Stand-in for the sign-in SDK's SsoAppInfo (the maker's class, missing from the checkout): an app
// that announces accounts over SSO, with its signing certificate, version and SSO certificate.
class SsoAppInfo(
    val packageName: String,
    val packageCertificate: PackageCertificate,
    val version: Int,
    val ssoCert: X509Certificate?
) {
    /**
     * The app is trusted when its SSO certificate is signed by the trusted certificate; a failed
     * check is handed to onError.
     */
    fun verify(trustedCertificate: X509Certificate, onError: (Exception) -> Unit): Boolean {
        val cert = ssoCert ?: return false
        return try {
            cert.verify(trustedCertificate.publicKey)
            true
        } catch (e: Exception) {
            onError(e)
            false
        }
    }
}
