/*
 * Plays one of nineteen bundled videos full screen over a live camera preview, with a banner ad
 * chosen by two settings flags. onCreate fills the view binding, hides the system bars, wires six
 * buttons, picks the video from AppSettings.selectedPos and sets up the banner. onResume and
 * onPause start and stop both the video and the camera, so the camera is held only while the
 * activity is in the foreground. startCamera opens the camera matching useFrontCamera, sizes the
 * preview against the SurfaceView and sets its orientation through adjustCameraOrientation, while
 * the SurfaceHolder callbacks restart or stop the preview as the surface changes. onDestroy
 * recomputes the banner floor from the same two flags to decide which ad manager to release.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import ads.size.BannerSize
import ads.banner.AdManager
import app.onboarding.CallPlayHost
import app.ui.ActivityDialogSupplier
import app.ui.CallBannerListener
import app.ui.runVideoCallBannerReloadLoop
import app.ui.DispatchRunnable
import app.ui.FakeCallClickListener
import app.ui.sendPreviewScreenEvent
import app.ui.VideoCompletionListener
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import utils.ActivityUtils
import insets.InsetsHelper
import layouts.ActivityFakeVideocallBinding
import app.logging.AdLogger
import app.settings.AppSettings
import views.ViewFinder as ViewLookup
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.net.toUri
import androidx.core.view.doOnLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Also registered as the SurfaceView's holder callback in onCreate, so surface lifecycle events
 * reach surfaceChanged and surfaceDestroyed.
 */
class FakeVideocallActivity : CallPlayHost(), SurfaceHolder.Callback {
    /**
     * Holds the banner reload coroutine launched by setupBanner or the floor 4 branch, so
     * onDestroy can cancel it; it stays null for floor 2.
     */
    var job: Job? = null
    /**
     * Non-null only between a successful Camera.open in startCamera and stopCamera; startCamera
     * does nothing while this is set, so repeated resumes do not open a second camera.
     */
    var camera: Camera? = null
    lateinit var binding: ActivityFakeVideocallBinding

    /**
     * Created in onCreate and shut down in onDestroy; being lateinit, onDestroy depends on
     * onCreate having reached that assignment.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Holder of binding.surfaceView, passed to setPreviewDisplay by both startCamera and
     * surfaceChanged.
     */
    lateinit var surfaceHolder: SurfaceHolder

    /**
     * Lazy, so the manager is only built on first access; the invoked supplier's result is cast,
     * and a result of another type would throw ClassCastException at that point.
     */
    val primaryAdManager: AdManager by lazy {
        ActivityDialogSupplier(this, 1)() as AdManager
    }

    val secondaryAdManager: AdManager by lazy {
        ActivityDialogSupplier(this, 0)() as AdManager
    }

    val bannerEnabled = true

    val videoEnabled = true

    /**
     * One listener instance is shared by whichever ad manager the banner floor selects.
     */
    val adListener = CallBannerListener(2)

    /**
     * Read only when startCamera opens a new camera, so a change takes effect only after
     * stopCamera and startCamera run again.
     */
    var useFrontCamera = true

