// Stands in for an obfuscated library wrapper around an open HTTP connection.
package o1

import java.net.HttpURLConnection

open class a_2(@JvmField val connection: HttpURLConnection)
