/*
 * Wraps the User Messaging Platform flow. gatherConsent first refreshes the consent information,
 * then loads and shows the form only when one is required. Every path ends in exactly one
 * onComplete call.
 */
package consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Gathers the user's consent through the User Messaging Platform before ads are requested. */
class ConsentManager(context: Context) {
    /**
     * Fetched once per manager, so every gatherConsent call updates this same ConsentInformation.
     */
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Updates the consent information and shows the consent form if one is required; onComplete
     * gets the error, or null, once this is over, whatever the outcome.
     */
    fun gatherConsent(activity: Activity, onComplete: (FormError?) -> Unit) {
        // Default parameters, with no debug geography and no test devices.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onComplete(formError)
                }
            },
            { requestError -> onComplete(requestError) }
        )
    }
}
