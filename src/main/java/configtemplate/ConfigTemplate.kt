package configtemplate

/** The first-open template's screen configuration, handed to the SDK config at setup. */
open class ConfigTemplate
