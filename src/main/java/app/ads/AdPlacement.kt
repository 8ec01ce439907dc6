/*
 * Names each ad slot. key is the constant's name, so AdPlacement.valueOf(key) in
 * Analytics.loadBanner maps it back, and adId is one mutable value per constant, shared by the
 * whole process.
 */
package app.ads

/**
 * Every ad slot of the app. adId starts blank and is filled from the remote config by
 * CallbackHandler case 4; key names the slot.
 */
enum class AdPlacement {
    AOA,
    BANNER,
    collap_banner_home,
    collap_banner_list_sound,
    collap_banner_play_sound,
    NATIVE_1,
    NATIVE_2,
    NATIVE_INTRO_1,
    NATIVE_INTRO_2,
    INTER_HOME,
    INTER_PLAY_SOUND,
    INTER_BACK_SIMULATOR,
    REWARD_reload;

    var adId: String = ""

    val key: String
        get() = name
}
