/*
 * Runs a card load in two steps and reports its progress as CardLoadEvent values on one buffered
 * flow holder. startLoad clears earlier events, emits LoadingState and fetches the pending
 * purchase operation. Only if that fetch succeeds does it run LoadCardUseCase with the operation's
 * loading operation. Each run ends with one CardLoadingCompleted, holding either the first
 * failure's throwable or Success(Unit); the load response itself is not passed on. Every startLoad
 * call returns the same holder.
 */
package app.card.load2

import androidx.lifecycle.ViewModel
import app.flow.BufferedFlowHolder
import app.result.Result2
import app.ticketing.model.LoadingOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import app.result.Failure
import app.result.Success

class NfcCardViewModel @Inject constructor(
    private val getPurchaseOperationUseCase: GetPurchaseOperationUseCase,
    private val loadCardUseCase: LoadCardUseCase
) : ViewModel(), CoroutineScope {
    /**
     * Created once, so every launch shares one SupervisorJob on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        // Cancelling the shared SupervisorJob stops any load still running once the ViewModel is
        // cleared.
        coroutineContext.cancel()
        super.onCleared()
    }

    private val resultChannel = BufferedFlowHolder<CardLoadEvent>(
        bufferSize = 5,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    fun startLoad(): BufferedFlowHolder<CardLoadEvent> {
        // Clears previous events before a new load starts
        resultChannel.resetReplayCache()
        launch {
            resultChannel.emit(CardLoadEvent.LoadingState)
            loadPurchaseOperation()
        }
        return resultChannel
    }

    private suspend fun loadPurchaseOperation() {
        when(val purchaseOperation = getPurchaseOperationUseCase.getPurchaseOperation()) {
            is Failure -> {
                resultChannel.emit(CardLoadingCompleted(
                    Failure(purchaseOperation.throwable)
                ))
            }
            is Success -> {
                processOperation(loadingOperation = purchaseOperation.data.loadingOperation)
            }
        }
    }

    private suspend fun processOperation(loadingOperation: LoadingOperation) {
        when(val result = loadCardUseCase.doExecute(LoadCardParams(loadingOperation))) {
            is Failure -> {
                resultChannel.emit(CardLoadingCompleted(Failure(result.throwable)))
            }
            is Success -> {
                resultChannel.emit(CardLoadingCompleted(Success(Unit)))
            }
        }
    }

}
