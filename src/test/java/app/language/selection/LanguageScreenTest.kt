/*
 * Tests the language screen that the launcher splash opens. setUp starts the app through AppSetup
 * and gives the ad-type service a prefs file. tearDown clears the remote flags, sets the
 * language-first flag default back to "false", and drops the prefs, so that the next test sees
 * none of this state. languageScreen sets the flag to "true" before starting the splash's next
 * screen, and that screen must be a BaseLanguageActivity.
 */
package app.language.selection

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.LanguageKey
import logging.AppLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices
import template4remote.Template4Remote
import template4remote.Template4RemoteKey
import testing.AppSetup
import testing.splashNextScreen
import testing.startScreen

@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSetup.start(context)
        AppServices.getAdType().prefs = context.getSharedPreferences("vsl_template4_prefs", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        Template4Remote.flags.values.clear()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(LanguageKey.key to "false"))
        AppServices.getAdType().prefs = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The language screen the launcher splash opens on a first install with the language-first-open flag fetched on. */
    private fun languageScreen(): BaseLanguageActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(LanguageKey.key to "true"))
        return startScreen(splashNextScreen())
    }

    @Test
    fun theLanguageScreenListsTheTemplateConfigsLanguagesInItsOrder() {
        // The expected list is the template config's language list, in its order.
        assertEquals(
            listOf("fr", "en-US", "hi", "es", "zh", "pt-PT", "ru", "in", "en-PH", "bn", "pt-BR", "af-ZA", "de", "en-CA", "en-GB", "nl-BQ", "ko", "nl"),
            languageScreen().languageState.value.languages.map { it.languageCode }
        )
    }

    @Test
    fun tappedLanguageIsStoredOnContinueAndTheOnboardingOpens() {
        val activity = languageScreen()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // A RecyclerView binds no view holders before it is measured and laid out, so position 1
        // would have no holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); idle()
        val tapped = activity.languageState.value.languages[1]
        // Tapping only marks the language as selected. Nothing is stored until Next is pressed,
        // which saves the code and starts the onboarding screen.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(tapped, activity.languageState.value.selected)

        activity.findViewById<View>(R.id.buttonLanguageNext).performClick()
        assertEquals(tapped.languageCode, AppServices.getAdType().getSelectedLanguage())
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun remoteOrderIsUsedOnlyWhenItStartsWithTheRequiredLanguages() {
        val activity = languageScreen()
        // Spaces around the codes are trimmed. This order starts with fr, en-US, hi, so it is used
        // as given.
        Template4Remote.flags.values[Template4RemoteKey.LANGUAGE_ORDER] = " fr, en-US ,hi,de"
        assertEquals(listOf("fr", "en-US", "hi", "de"), activity.computeLanguageState().languages.map { it.languageCode })

        // This order does not start with fr, en-US, hi, so the config's full list is used instead.
        Template4Remote.flags.values[Template4RemoteKey.LANGUAGE_ORDER] = "de,fr,en-US,hi"
        assertEquals(AppLogger.config!!.language.languages.map { it.code }, activity.computeLanguageState().languages.map { it.languageCode })
    }

    @Test
    fun aSavedSystemConfigIsLoadedBack() {
        // Saves a SystemConfig and loads it back. Only the class of the loaded value is compared.
        val config = languageScreen().getLanguageConfig()
        config.saveSystemConfig(systemconfig.SystemConfig())
        assertEquals(systemconfig.SystemConfig::class.java, config.loadSystemConfig()?.javaClass)
    }
}
