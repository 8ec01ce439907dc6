// Stands in for ExoPlayer's Tx3g subtitle decoder under its obfuscated build name.
package a3

class a_2(initializationData: List<*>?) : S2.i_2
