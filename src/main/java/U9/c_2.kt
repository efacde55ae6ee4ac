package U9

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

/** The app's own default host name verifier: the platform's. */
object c_2 {
    @JvmField
    val a_5: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
