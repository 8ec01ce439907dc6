// Stands in for ExoPlayer extractor types under their obfuscated build names (ExtractorOutput, SeekMap, TrackOutput, DummyTrackOutput).
package extract

class SeekPoints

interface TrackTarget

class DiscardingTrack : TrackTarget

interface TrackSink {
    fun onSeekMap(seekPoints: SeekPoints)
    fun endTracks()
    fun track(id: Int, type: Int): TrackTarget
}
