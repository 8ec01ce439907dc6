// Stands in for ExoPlayer's CEA-608 and CEA-708 decoders under their obfuscated build names.
package T2

class c_2(val mimeType: String, val accessibilityChannel: Int) : S2.i_2

class f_2(val accessibilityChannel: Int, val initializationData: List<*>?) : S2.i_2
