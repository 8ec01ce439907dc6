// Stands in for Google Play services' AppSetIdInfo (play-services-appset is not served).
package com.google.android.gms.appset

/**
 * Drops the scope, which the library's class returns from getScope.
 */
class AppSetIdInfo(val id: String?, scope: Int)
