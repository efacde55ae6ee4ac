/*
 * Holds a mutable bundle of network client settings as public JVM fields, so callers set them
 * directly without accessors, and each field starts at a default. The plain socket factory starts
 * as the platform default, while proxy, proxy selector, SSL socket factory, trust manager and the
 * last three fields start null and stay unset until assigned.
 */
package H9

import app.common.a_2
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

internal class B_2 {
    @JvmField
    var a: com.google.firebase.messaging.r_2 = com.google.firebase.messaging.r_2(2)

    @JvmField
    var b: C4.e_2 = C4.e_2(5)

    /**
     * c and d are read-only references to two separate empty lists, so callers add entries to them
     * rather than replace them.
     */
    @JvmField
    val c: ArrayList<Any> = ArrayList()

    @JvmField
    val d: ArrayList<Any> = ArrayList()

    @JvmField
    var e: F6.i_2 = F6.i_2()

    @JvmField
    var f: Boolean = true

    @JvmField
    var g: b_2 = b_2.a

    @JvmField
    var h: Boolean = true

    @JvmField
    var i: Boolean = true

    @JvmField
    var j: b_2 = b_2.b

    @JvmField
    var l: b_2 = b_2.c

    @JvmField
    var o: b_2 = b_2.a

    @JvmField
    var m: Proxy? = null

    @JvmField
    var n: ProxySelector? = null

    @JvmField
    var p: SocketFactory =  SocketFactory.getDefault()

    @JvmField
    var q: SSLSocketFactory? = null

    @JvmField
    var r: X509TrustManager? = null

    @JvmField
    var s: List<Any> = C_2.H

    @JvmField
    var t: List<Any> = C_2.G

    @JvmField
    var u: HostnameVerifier = U9.c_2.a_5

    @JvmField
    var v: m_2 = m_2.c

    @JvmField
    var y: Int = 10_000

    @JvmField
    var z: Int = 10_000

    @JvmField
    var A: Int = 10_000

    @JvmField
    var x: Int = 0

    @JvmField
    var B: Int = 0

    @JvmField
    var C: Long = 1024L

    @JvmField
    var w: a_2? = null

    @JvmField
    var k_3: g_2? = null

    @JvmField
    var D: D6.d_2? = null
}
