// Stands in for ExoPlayer's PGS subtitle decoder under its obfuscated build name.
package V2

class b_2 : S2.i_2
