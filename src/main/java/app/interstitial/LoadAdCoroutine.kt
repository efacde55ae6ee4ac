package app.interstitial

import androidx.activity.ComponentActivity

import com.facebook.appevents.g_2

import kotlinx.coroutines.CoroutineScope

import admodel.AdResult

class LoadAdCoroutine(private val activity: ComponentActivity, private val adResult: AdResult, private val callbacks: BannerAdHelper): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; activity, adResult and callbacks go straight to
        // LoadAdWork.
        g_2.C<Unit>(activity, LoadAdWork(activity, adResult, this.callbacks))
    }
}
