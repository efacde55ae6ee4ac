package app.options

/** Options a pipeline stage runs with. */
open class OptionSet
