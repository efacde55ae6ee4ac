/*
 * Runs a fake incoming-call screen. It plays a ringtone, shows the caller picked from
 * CallData.phoneMissedCalls by AppSettings.selectedPos, and switches to a call-ended view with its
 * own actions. Two pairs of AppSettings flags each choose a numbered "floor" that decides which
 * native ad, if any, fills the two ad slots. The incoming pair is read in onCreate and the
 * call-end pair in showCallEndedAds. loadAdForFloor and handleAdThenNavigate take a floor number
 * and either preload an ad or, depending on MyApplication.currentAd, run an ad helper or go
 * straight to the next screen. binding and mediaPlayer are lateinit and set in onCreate, so every
 * other member assumes onCreate has already run.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import app.ads.ActionButtonController
import app.ads.ButtonConfigAlt
import app.adconfig.ButtonConfig
import app.adstyle.ButtonStyle
import insets.InsetsHelper
import app.settings.AppSettings
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.calls.CallData
import app.onboarding.CallPlayHost
import app.ui.AdCallbackListener
import app.ui.MediaPlayerPreparedListener
import app.ui.TaskRunner
import app.ui.VideoPlayLaunchCoroutine
import app.ui.VideoPlayStartJob
import app.ui.VideoPlayStarter
import app.ui.logVideoCallPickScreenEvent
import app.ui.VideoPlayLauncher
import app.ui.VideoplayClickListener
import app.ui.loadVideoplayEndedCallAd
import app.ui.loadVideoplayIncomingInterstitial
import app.ui.loadVideoplayMessagingAd
import app.ui.loadVideoplayVideoCallAgainAd
import app.ui.ViewClickListener
import utils.ActivityUtils
import views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding.ActivityVideoplayBinding

/**
 * Screen hosted by CallPlayHost. Lifecycle callbacks start, pause and release the ringtone, and
 * the companion flag isActive can switch a resumed instance to the call-ended state.
 */
class VideoplayActivity : CallPlayHost() {

    /**
     * Built by hand in onCreate from individual view lookups rather than a generated inflate call.
     */
    lateinit var binding: ActivityVideoplayBinding
    /**
     * Created from R.raw.ringing in onCreate and released in onDestroy. onPause, onResume,
     * onBackPressed and openFakeVideoCall all use it in between.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Starts true, so the first onResume after onCreate starts the ringtone and then sets this to
     * false. onPause sets it back to true only when the player was actually playing.
     */
    var ringtonePaused = true
    /**
     * onCreate attaches the prepared listener only while this is true. openFakeVideoCall clears it
     * when the call is answered.
     */
    var playRingtone = true

