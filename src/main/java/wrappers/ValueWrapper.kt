package wrappers

/** A value handed on with its kind (8 a reward item, 11 a view). */
class ValueWrapper(@JvmField val value: Any?, @JvmField val kind: Int)
