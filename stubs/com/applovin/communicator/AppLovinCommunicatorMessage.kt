// Stands in for AppLovin's communicator message (applovin-sdk is not served).
package com.applovin.communicator

open class AppLovinCommunicatorMessage
