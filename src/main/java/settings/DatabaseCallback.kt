package settings

/** Callbacks of a database helper: told to create and upgrade the schema. */
abstract class DatabaseCallback(@JvmField val version: Int)
