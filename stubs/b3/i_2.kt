// Stands in for ExoPlayer's WebVTT subtitle decoder under its obfuscated build name.
package b3

class i_2 : S2.i_2
