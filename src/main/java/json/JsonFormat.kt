package json

/** The settings a JsonSerializer writes with. */
class JsonFormat(
    @JvmField val writerConfig: Any?,
    @JvmField val writerFlags: Int,
    @JvmField val writerStyle: Any?,
    @JvmField val writerOptions: Any?,
)
