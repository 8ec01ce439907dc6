/*
 * Reads string values by key straight from the Firebase Remote Config instance it was given.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config values that SplashActivity hands to CallbackHandler case 4. */
class ConfigValues(private val remoteConfig: FirebaseRemoteConfig) {
    fun getString(key: String): String = remoteConfig.getString(key)
}
