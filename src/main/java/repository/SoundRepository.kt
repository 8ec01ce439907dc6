/*
 * Builds the catalogue once, when the object is first used: twelve categories of three sounds
 * each, keyed by category number, plus the gun tab's entries and the edit screen's voice effects.
 * getSounds returns the stored lists themselves, not copies, so a caller that changes one changes
 * the catalogue. HotSoundsFragment copies them into its own list before sorting.
 * buildEffectCommand combines a voice effect's filter with the input and output paths into ffmpeg
 * arguments.
 */
package repository

import com.renrilin.horn.prank.funny.sound.R
import enums.SoundType
import model.SoundEntry
import models.GunModel
import app.ui.SelectableOption

/**
 * The sound catalogue: a few sounds for each of the twelve categories, listed by category number.
 */
object SoundRepository {

    /**
     * Each entry comes from category, which gives sound i the id key × 100 + i and the count count
     * − count × i / 10 in integer arithmetic. For AIR_HORNS with 940, the ids are 0, 1, 2 and the
     * counts are 940, 846, 752; for FART with 980, the counts are 980, 882, 784. The icon fills
     * both iconRes and imageRes. associateBy keys each list by its first entry's type key, so
     * every category needs at least one clip or first() throws. If two lists share a key, the
     * later one replaces the earlier.
     */
    private val sounds: Map<Int, ArrayList<SoundEntry>> = listOf(
        category(SoundType.AIR_HORNS, R.drawable.ic_air_horn, 940,
            R.string.sound_stadium_horn to R.raw.air_horn_1, R.string.sound_truck_horn to R.raw.air_horn_2,
            R.string.sound_party_horn to R.raw.air_horn_3),
        category(SoundType.COUNT_DOWN, R.drawable.ic_count_down, 610,
            R.string.sound_countdown_ten to R.raw.count_down_1, R.string.sound_countdown_five to R.raw.count_down_2,
            R.string.sound_rocket_launch to R.raw.count_down_3),
        category(SoundType.FART, R.drawable.ic_fart, 980,
            R.string.fart to R.raw.fart_1, R.string.fart to R.raw.fart_2, R.string.fart to R.raw.fart_3),
        category(SoundType.GHOST, R.drawable.ic_ghost, 520,
            R.string.ghost to R.raw.ghost_1, R.string.ghost to R.raw.ghost_2, R.string.ghost to R.raw.ghost_3),
        category(SoundType.GUN, R.drawable.ic_desert_eagle, 870,
            R.string.sound_pistol to R.raw.gun_1, R.string.sound_shotgun to R.raw.gun_2, R.string.sound_rifle to R.raw.gun_3),
        category(SoundType.HAIR_CLIPPER, R.drawable.ic_hair_clipper, 760,
            R.string.hair_clipper to R.raw.hair_clipper_1, R.string.hair_clipper to R.raw.hair_clipper_2,
            R.string.hair_clipper to R.raw.hair_clipper_3),
        category(SoundType.HALLOWEEN, R.drawable.img_halloween, 430,
            R.string.sound_witch_laugh to R.raw.halloween_1, R.string.sound_scream to R.raw.halloween_2,
            R.string.sound_creepy_door to R.raw.halloween_3),
        category(SoundType.SNORE, R.drawable.ic_snore, 690,
            R.string.snore to R.raw.snore_1, R.string.snore to R.raw.snore_2, R.string.snore to R.raw.snore_3),
        category(SoundType.THUNDER, R.drawable.ic_thunder, 350,
            R.string.sound_thunder_clap to R.raw.thunder_1, R.string.sound_rolling_thunder to R.raw.thunder_2,
            R.string.sound_storm to R.raw.thunder_3),
        category(SoundType.BROKEN, R.drawable.ic_broken, 410,
            R.string.sound_broken_glass to R.raw.broken_1, R.string.sound_broken_plate to R.raw.broken_2,
            R.string.sound_broken_screen to R.raw.broken_3),
        category(SoundType.ANIMAL, R.drawable.ic_dog, 580,
            R.string.sound_dog to R.raw.animal_1, R.string.sound_cat to R.raw.animal_2, R.string.sound_cow to R.raw.animal_3),
        category(SoundType.TASER, R.drawable.img_taser, 820,
            R.string.taser to R.raw.taser_1, R.string.taser to R.raw.taser_2, R.string.taser to R.raw.taser_3),
    ).associateBy { it.first().type.key }

