package models

/**
 * One entry of the gun tab: a gun (isGun, with a magazine of bulletCount rounds and muzzle
 * effects) or a held device such as a taser. All values are resource ids.
 */
class GunModel(
    val nameRes: Int,
    val iconRes: Int,
    val imageRes: Int,
    val firedImageRes: Int,
    val effectImageRes: Int,
    val bulletImageRes: Int,
    val soundRes: Int,
    val bulletCount: Int,
    val isGun: Boolean,
    val unnumbered: Boolean = true
)
