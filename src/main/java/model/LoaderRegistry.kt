package model

/** The registry a loader factory may take other loaders from. */
interface LoaderRegistry