    // Play counts fall by a tenth from each category's first sound to the next.
    private fun category(type: SoundType, icon: Int, count: Int, vararg clips: Pair<Int, Int>) =
        ArrayList(clips.mapIndexed { i, (name, raw) ->
            SoundEntry(type.key * 100 + i, type, name, icon, icon, raw, count - count * i / 10)
        })

    /** The sounds of one category number; an unknown number has none. */
    fun getSounds(category: Int): ArrayList<SoundEntry> = sounds[category] ?: ArrayList()

    // The gun tab: guns with a magazine, then the devices held down (taser, hair clipper).
    private val guns = arrayListOf(
        GunModel(R.string.desert_eagle, R.drawable.ic_desert_eagle, R.drawable.gun_desert_eagle, R.drawable.gun_desert_eagle,
            R.drawable.gun_fire, R.drawable.img_bullet, R.raw.gun_desert_eagle, 7, true),
        GunModel(R.string.ak_47, R.drawable.ic_ak47, R.drawable.gun_ak47, R.drawable.gun_ak47,
            R.drawable.gun_fire, R.drawable.img_bullet, R.raw.gun_ak47, 30, true),
        GunModel(R.string.taser, R.drawable.img_taser, R.drawable.img_taser, R.drawable.img_taser_on,
            R.drawable.taser_electric, 0, R.raw.taser, 0, false),
        GunModel(R.string.hair_clipper, R.drawable.ic_hair_clipper, R.drawable.img_hair_clipper, R.drawable.img_hair_clipper_on,
            R.drawable.hair_clipper_effect, 0, R.raw.hair_clipper, 0, false),
    )

    /** The gun tab's entries; GunActivity's "POSITION" indexes this list. */
    fun getGuns(): ArrayList<GunModel> = guns

    /**
     * Each filter is an ffmpeg audio filter chain. Chipmunk and deep change pitch by relabelling
     * the sample rate: 66150 is 1.5 × 44100, so audio plays faster and higher, and 30870 is 0.7 ×
     * 44100, so it plays slower and lower. The aresample steps set 44100 Hz before and after.
     * Robot keeps each FFT bin's magnitude but gives every bin the same phase, using 512-sample
     * windows with 0.75 overlap. Echo uses input gain 0.8, output gain 0.9, a 500 ms delay and
     * decay 0.4. areverse plays the audio backwards, and anull passes it unchanged.
     * buildEffectCommand passes the filter after -af, and -y overwrites the output file.
     */
    private val voiceEffects = listOf(
        SelectableOption(R.string.effect_normal, R.drawable.ic_effect_normal, "anull"),
        SelectableOption(R.string.effect_chipmunk, R.drawable.ic_effect_chipmunk, "aresample=44100,asetrate=66150,aresample=44100"),
        SelectableOption(R.string.effect_deep, R.drawable.ic_effect_deep, "aresample=44100,asetrate=30870,aresample=44100"),
        SelectableOption(R.string.effect_robot, R.drawable.ic_effect_robot,
            "afftfilt=real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75"),
        SelectableOption(R.string.effect_echo, R.drawable.ic_effect_echo, "aecho=0.8:0.9:500:0.4"),
        SelectableOption(R.string.effect_reverse, R.drawable.ic_effect_reverse, "areverse"),
    )

    /** The voice effects of the edit screen, in list order; the first leaves the voice as it is. */
    fun getVoiceEffects(): List<SelectableOption> = voiceEffects

    /** ffmpeg arguments that write [input] with [effect]'s audio filter to [output], replacing it. */
    fun buildEffectCommand(effect: SelectableOption, input: String, output: String): Array<String> =
        arrayOf("-y", "-i", input, "-af", effect.filter, output)
}
