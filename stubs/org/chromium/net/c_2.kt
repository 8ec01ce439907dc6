// Stands in for an obfuscated Cronet (org.chromium.net) callback interface the merged listener implements.
package org.chromium.net

interface c_2 {
    fun onAdLoaded()
}
