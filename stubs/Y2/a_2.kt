// Stands in for ExoPlayer's SubRip subtitle decoder under its obfuscated build name.
package Y2

class a_2 : S2.i_2
