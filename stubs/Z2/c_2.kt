// Stands in for ExoPlayer's TTML subtitle decoder under its obfuscated build name.
package Z2

class c_2 : S2.i_2
