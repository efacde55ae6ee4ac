package app.ui

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import kotlinx.coroutines.CoroutineScope

/** After the consent form: the old splash goes on (it loads no ad of its own). */
class ConsentLoadAdsTask(val activity: SplashActivityOld, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadSplashAd()
    }
}
