package enums

object EnumOrdinals {
    /** The ordinal of an output status: statuses count from 1. */
    @JvmStatic
    fun ordinal(status: Int): Int = status - 1
}
