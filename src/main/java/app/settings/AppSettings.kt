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

    /**
     * Copies the fetched show_..._1/_2 remote pairs into the flags of the screens that read them
     * (the splash's remote-config step runs it after the fetch). A banner pair also drives the
     * screen's release switch and its 10 s reload loop; an interstitial pair drives both the loader
     * (by its ad units) and the step that shows what it loaded.
     */
    fun applyRemoteConfig(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) {
        fun on(key: String) = remoteConfig.getBoolean(key)
        // Banners: ChatDetailsActivity, FakeVideocallActivity, CallPlayActivity (phone call).
        bannerFirstFlag = on("show_banner_chat_1"); bannerSecondFlag = on("show_banner_chat_2")
        primaryBannerEnabled = bannerFirstFlag; secondaryBannerEnabled = bannerSecondFlag
        videoBannerPrimary = on("show_banner_video_call_1"); videoBannerSecondary = on("show_banner_video_call_2")
        videoBannerReleasePrimary = videoBannerPrimary; videoBannerReleaseSecondary = videoBannerSecondary
        primaryAdEnabled = videoBannerPrimary; secondaryAdEnabled = videoBannerSecondary
        destroyFlagA = on("show_banner_phone_call_1"); destroyFlagB = on("show_banner_phone_call_2")
        soundEnabled = destroyFlagA; ringtoneAllowed = destroyFlagB
        // Natives: incoming and call-ended, on the phone call (CallPlay) and video call (Videoplay) screens.
        incomingFlagA = on("show_native_incoming_phone_1"); incomingFlagB = on("show_native_incoming_phone_2")
        incomingVideo = on("show_native_incoming_video_1"); incomingPhone = on("show_native_incoming_video_2")
        callEndedFlagA = on("show_native_call_end_1"); callEndedFlagB = on("show_native_call_end_2")
        callEndedVideo = callEndedFlagA; callEndedPhone = callEndedFlagB
        // Interstitials: accept (phone, video), message, end call, call again, home tabs, chat back.
        phoneAdFlag = on("show_inter_phone_accept_1"); phoneSoundFlag = on("show_inter_phone_accept_2")
        timerAdFlagA = phoneAdFlag; timerAdFlagB = phoneSoundFlag
        incomingAdFlag = on("show_inter_video_accept_1"); incomingSoundFlag = on("show_inter_video_accept_2")
        timerVideo = incomingAdFlag; timerPhone = incomingSoundFlag
        messagingAdFlag = on("show_inter_message_1"); messagingSoundFlag = on("show_inter_message_2")
        messagingFirst = messagingAdFlag; messagingSecond = messagingSoundFlag
        chatAdFlagA = messagingAdFlag; chatAdFlagB = messagingSoundFlag; chatVideo = messagingAdFlag; chatPhone = messagingSoundFlag
        callEndedAdFlag = on("show_inter_end_call_1"); callEndedSoundFlag = on("show_inter_end_call_2")
        endedCallFirst = callEndedAdFlag; endedCallSecond = callEndedSoundFlag
        exitAdFlagA = callEndedAdFlag; exitAdFlagB = callEndedSoundFlag; pickVideo = callEndedAdFlag; pickPhone = callEndedSoundFlag
        callAgainFirst = on("show_inter_call_again_1"); callAgainSecond = on("show_inter_call_again_2")
        restartAdFlagA = callAgainFirst; restartAdFlagB = callAgainSecond; againVideo = callAgainFirst; againPhone = callAgainSecond
        adsEnabled = on("show_inter_home_1"); adsOnTimer = on("show_inter_home_2")
        interstitialFirstFlag = on("show_inter_back_1"); interstitialSecondFlag = on("show_inter_back_2")
    }

    /** A count of one duration unit in another (the chat scripts' time helper). */
    fun convert(value: Long, from: app.time.TimeUnitKind, to: app.time.TimeUnitKind): Long = to.unit.convert(value, from.unit)
}