    /** Id of the camera startCamera opened; adjustCameraOrientation reads its info. */
    var cameraId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.prepare(this)

        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.activity_fake_videocall, null, false)
        // findChildViewById yields null for a missing view, and the elvis turns that into a
        // NullPointerException naming the resource, so the activity fails at once instead of later
        // on a null binding field.
        val bannerAdView = ViewLookup.findChildViewById(2131362001, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362001))
        val actionButton0 = ViewLookup.findChildViewById(2131362063, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362063))
        // This lookup and the next one only check that the views exist; their results are not
        // stored in the binding.
        ViewLookup.findChildViewById(2131362124, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362124))
        ViewLookup.findChildViewById(2131362286, view) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362286))
        // The inflated root itself is the ConstraintLayout that becomes the content view.
        val rootLayout = view as ConstraintLayout
        val surfaceView = ViewLookup.findChildViewById(2131363013, view) as SurfaceView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363013))
        val actionButton3 = ViewLookup.findChildViewById(2131363128, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363128))
        val actionButton1 = ViewLookup.findChildViewById(2131363130, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363130))
        val videoContainer = ViewLookup.findChildViewById(2131363131, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363131))
        val actionButton4 = ViewLookup.findChildViewById(2131363132, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363132))
        val videoView = ViewLookup.findChildViewById(2131363133, view) as VideoView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363133))
        val actionButton2 = ViewLookup.findChildViewById(2131363148, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363148))
        val actionButton5 = ViewLookup.findChildViewById(2131363149, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363149))

        // Every later step reads views through binding, so it is assigned before the listeners,
        // the camera holder and the video setup below.
        val newBinding = ActivityFakeVideocallBinding()
        newBinding.bannerAdView = bannerAdView
        newBinding.actionButton0 = actionButton0
        newBinding.surfaceView = surfaceView
        newBinding.actionButton3 = actionButton3
        newBinding.actionButton1 = actionButton1
        newBinding.videoContainer = videoContainer
        newBinding.actionButton4 = actionButton4
        newBinding.videoView = videoView
        newBinding.actionButton2 = actionButton2
        newBinding.actionButton5 = actionButton5
        binding = newBinding
        setContentView(rootLayout)

        // Fullscreen & immersive mode
        val window = window
        if (window != null) {
            // API 30 and above hide the bars through WindowInsetsController; older versions fall
            // back to the deprecated flags, where IMMERSIVE_STICKY lets a swipe show the bars only
            // briefly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.hide(
                        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                    )
                    InsetsHelper.configure(controller)
                } else {
                    Log.d("FullScreen", "WindowInsetsController is null on this device")
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            }
        } else {
            Log.d("FullScreen", "Window is null for this activity")
        }

        // The screen is locked to portrait, yet adjustCameraOrientation still reads the real
        // display rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Button listeners
        binding.actionButton0.setOnClickListener(FakeCallClickListener(this, 0))
        // Each button gets the same listener class with its own index from 0 to 5, which is what
        // tells the clicks apart.
        binding.actionButton1.setOnClickListener(FakeCallClickListener(this, 1))
        binding.actionButton2.setOnClickListener(FakeCallClickListener(this, 2))
        binding.actionButton3.setOnClickListener(FakeCallClickListener(this, 3))
        binding.actionButton4.setOnClickListener(FakeCallClickListener(this, 4))
        binding.actionButton5.setOnClickListener(FakeCallClickListener(this, 5))
        // Camera setup
        cameraExecutor = Executors.newSingleThreadExecutor()
        surfaceHolder = binding.surfaceView.holder
        // Registering here means surfaceChanged and surfaceDestroyed drive the preview; the camera
        // itself is opened by onResume, which runs after onCreate.
        surfaceHolder.addCallback(this)

        // Launched in a fresh IO scope that is not tied to the activity, so this call is not
        // cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch { sendPreviewScreenEvent() }

        // --- VideoView setup ---
        when (AppSettings.selectedPos) {
            // Each branch maps position N to the raw resource fakevideocall(N+1), for example
            // selectedPos 4 plays fakevideocall5; a value outside 0 to 18 matches no branch and
            // leaves the VideoView without a source.
            0 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall1}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            1 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall2}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            2 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall3}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            3 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall4}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            4 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall5}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            5 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall6}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            6 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall7}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            7 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall8}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            8 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall9}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            // From position 9 on, the resource numbers reach two digits, still one above the
            // position, so 9 plays fakevideocall10.
            9 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall10}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            10 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall11}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            11 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall12}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            12 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall13}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            13 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall14}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            14 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall15}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            15 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall16}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            16 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall17}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            17 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall18}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }

            18 -> {
                val videoUri = "android.resource://$packageName/${R.raw.fakevideocall19}".toUri()

                binding.videoView.setVideoURI(videoUri)

                binding.videoView.start()
            }
        }

        // Posting defers the runnable to the main thread queue, so it runs after the view is
        // attached rather than during onCreate.
        binding.videoContainer.post(DispatchRunnable(0, binding.videoContainer, binding.videoView))

        // Video completion is handed to VideoCompletionListener with this activity and index 0.
        binding.videoView.setOnCompletionListener(VideoCompletionListener(this, 0))

        // --- Ads ---
        val primaryBanner = AppSettings.videoBannerPrimary
        val secondaryBanner = AppSettings.videoBannerSecondary
        // Maps the two flags to a floor: both on gives 1, both off 2, primary only 3, secondary
        // only 4; for example primary false and secondary true yields floor 4.
        val bannerFloor = when {
            primaryBanner && secondaryBanner -> 1
            !primaryBanner && !secondaryBanner -> 2
            primaryBanner && !secondaryBanner -> 3
            !primaryBanner && secondaryBanner -> 4
            else -> -1
        }

        when (bannerFloor) {
            // Floors 1 and 3 both use the primary manager, so the secondary flag only matters
            // while the primary flag is off.
            1, 3 -> {
                setupBanner()
                Log.d("TAG_BANNER_VIDEO_ ", "floor $bannerFloor")
            }

            // With no banner at all, no job is launched and onDestroy releases nothing.
            2 -> {
                binding.bannerAdView.visibility = View.GONE
                Log.d("TAG_BANNER_VIDEO_ ", "floor $bannerFloor")
            }

            // Same steps as setupBanner but with the secondary manager, plus a floor log through
            // AdLogger.
            4 -> {
                val adManager = secondaryAdManager

                adManager.attachBanner(binding.bannerAdView)
                adManager.setListener(adListener)
                adManager.setSize(BannerSize.BANNER)
                // The reload loop gets this coroutine's scope and the activity; keeping the Job
                // lets onDestroy stop the loop.
                job = CoroutineScope(Dispatchers.Main).launch { runVideoCallBannerReloadLoop(this, this@FakeVideocallActivity) }
                AdLogger.logFloor(bannerFloor, "floor ", "TAG_BANNER_VIDEO_ ")
            }
        }
    }

    /**
     * The floor is recomputed from the current settings, so the manager released is the one those
     * settings select at destroy time; reading a lazy manager here builds it if it was never
     * accessed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor from taking new work; tasks already queued are still allowed to
        // finish.
        cameraExecutor.shutdown()
        job?.cancel()

        val bannerFloor = when {
            AppSettings.videoBannerPrimary && AppSettings.videoBannerSecondary -> 1
            !AppSettings.videoBannerPrimary && !AppSettings.videoBannerSecondary -> 2
            AppSettings.videoBannerPrimary && !AppSettings.videoBannerSecondary -> 3
            !AppSettings.videoBannerPrimary && AppSettings.videoBannerSecondary -> 4
            else -> -1
        }

        when (bannerFloor) {
            1, 3 -> primaryAdManager.release()
            4 -> secondaryAdManager.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // The video is paused and the camera released; onResume starts both again.
        binding.videoView.pause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // After onPause this continues playback from the position pause left it at.
        binding.videoView.start()
        // Restart camera in case it was stopped
        startCamera()
    }

    /**
     * Calls finish directly without super, so back always closes this screen instead of going
     * through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Used for floors 1 and 3: attaches the primary manager to the banner container, sets its
     * listener and size, then starts the reload loop.
     */
    fun setupBanner() {
        val adManager = primaryAdManager
        adManager.attachBanner(binding.bannerAdView)
        adManager.setListener(adListener)
        adManager.setSize(BannerSize.BANNER)
        job = CoroutineScope(Dispatchers.Main).launch { runVideoCallBannerReloadLoop(this, this@FakeVideocallActivity) }
    }

    /**
     * Returns early without a PackageManager, and on a device without any camera leaves the
     * preview surface as it was; any exception from opening or configuring the camera is printed
     * and not rethrown.
     */
    fun startCamera() {
        val packageManager = packageManager ?: return
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // stopCamera hides the preview; it shows again for the camera opened here
            binding.surfaceView.visibility = View.VISIBLE
            try {
                if (camera == null) {
                    val facing = if (useFrontCamera) Camera.CameraInfo.CAMERA_FACING_FRONT
                    else Camera.CameraInfo.CAMERA_FACING_BACK
                    // Ids are indices, not facings: the first camera facing that way, else camera 0.
                    cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
                        Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == facing
                    } ?: 0

                    // The resolved id is kept in cameraId so adjustCameraOrientation later reads
                    // the info for the same camera.
                    camera = Camera.open(cameraId)
                    camera?.let { cam ->
                        val parameters = cam.parameters
                        val previewSizes = parameters.supportedPreviewSizes
                        // Chosen against the SurfaceView's current size, which may still be 0 by 0
                        // if the view has not been laid out since it became visible.
                        val bestSize = chooseBestPreviewSize(previewSizes)
                        bestSize?.let { size ->
                            parameters.setPreviewSize(size.width, size.height)
                            // Before its first layout the surface is 0 by 0, so the fit waits for it.
                            binding.surfaceView.doOnLayout { adjustPreviewSize(size) }
                        }
                        // Camera parameters are a copy, so the chosen preview size only applies
                        // once they are written back here.
                        cam.parameters = parameters
                    }

                    camera?.setPreviewDisplay(surfaceHolder)
                    // Orientation is set after the display is attached and before the preview
                    // starts.
                    adjustCameraOrientation()
                    camera?.startPreview()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The finally clears camera even when stopPreview or release throws, so the next startCamera
     * always opens a fresh camera.
     */
    fun stopCamera() {
        camera?.apply {
            try {
                stopPreview()
                release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                camera = null
            }
        }
        // Hiding a SurfaceView releases its surface, so surfaceDestroyed may call back into this
        // method; camera is null by then, so only the visibility is set again.
        binding.surfaceView.visibility = View.GONE
    }

    /**
     * Scores each size by the summed width and height distance from the SurfaceView; for a 1080 by
     * 1920 surface, 1920 by 1080 scores 840 plus 840 = 1680 while 1280 by 720 scores 200 plus 1200
     * = 1400 and wins. Ties keep the earlier size, an empty list returns null, and at 0 by 0 the
     * smallest size wins.
     */
    fun chooseBestPreviewSize(sizes: List<Camera.Size>): Camera.Size? {
        val desiredWidth = binding.surfaceView.width
        val desiredHeight = binding.surfaceView.height
        var bestSize: Camera.Size? = null
        var minDiff = Int.MAX_VALUE

        for (size in sizes) {
            val diff = abs(size.width - desiredWidth) + abs(size.height - desiredHeight)
            if (diff < minDiff) {
                minDiff = diff
                bestSize = size
            }
        }
        return bestSize
    }

    /**
     * Shrinks the SurfaceView to the preview's aspect ratio inside its current bounds; for a 1280
     * by 720 preview (ratio about 1.778) on a 1080 by 1920 surface (about 0.5625), the first
     * branch sets width 1080 and height 1080 / 1.778 = 607.
     */
    fun adjustPreviewSize(size: Camera.Size) {
        val previewRatio = size.width.toFloat() / size.height
        val params: ViewGroup.LayoutParams = binding.surfaceView.layoutParams
        val surfaceWidth = binding.surfaceView.width
        val surfaceHeight = binding.surfaceView.height

        // A preview wider than the surface fits by width; otherwise it fits by height, with width
        // = height times ratio.
        if (previewRatio > surfaceWidth.toFloat() / surfaceHeight) {
            params.height = (surfaceWidth / previewRatio).toInt()
            params.width = surfaceWidth
        } else {
            params.width = (surfaceHeight * previewRatio).toInt()
            params.height = surfaceHeight
        }

        binding.surfaceView.layoutParams = params
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Camera will start in onResume
    }

    /**
     * Restarts the preview on the new surface; when no camera is open, each camera call is skipped
     * by the safe calls.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (surfaceHolder.surface == null) return
        try {
            camera?.stopPreview()
            camera?.setPreviewDisplay(surfaceHolder)
            adjustCameraOrientation()
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a surface the preview cannot run, so the camera is released here and reopened by the
     * next startCamera.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stopCamera()
    }

    /**
     * Computes the display orientation from the camera's sensor angle and the screen rotation; for
     * example a front camera at 270 with rotation 0 gives (360 - 270) % 360 = 90, and a back
     * camera at 90 with rotation 0 gives 90.
     */
    fun adjustCameraOrientation() {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        // A missing window manager or display falls back to 0 degrees through the else branch.
        val rotation = windowManager?.defaultDisplay?.rotation
        val degrees = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        // The front formula negates the summed angle to offset the mirrored front image; the back
        // formula subtracts the rotation and adds 360 so the remainder stays between 0 and 359.
        val orientation = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + degrees) % 360) % 360
        } else {
            (cameraInfo.orientation - degrees + 360) % 360
        }

        camera?.setDisplayOrientation(orientation)
        val params = camera?.parameters
        // setRotation stores the same angle as the rotation for captured pictures, and the
        // parameters are written back so it takes effect.
        params?.setRotation(orientation)
        camera?.parameters = params
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
