/*
 * Compares two sounds by count alone: the order is ascending, and equal counts compare as 0.
 */
package sorting

import model.SoundEntry

/**
 * Orders sounds by play count, fewest first (kind 2, the hot tab's ranking).
 */
class SoundComparator(val kind: Int) : Comparator<SoundEntry> {
    override fun compare(a: SoundEntry, b: SoundEntry): Int = a.count.compareTo(b.count)
}
