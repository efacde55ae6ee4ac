package models

import imagestate.ImageState
import pool.ImageKeyHolder

/** Holds the resources an engine job recycles. */
open class ResourceHolder

/** Loads the data of a model. */
open class DataLoader

/** Everything an image-loading engine job is built from. */
class ModelData(
    @JvmField val first: ImageState,
    @JvmField val second: ImageState,
    @JvmField val third: ImageState,
    @JvmField val fourth: ImageState,
    @JvmField val resourceHolder: ResourceHolder,
    @JvmField val dataLoader: DataLoader,
    @JvmField val keyHolder: ImageKeyHolder
)
