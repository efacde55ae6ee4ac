package app.settings

/**
 * Process-wide app state shared by the screens: the selected celebrity and the placement flags
 * (each ad pair mirrors a show_..._1/_2 remote-config pair, whose defaults are false).
 */
object AppSettings {

    /** Index of the celebrity picked in a list; every screen reads the same entry. */
    @JvmField var selectedPos: Int = 0

    @JvmField var adsEnabled: Boolean = false
    @JvmField var adsOnTimer: Boolean = false
    @JvmField var againPhone: Boolean = false
    @JvmField var againVideo: Boolean = false
    @JvmField var audioSoundOn: Boolean = false
    @JvmField var audioVibrationOn: Boolean = false
    @JvmField var backPressed: Boolean = false
    @JvmField var bannerFirstFlag: Boolean = false
    @JvmField var bannerSecondFlag: Boolean = false
    @JvmField var callAgainFirst: Boolean = false
    @JvmField var callAgainSecond: Boolean = false
    @JvmField var callEndedAdFlag: Boolean = false
    @JvmField var callEndedFlagA: Boolean = false
    @JvmField var callEndedFlagB: Boolean = false
    @JvmField var callEndedPhone: Boolean = false
    @JvmField var callEndedSoundFlag: Boolean = false
    @JvmField var callEndedVideo: Boolean = false
    @JvmField var chatAdFlagA: Boolean = false
    @JvmField var chatAdFlagB: Boolean = false
    @JvmField var chatPhone: Boolean = false
    @JvmField var chatSoundOn: Boolean = false
    @JvmField var chatVideo: Boolean = false
    @JvmField var destroyFlagA: Boolean = false
    @JvmField var destroyFlagB: Boolean = false
    @JvmField var endedCallFirst: Boolean = false
    @JvmField var endedCallSecond: Boolean = false
    @JvmField var exitAdFlagA: Boolean = false
    @JvmField var exitAdFlagB: Boolean = false
    @JvmField var exitRequested: Boolean = false
    @JvmField var incomingAdFlag: Boolean = false
    @JvmField var incomingFlagA: Boolean = false
    @JvmField var incomingFlagB: Boolean = false
    @JvmField var incomingPhone: Boolean = false
    @JvmField var incomingSoundFlag: Boolean = false
    @JvmField var incomingVideo: Boolean = false
    @JvmField var interstitialFirstFlag: Boolean = false
    @JvmField var interstitialSecondFlag: Boolean = false
    @JvmField var isBackPressed: Boolean = false
    @JvmField var messagingAdFlag: Boolean = false
    @JvmField var messagingFirst: Boolean = false
    @JvmField var messagingSecond: Boolean = false
    @JvmField var messagingSoundFlag: Boolean = false
    @JvmField var phoneAdFlag: Boolean = false
    @JvmField var phoneSoundFlag: Boolean = false
    @JvmField var pickPhone: Boolean = false
    @JvmField var pickVideo: Boolean = false
    @JvmField var primaryAdEnabled: Boolean = false
    @JvmField var primaryBannerEnabled: Boolean = false
    @JvmField var restartAdFlagA: Boolean = false
    @JvmField var restartAdFlagB: Boolean = false
    @JvmField var ringtoneAllowed: Boolean = false
    @JvmField var secondaryAdEnabled: Boolean = false
    @JvmField var secondaryBannerEnabled: Boolean = false
    @JvmField var settingsChanged: Boolean = false
    @JvmField var soundEnabled: Boolean = false
    @JvmField var timerAdFlagA: Boolean = false
    @JvmField var timerAdFlagB: Boolean = false
    @JvmField var timerPhone: Boolean = false
    @JvmField var timerVideo: Boolean = false
    @JvmField var videoBannerPrimary: Boolean = false
    @JvmField var videoBannerReleasePrimary: Boolean = false
    @JvmField var videoBannerReleaseSecondary: Boolean = false
    @JvmField var videoBannerSecondary: Boolean = false
    @JvmField var videoSoundOn: Boolean = false
    @JvmField var videoVibrationOn: Boolean = false

    /** A count of one duration unit in another (the chat scripts' time helper). */
    fun convert(value: Long, from: app.time.TimeUnitKind, to: app.time.TimeUnitKind): Long = to.unit.convert(value, from.unit)
}
