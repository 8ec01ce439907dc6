// Stands in for ExoPlayer's SSA subtitle decoder under its obfuscated build name.
package X2

class a_2(initializationData: List<*>?) : S2.i_2
