package app.language.selection

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices
import template4remote.Template4Remote
import template4remote.Template4RemoteKey
import testing.AppSetup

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
        AppServices.getAdType().prefs = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tappedLanguageIsStoredOnContinueAndTheOnboardingOpens() {
        val activity = Robolectric.buildActivity(VslTemplate4Language11Activity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); idle()
        val tapped = activity.languageState.value.languages[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(tapped, activity.languageState.value.selected)

        activity.findViewById<View>(R.id.buttonLanguageNext).performClick()
        assertEquals(tapped.languageCode, AppServices.getAdType().getSelectedLanguage())
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun remoteOrderIsUsedOnlyWhenItStartsWithTheRequiredLanguages() {
        val activity = Robolectric.buildActivity(VslTemplate4Language11Activity::class.java).setup().get()
        Template4Remote.flags.values[Template4RemoteKey.LANGUAGE_ORDER] = " fr, en-US ,hi,de"
        assertEquals(listOf("fr", "en-US", "hi", "de"), activity.computeLanguageState().languages.map { it.languageCode })

        Template4Remote.flags.values[Template4RemoteKey.LANGUAGE_ORDER] = "de,fr,en-US,hi"
        assertEquals(LanguageConfig.REGION_CODES, activity.computeLanguageState().languages.map { it.languageCode })
    }
}
