package contentcompat

import android.view.ContentInfo

/** Holds a built platform ContentInfo. */
class ContentInfoHolder(@JvmField val info: ContentInfo)
