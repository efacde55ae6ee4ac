package paths

/** The parts an engine-job factory keeps until it builds a job (each checked by its reader). */
class EngineJobFactory(
    @JvmField val firstState: Any?,
    @JvmField val secondState: Any?,
    @JvmField val thirdState: Any?,
    @JvmField val fourthState: Any?,
    @JvmField val resourceHolder: Any?,
    @JvmField val dataLoader: Any?,
    @JvmField val keyHolder: Any?
)
