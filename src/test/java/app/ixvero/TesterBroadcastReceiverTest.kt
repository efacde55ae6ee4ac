/*
 * Checks TesterBroadcastReceiver, which is an object holding its state. With test mode off,
 * notifyReady does not touch the lazy tester. Sending ACTION_TESTER and draining the looper
 * switches AdManager's test mode on. After that, notifyReady shows the tester and calls
 * finishCallback.
 */
package app.ixvero

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ads2.AdManager
import app.onboarding.ReceiverHost
import configtemplate.ConfigTemplate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TesterBroadcastReceiverTest {
    @Test
    fun theTesterBroadcastSwitchesTestModeOnAndTheFinishThenShowsTheTester() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = TesterBroadcastReceiver
        sdk.configTemplate = ConfigTemplate()
        sdk.secondary = ReceiverHost(context)
        var finished = false
        sdk.finishCallback = { _, _ -> finished = true }
        AdManager.getInstance().testMode = false
        // performSetup runs only after the template, the host and the callback are set.
        sdk.performSetup()

        sdk.notifyReady(context, null)
        // With test mode off, the tester is never created.
        assertFalse(sdk.testerLazy.isInitialized())

        // The broadcast is delivered through the main looper, so the looper is drained before test
        // mode is checked.
        context.sendBroadcast(Intent(TesterBroadcastReceiver.ACTION_TESTER))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdManager.getInstance().testMode)
        sdk.notifyReady(context, null)
        assertTrue(sdk.testerLazy.value.shown)
        assertTrue(finished)
    }
}
