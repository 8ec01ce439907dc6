// Stands in for ExoPlayer's CEA-608 and CEA-708 decoders under their obfuscated build names.
package T2

class c_2(mimeType: String, accessibilityChannel: Int) : S2.i_2

class f_2(accessibilityChannel: Int, initializationData: List<*>?) : S2.i_2
