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
    @JvmField var audioSoundOn: Boolean = false
    @JvmField var audioVibrationOn: Boolean = false
    @JvmField var backPressed: Boolean = false
    @JvmField var bannerFirstFlag: Boolean = false
    @JvmField var bannerSecondFlag: Boolean = false
    @JvmField var callAgainFirst: Boolean = false
    @JvmField var callAgainSecond: Boolean = false
    @JvmField var callEndNativeFirst: Boolean = false
    @JvmField var callEndNativeSecond: Boolean = false
    @JvmField var chatSoundOn: Boolean = false
    @JvmField var endedCallFirst: Boolean = false
    @JvmField var endedCallSecond: Boolean = false
    @JvmField var exitRequested: Boolean = false
    @JvmField var incomingPhoneNativeFirst: Boolean = false
    @JvmField var incomingPhoneNativeSecond: Boolean = false
    @JvmField var incomingVideoNativeFirst: Boolean = false
    @JvmField var incomingVideoNativeSecond: Boolean = false
    @JvmField var interstitialFirstFlag: Boolean = false
    @JvmField var interstitialSecondFlag: Boolean = false
    @JvmField var isBackPressed: Boolean = false
    @JvmField var messagingFirst: Boolean = false
    @JvmField var messagingSecond: Boolean = false
    @JvmField var phoneAcceptFirst: Boolean = false
    @JvmField var phoneAcceptSecond: Boolean = false
    @JvmField var phoneBannerPrimary: Boolean = false
    @JvmField var phoneBannerSecondary: Boolean = false
    @JvmField var settingsChanged: Boolean = false
    @JvmField var videoAcceptFirst: Boolean = false
    @JvmField var videoAcceptSecond: Boolean = false
    @JvmField var videoBannerPrimary: Boolean = false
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
        videoBannerPrimary = on("show_banner_video_call_1"); videoBannerSecondary = on("show_banner_video_call_2")
        phoneBannerPrimary = on("show_banner_phone_call_1"); phoneBannerSecondary = on("show_banner_phone_call_2")
        // Natives: incoming and call-ended, on the phone call (CallPlay) and video call (Videoplay) screens.
        incomingPhoneNativeFirst = on("show_native_incoming_phone_1"); incomingPhoneNativeSecond = on("show_native_incoming_phone_2")
        incomingVideoNativeFirst = on("show_native_incoming_video_1"); incomingVideoNativeSecond = on("show_native_incoming_video_2")
        callEndNativeFirst = on("show_native_call_end_1"); callEndNativeSecond = on("show_native_call_end_2")
        // Interstitials: accept (phone, video), message, end call, call again, home tabs, chat back.
        phoneAcceptFirst = on("show_inter_phone_accept_1"); phoneAcceptSecond = on("show_inter_phone_accept_2")
        videoAcceptFirst = on("show_inter_video_accept_1"); videoAcceptSecond = on("show_inter_video_accept_2")
        messagingFirst = on("show_inter_message_1"); messagingSecond = on("show_inter_message_2")
        endedCallFirst = on("show_inter_end_call_1"); endedCallSecond = on("show_inter_end_call_2")
        callAgainFirst = on("show_inter_call_again_1"); callAgainSecond = on("show_inter_call_again_2")
        adsEnabled = on("show_inter_home_1"); adsOnTimer = on("show_inter_home_2")
        interstitialFirstFlag = on("show_inter_back_1"); interstitialSecondFlag = on("show_inter_back_2")
    }

    /** A count of one duration unit in another (the chat scripts' time helper). */
    fun convert(value: Long, from: app.time.TimeUnitKind, to: app.time.TimeUnitKind): Long = to.unit.convert(value, from.unit)
}
