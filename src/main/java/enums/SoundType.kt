/*
 * Lists the categories in key order. SoundRepository builds each sound id from the key (key × 100
 * + position) and keys its category map by it.
 */
package enums

/**
 * The twelve sound categories. key is the category number the screens pass around and store; it
 * equals the ordinal, which picks each category's title and icon.
 */
enum class SoundType(val key: Int) {
    AIR_HORNS(0),
    COUNT_DOWN(1),
    FART(2),
    GHOST(3),
    GUN(4),
    HAIR_CLIPPER(5),
    HALLOWEEN(6),
    SNORE(7),
    THUNDER(8),
    BROKEN(9),
    ANIMAL(10),
    TASER(11),
}
