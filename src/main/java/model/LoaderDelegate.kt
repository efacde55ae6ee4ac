package model

/** The loader a DelegatingLoader hands its work to (kind picks the data it loads). */
class LoaderDelegate(@JvmField val kind: Int)
