// Stands in for Google Play services measurement's session component.
package session

import consent.AppConfig
import consent.ConsentStorage
import consent.Diagnostics

class SessionHolder {
    fun getConfig(): AppConfig = AppConfig()
    fun getStorage(): ConsentStorage = ConsentStorage()
    fun zzj(): Diagnostics = Diagnostics()
    fun zzb(): Any? = null
}
