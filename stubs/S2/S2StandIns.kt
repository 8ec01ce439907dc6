// Stands in for ExoPlayer text types under their obfuscated build names (SubtitleDecoder, SubtitleDecoderFactory, the exoplayer-cues decoder).
package S2

interface i_2

interface k_2

class f_2 : i_2
