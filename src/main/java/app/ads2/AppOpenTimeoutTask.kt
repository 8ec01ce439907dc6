/*
 * A suspend function object run in a coroutine. It shares the mutable AppOpenState with the load
 * callback.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Gives the splash app-open ad AdUtils.loadTimeoutMs to load; if the splash is still waiting
 * then, the ad is no longer shown and the splash listener is told, so the app goes on. The load
 * callback cancels this task when the load ends first.
 */
class AppOpenTimeoutTask(private val appOpenState: AppOpenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(AdUtils.loadTimeoutMs.toLong())
        appOpenState.showPending = false
        // The flag is cleared before onFailure, so this path tells the splash listener at most
        // once.
        if (appOpenState.startIntroOnDismiss) {
            appOpenState.startIntroOnDismiss = false
            appOpenState.splashListener.onFailure("App open ad load timed out")
        }
    }
}
