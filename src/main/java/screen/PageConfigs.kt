package screen

import android.os.Parcel
import android.os.Parcelable

/** The ad unit ids of an onboarding page's native ad. */
class SourceConfig(val ids: List<String>)

/** An onboarding page of the template-4 flow; [sourceConfig] holds its native ad units. */
abstract class PageConfig(val sourceConfig: SourceConfig) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sourceConfig.ids)
    }
}

/** A page with text and a native ad under it. */
class NativeAdConfig(sourceConfig: SourceConfig) : PageConfig(sourceConfig) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NativeAdConfig> {
            override fun createFromParcel(source: Parcel) = NativeAdConfig(SourceConfig(source.createStringArrayList()!!))
            override fun newArray(size: Int) = arrayOfNulls<NativeAdConfig>(size)
        }
    }
}

/** A page that a full-screen native ad fills; [type] tells the fragment which layout variant it is. */
class FullScreenAdConfig(val type: Int, sourceConfig: SourceConfig) : PageConfig(sourceConfig) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullScreenAdConfig> {
            override fun createFromParcel(source: Parcel) =
                FullScreenAdConfig(source.readInt(), SourceConfig(source.createStringArrayList()!!))
            override fun newArray(size: Int) = arrayOfNulls<FullScreenAdConfig>(size)
        }
    }
}

/** The pages of an onboarding flow, in order. */
class OnboardingConfig(val listItem: List<PageConfig>)
