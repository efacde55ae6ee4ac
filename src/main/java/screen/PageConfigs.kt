package screen

import android.os.Parcel
import android.os.Parcelable
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R

/** The ad unit ids of an onboarding page's native ad. */
class SourceConfig(val ids: List<String>)

/** An onboarding page of the first-open flow; [sourceConfig] holds its native ad units, [layoutId] its layout. */
abstract class PageConfig(val sourceConfig: SourceConfig, val layoutId: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sourceConfig.ids)
        dest.writeInt(layoutId)
    }
}

/** A page with text and a native ad under it. */
class NativeAdConfig(sourceConfig: SourceConfig, layoutId: Int = R.layout.fragment_onboarding) :
    PageConfig(sourceConfig, layoutId) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NativeAdConfig> {
            override fun createFromParcel(source: Parcel) = NativeAdConfig(SourceConfig(source.createStringArrayList()!!), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<NativeAdConfig>(size)
        }
    }
}

/** A page that a full-screen native ad fills; [type] tells the fragment which layout variant it is. */
class FullScreenAdConfig(val type: Int, sourceConfig: SourceConfig, layoutId: Int = R.layout.fragment_onboarding_ad_full_screen) :
    PageConfig(sourceConfig, layoutId) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullScreenAdConfig> {
            override fun createFromParcel(source: Parcel) =
                FullScreenAdConfig(source.readInt(), SourceConfig(source.createStringArrayList()!!), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<FullScreenAdConfig>(size)
        }
    }
}

/** The pages of an onboarding flow, in order. */
class OnboardingConfig(val listItem: List<PageConfig>)

/** The first-open registry the onboarding hosts read their pages from: native, native, full screen, native. */
class SourceRegistry(val onboardingConfig: OnboardingConfig) {
    companion object {
        private const val NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"

        @JvmStatic
        val instance = SourceRegistry(
            OnboardingConfig(
                listOf(
                    NativeAdConfig(SourceConfig(listOf(NATIVE_ID))),
                    NativeAdConfig(SourceConfig(listOf(NATIVE_ID))),
                    FullScreenAdConfig(0, SourceConfig(listOf(NATIVE_ID))),
                    NativeAdConfig(SourceConfig(listOf(NATIVE_ID)))
                )
            )
        )
    }
}
