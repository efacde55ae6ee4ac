/*
 * Pairs an image source with the options it is loaded with.
 */
package imaging

import options.ImageOptions
import sources.ImageSource

class ImageRequest(@JvmField val source: ImageSource, @JvmField val options: ImageOptions)
