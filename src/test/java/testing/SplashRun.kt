package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the launcher splash and runs it (its remote config and consent work off the main thread) until it opens the next screen. */
fun splashNextScreen(): Intent {
    Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).setup()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    return (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.nextStartedActivity.also { if (it == null) Thread.sleep(20) }
    } ?: throw AssertionError("the splash opened no screen")
}

/** Starts the screen that [intent] names, as the system would. */
fun <T : Activity> startScreen(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get()
}