    /**
     * Bound to the main looper, so any runnable posted here runs on the UI thread and may touch
     * binding views directly.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Removed from uiHandler in onStop, by openFakeVideoCall and by the call-end button, so it
     * cannot fire once the call is over or the screen is no longer visible.
     */
    val timeoutRunnable = TaskRunner(this, 1)
    // Read by the flash loop of timeoutRunnable
    val cameraManager by lazy { getSystemService(CAMERA_SERVICE) as android.hardware.camera2.CameraManager }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this screen
         * in the process. When it is true at onResume, the screen jumps to the call-ended state
         * and clears it, so that switch happens once per set.
         */
        var isActive = false
    }

    /**
     * Ends the ringing before leaving. The steps run in order: clear the ringtone flag, cancel the
     * timeout, stop the player, then launch the call screen with the selected caller position as
     * "pos". This activity is not finished, so it stays on the back stack beneath the call screen.
     */
    fun openFakeVideoCall() {
        playRingtone = false
        uiHandler.removeCallbacks(timeoutRunnable)
        mediaPlayer.stop()

        val fakeVideoCallIntent = Intent(this, FakeVideocallActivity::class.java)
        fakeVideoCallIntent.putExtra("pos", AppSettings.selectedPos)
        startActivity(fakeVideoCallIntent)
    }

    var isCallActive = false
    var isCallEnding = false

    /**
     * Swaps the answer controls for the call-ended controls. INVISIBLE keeps the response area's
     * layout space, so the ended container can appear without the rest of the layout shifting.
     */
    fun showCallEndedView() {
        binding.responseContainer.visibility = View.INVISIBLE
        binding.callEndedContainer.visibility = View.VISIBLE
        binding.callStatus.text = "Call ended"
        binding.callStatus.textSize = 16f
    }

    override
    /**
     * Back does not leave while the call is still showing. If the response row or callEndUpIcon is
     * visible, it converts the screen to the ended state. Only from the ended state does back
     * finish the activity. The isBackPressed flag is set in both cases.
     */
    fun onBackPressed() {

        AppSettings.isBackPressed = true

        if (binding.responseContainer.visibility == View.VISIBLE || binding.callEndUpIcon.visibility == View.VISIBLE) {

            showCallEndedView()
            // The call has ended, so the ringtone stops with it.
            mediaPlayer.stop()
            isActive = false
            // The incoming slot is set INVISIBLE here, but showCallEndedAds may then set it to
            // GONE depending on the floor.
            binding.layoutAdNativeHighPriority.visibility = View.INVISIBLE
            binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
            showCallEndedAds()
        } else {
            isActive = false
            finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before setContentView so the layout is laid out under the system
        // bars from its first pass.
        ActivityUtils.enableEdgeToEdge(this)

        // Bind the layout's views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_videoplay, null, false)
        // Holds the ID currently being looked up. When a lookup returns null, the block returns
        // null with this still set. For example, if callStatus is absent, the exception below
        // names R.id.callStatus.
        var missingId = 0
        val inflatedBinding = run bind@{
            missingId = R.id.topLayout
            val topLayout = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.acceptRow
            // Some views are looked up only to require that they exist. Their results are
            // discarded and do not go into the binding.
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind null
            missingId = R.id.actionsRow
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@bind null
            missingId = R.id.callAgainAnimation
            val callAgainAnimation = ViewFinder.findChildViewById(missingId, view) as LottieAnimationView?
                ?: return@bind null
            missingId = R.id.callAgainLabel
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.closeIcon
            val closeIcon = ViewFinder.findChildViewById(missingId, view) as ImageView?
                ?: return@bind null
            missingId = R.id.callEndUpIcon
            val callEndUpIcon = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?
                ?: return@bind null
            missingId = R.id.callEndAnimation
            val callEndAnimation = ViewFinder.findChildViewById(missingId, view) as LottieAnimationView?
                ?: return@bind null
            missingId = R.id.callEndLabel
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.contentLayout
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.contentLayoutInner
            ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.callerImage
            val callerImage = ViewFinder.findChildViewById(missingId, view) as ShapeableImageView?
                ?: return@bind null
            missingId = R.id.callerName
            val callerName = ViewFinder.findChildViewById(missingId, view) as TextView?
                ?: return@bind null
            missingId = R.id.callStatus
            val callStatus = ViewFinder.findChildViewById(missingId, view) as TextView?
                ?: return@bind null
            missingId = R.id.guideline
            ViewFinder.findChildViewById(missingId, view) as Guideline? ?: return@bind null
            missingId = R.id.messageButton
            val messageButton = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?
                ?: return@bind null
            missingId = R.id.acceptButton
            val acceptButton = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?
                ?: return@bind null
            missingId = R.id.declineButton
            val declineButton = ViewFinder.findChildViewById(missingId, view) as AppCompatImageView?
                ?: return@bind null
            missingId = R.id.layoutAdNativeHighPriority
            val layoutAdNativeHighPriority = ViewFinder.findChildViewById(missingId, view) as FrameLayout?
                ?: return@bind null
            missingId = R.id.layoutAdNativeHighPriorityCallEnded
            val layoutAdNativeHighPriorityCallEnded = ViewFinder.findChildViewById(missingId, view) as FrameLayout?
                ?: return@bind null
            missingId = R.id.callEndedContainer
            val callEndedContainer = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.backIcon
            val backIcon = ViewFinder.findChildViewById(missingId, view) as ImageView?
                ?: return@bind null
            missingId = R.id.responseContainer
            val responseContainer = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
                ?: return@bind null
            missingId = R.id.shimmerContainerNativeLayout2
            val shimmerContainerNativeLayout2 = ViewFinder.findChildViewById(missingId, view) as ShimmerFrameLayout?
                ?: return@bind null
            missingId = R.id.shimmerContainerNativeLayout3
            val shimmerContainerNativeLayout3 = ViewFinder.findChildViewById(missingId, view) as ShimmerFrameLayout?
                ?: return@bind null
            missingId = R.id.footerLayout
            val footerLayout = ViewFinder.findChildViewById(missingId, view) as LinearLayout?
                ?: return@bind null
            // Every required view was found, so the root is cast to ConstraintLayout and all found
            // views are passed to the binding constructor.
            ActivityVideoplayBinding(
                view as ConstraintLayout, topLayout, callAgainAnimation, closeIcon,
                callEndUpIcon, callEndAnimation, callerImage, callerName, callStatus,
                messageButton, acceptButton, declineButton, layoutAdNativeHighPriority,
                layoutAdNativeHighPriorityCallEnded, callEndedContainer, backIcon,
                responseContainer, shimmerContainerNativeLayout2,
                shimmerContainerNativeLayout3, footerLayout
            )
        }
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)

        // Hides the system bars for a full-screen call. On Android R and later, the insets
        // controller hides the status and navigation bars. Older versions use the immersive-sticky
        // flags, so bars that are swiped in hide again. A null window or controller is only
        // logged, and the bars then stay visible.
        val currentWindow: Window? = window
        if (currentWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController: WindowInsetsController? = currentWindow.insetsController
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    InsetsHelper.configure(insetsController)
                } else {
                    Log.d("FullScreen", "WindowInsetsController is null on this device")
                }
            } else {
                currentWindow.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } else {
            Log.d("FullScreen", "Window is null for this activity")
        }

        // Fixes the call screen to portrait regardless of device rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Defaults before the floor is chosen: the incoming slot is shown and the ended slot is
        // removed. Floor 2 then removes both.
        binding.layoutAdNativeHighPriority.visibility = View.VISIBLE
        binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE

        // Both flags on -> floor 1, both off -> 2, only the first -> 3, only the second -> 4
        val incomingVideo = AppSettings.incomingVideoNativeFirst
        val incomingPhone = AppSettings.incomingVideoNativeSecond
        val incomingFloor = when {
            incomingVideo && incomingPhone -> 1
            !incomingVideo && !incomingPhone -> 2
            incomingVideo && !incomingPhone -> 3
            !incomingVideo && incomingPhone -> 4
            else -> -1
        }

        // Floors 1 and 3 both use showIncomingCallAd. Floor 4 builds a ButtonConfig with an empty
        // highAdUnit and callback index 4. Floor 2 shows no ad. For example,
        // incomingVideoNativeFirst false and incomingVideoNativeSecond true give floor 4.
        when (incomingFloor) {
            1 -> {
                showIncomingCallAd()
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 1")
            }

            2 -> {
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 2")

            }

            3 -> {
                showIncomingCallAd()
                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 3")

            }

            4 -> {
                val buttonConfig = ButtonConfig(
                    getString(R.string.btn_see_video_call_ad),
                    highAdUnit = "",
                    default = true,
                    layoutRes = R.layout.layout_videoplay_ad,
                    showIndicator = false
                )

                val manager = ActionButtonController(this, this, buttonConfig)
                manager.setAdCallback(AdCallbackListener(4))

                manager.setContainer(binding.layoutAdNativeHighPriority)
                manager.setShimmer(binding.shimmerContainerNativeLayout2)
                manager.setStyle(ButtonStyle.DEFAULT)

                Log.d("TAG_NATIVE_AD", "Incoming call Floor: 4")

            }

        }
        // selectedPos indexes the list with no bounds check, so an out-of-range position throws
        // before any caller details are shown.
        val listCall = CallData.phoneMissedCalls

        binding.callerImage.setImageResource(listCall[AppSettings.selectedPos].iconResId)
        binding.callerName.text = listCall[AppSettings.selectedPos].name

        binding.callStatus.text = getString(R.string.incoming_audio_call)

        // The player is prepared here, but playback only begins in onResume through the
        // ringtonePaused flag.
        mediaPlayer = MediaPlayer.create(this, R.raw.ringing)
        if (playRingtone) {
            mediaPlayer.setOnPreparedListener(MediaPlayerPreparedListener(this, 20))
        } else {
            Log.d("testing", "Don't playing Ringtone because its finish time")
        }

        //--------------------------------- button clicks ------------------------------------------

        binding.acceptButton.setOnClickListener(VideoplayClickListener(this, 0))

        binding.declineButton.setOnClickListener(VideoplayClickListener(this, 1))

        binding.messageButton.setOnClickListener(VideoplayClickListener(this, 2))

        binding.callAgainAnimation.setOnClickListener(VideoplayClickListener(this, 3))

        binding.callEndAnimation.setOnClickListener(VideoplayClickListener(this, 4))

        binding.callEndUpIcon.setOnClickListener(VideoplayClickListener(this, 5))

        binding.closeIcon.setOnClickListener(VideoplayClickListener(this, 6))

        binding.backIcon.setOnClickListener(VideoplayClickListener(this, 7))

        binding.footerLayout.setOnClickListener(ViewClickListener(1))

        // Logged in a standalone IO scope that is not tied to the lifecycle, so the event can
        // still complete after this activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            logVideoCallPickScreenEvent()
        }
    }

    /**
     * Uses the same flag-to-floor mapping as onCreate, but on the call-end flags. Floors 1 and 3
     * build identical ButtonConfigAlt setups with callback index 7. Floor 4 uses ButtonConfig with
     * callback index 6 and the call-again text. Floor 2 hides both slots and does not call
     * showCallEndedView itself; both shown callers have already done that.
     */
    fun showCallEndedAds() {
        // Both flags on -> floor 1, both off -> 2, only the first -> 3, only the second -> 4
        val callEndedVideo = AppSettings.callEndNativeFirst
        val callEndedPhone = AppSettings.callEndNativeSecond
        val callEndedFloor = when {
            callEndedVideo && callEndedPhone -> 1
            !callEndedVideo && !callEndedPhone -> 2
            callEndedVideo && !callEndedPhone -> 3
            !callEndedVideo && callEndedPhone -> 4
            else -> -1
        }
        when (callEndedFloor) {
            1 -> {
                showCallEndedView()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE

                val buttonConfig = ButtonConfigAlt(
                    default = true,
                    layoutRes = R.layout.banner_high_layout_videoplay,
                    buttonText = getString(R.string.this_is_ending_this_call),
                    showIndicator = false
                )

                val manager = ActionButtonController(this, this, buttonConfig)

                manager.setAdCallback(AdCallbackListener(7))

                manager.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                manager.setShimmer(binding.shimmerContainerNativeLayout3)
                manager.setStyle(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 1")
            }

            2 -> {
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.GONE
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 2")

            }

            3 -> {
                showCallEndedView()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                val buttonConfig = ButtonConfigAlt(
                    default = true,
                    layoutRes = R.layout.banner_high_layout_videoplay,
                    buttonText = getString(R.string.this_is_ending_this_call),
                    showIndicator = false
                )

                val manager = ActionButtonController(this, this, buttonConfig)
                manager.setAdCallback(AdCallbackListener(7))
                manager.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                manager.setShimmer(binding.shimmerContainerNativeLayout3)
                manager.setStyle(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 1")

            }

            4 -> {
                showCallEndedView()
                binding.layoutAdNativeHighPriority.visibility = View.GONE
                binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                val buttonConfig = ButtonConfig(
                    getString(R.string.btn_ended_again_video_call),
                    highAdUnit = "",
                    default = true,
                    layoutRes = R.layout.banner_high_layout_videoplay,
                    showIndicator = false
                )

                val manager = ActionButtonController(this, this, buttonConfig)
                manager.setAdCallback(AdCallbackListener(6))

                manager.setContainer(binding.layoutAdNativeHighPriorityCallEnded)
                manager.setShimmer(binding.shimmerContainerNativeLayout3)
                manager.setStyle(ButtonStyle.DEFAULT)
                Log.d("TAG_NATIVE_AD", "Call Ended Floor: 4")

            }
        }
    }

    /**
     * Fills the incoming slot with shimmerContainerNativeLayout2 as its loading placeholder and
     * callback index 5. Floors 1 and 3 in onCreate share this.
     */
    fun showIncomingCallAd() {
        val buttonConfig = ButtonConfigAlt(
            default = true,
            layoutRes = R.layout.layout_videoplay_ad,
            buttonText = getString(R.string.incoming_audio_call_),
            showIndicator = false
        )

        val manager = ActionButtonController(this, this, buttonConfig)
        manager.setAdCallback(AdCallbackListener(5))

        manager.setContainer(binding.layoutAdNativeHighPriority)
        manager.setShimmer(binding.shimmerContainerNativeLayout2)
        manager.setStyle(ButtonStyle.DEFAULT)
    }

    /**
     * Each floor starts its own loader in lifecycleScope, so loading is cancelled if the activity
     * is destroyed. Any floor outside 1 to 4 does nothing. onResume calls this with floor 1 only
     * while MyApplication.currentAd is null.
     */
    fun loadAdForFloor(floor: Int) {
        when (floor) {
            1 -> {
                lifecycleScope.launch {
                    loadVideoplayIncomingInterstitial()
                }
            }

            2 -> {
                lifecycleScope.launch {
                    loadVideoplayMessagingAd()
                }
            }

            3 -> {
                lifecycleScope.launch {
                    loadVideoplayEndedCallAd()
                }
            }

            4 -> {
                lifecycleScope.launch {
                    loadVideoplayVideoCallAgainAd()
                }
            }
        }
    }

    /**
     * For each floor, the flag check passes when either flag of its pair is on. If an ad is
     * stored, an ad helper runs on the main dispatcher. Otherwise currentAd is cleared and
     * navigation happens directly. Floor 1 opens the fake call, floor 2 opens ChatDetailsActivity
     * and finishes, floor 3 finishes, and floor 4 relaunches this screen.
     */
    fun handleAdThenNavigate(floor: Int) {
        when (floor) {
            1 -> {

                println("TAG_TIMER_ADS: ${d_2.b} seconds")

                // The expression reduces to first || second, because the both-on case is already
                // covered by the OR. For example, first true and second false passes.
                if (AppSettings.videoAcceptFirst && AppSettings.videoAcceptSecond || (AppSettings.videoAcceptFirst || AppSettings.videoAcceptSecond)
                ) {
                    MyApplication.currentAd?.let {
                        // Floor 1 adds one more condition: the helper runs only when d_2.b is at
                        // least 15. For example, a value of 14 drops the stored ad and opens the
                        // call directly.
                        if (d_2.b >= 15) {
                            CoroutineScope(Dispatchers.Main).launch {
                                VideoPlayStarter(this@VideoplayActivity).start()
                            }
                        } else {
                            // Clearing the stored ad before navigating means the next onResume
                            // here sees null and calls loadAdForFloor(1) again.
                            MyApplication.currentAd = null
                            openFakeVideoCall()
                        }
                    } ?: run {
                        MyApplication.currentAd = null
                        openFakeVideoCall()

                    }
                } else {
                    MyApplication.currentAd = null
                    openFakeVideoCall()
                }
            }

            2 -> {
                if (AppSettings.messagingFirst && AppSettings.messagingSecond || (AppSettings.messagingFirst || AppSettings.messagingSecond)
                ) {
                    MyApplication.currentAd?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            VideoPlayLaunchCoroutine(
                                this@VideoplayActivity
                            ).launch()
                        }
                    } ?: run {
                        MyApplication.currentAd = null
                        // Without an ad, messaging goes straight to the chat screen, and this
                        // activity finishes so back does not return to the ringing screen.
                        startActivity(Intent(this, ChatDetailsActivity::class.java))
                        finish()

                    }
                } else {
                    MyApplication.currentAd = null
                    startActivity(Intent(this, ChatDetailsActivity::class.java))
                    finish()

                }
            }

            3 -> {
                if (AppSettings.endedCallFirst && AppSettings.endedCallSecond || (AppSettings.endedCallFirst || AppSettings.endedCallSecond)
                ) {
                    MyApplication.currentAd?.let {
                        CoroutineScope(Dispatchers.Main).launch { VideoPlayLauncher(this@VideoplayActivity).launch() }
                    } ?: run {
                        MyApplication.currentAd = null
                        // Floor 3 without an ad simply closes the screen.
                        finish()
                    }
                } else {
                    MyApplication.currentAd = null
                    finish()
                }

            }

            4 -> {
                if (AppSettings.callAgainFirst && AppSettings.callAgainSecond || (AppSettings.callAgainFirst || AppSettings.callAgainSecond)
                ) {
                    MyApplication.currentAd?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            VideoPlayStartJob(
                                this@VideoplayActivity
                            ).run()
                        }
                    } ?: run {
                        MyApplication.currentAd = null
                        // The launching intent is kept before finish and then restarted. This
                        // brings up a fresh instance with the same extras, and onCreate runs again
                        // with a new player.
                        val intent = intent
                        finish()
                        startActivity(intent)

                    }
                } else {
                    MyApplication.currentAd = null
                    val intent = intent
                    finish()
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * Pauses only a playing ringtone. Setting the flag then lets onResume restart exactly what was
     * interrupted.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            ringtonePaused = true
        }

    }

    /**
     * Runs in order: preload the incoming ad if none is stored, resume the ringtone, and then, if
     * isActive is set, switch to the ended view with its ads. The flag is cleared afterwards so
     * later resumes skip the switch.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.currentAd ?: run {
            loadAdForFloor(1)
        }
        if (ringtonePaused) {
            mediaPlayer.start()
            ringtonePaused = false
        }
        if (isActive) {
            showCallEndedView()
            binding.layoutAdNativeHighPriority.visibility = View.INVISIBLE
            binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
            showCallEndedAds()
            isActive = false

        }
    }

    /**
     * Cancels the pending timeout whenever the screen stops being visible, including when another
     * activity covers it.
     */
    public override fun onStop() {
        super.onStop()
        uiHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Releases the player's native resources. mediaPlayer must not be used after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }
}
