package r9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/** The next values of a StateFlow, without the one it holds now (awaitAd waits for the next event). */
class G_2<T : Any>(stateFlow: StateFlow<T?>, skip: Int) : Flow<T> by stateFlow.drop(1).filterNotNull()
