// Stands in for AppLovin's internal messaging service (applovin-sdk is not served).
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage

open class MessagingServiceImpl {
    companion object {
        @JvmStatic fun c(message: AppLovinCommunicatorMessage) {}
    }
}
