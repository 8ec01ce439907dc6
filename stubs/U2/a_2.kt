// Stands in for ExoPlayer's DVB (and MP4 WebVTT) subtitle decoder under its obfuscated build name.
package U2

class a_2(initializationData: List<*>?) : S2.i_2 {
    constructor() : this(null)
}
