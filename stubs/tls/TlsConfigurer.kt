// Stands in for the Geniee ad SDK's TLS setup of an HTTPS connection; the SDK is not served.
package tls

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection

object TlsConfigurer {
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    fun configure(connection: HttpsURLConnection) {}
}
