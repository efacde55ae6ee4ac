package app.navigation

/** A navigation argument type; types are compared by identity. */
open class ArgumentType(val name: String)
