package r9

import kotlinx.coroutines.flow.Flow

/** The flow as given (the wrapper adds nothing to collecting it). */
class j0_2<T>(private val flow: Flow<T>) : Flow<T> by flow
