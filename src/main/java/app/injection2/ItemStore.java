/*
 * Keeps an in-memory list of purchasable fares and an event holder. It also acts as a coroutine
 * scope, so any coroutine launched from it runs on the IO dispatcher.
 */
package app.injection2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.flow.BufferedFlowHolder;
import app.result.Success;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

public final class ItemStore implements CoroutineScope {
    /**
     * Starts empty; clearItems swaps in a new empty list rather than changing the current one.
     */
    public List<app.ticketing.model.PurchasableOpusFare> items = CollectionsKt.emptyList();
    public final BufferedFlowHolder eventChannel;

    @Inject
    public ItemStore() {
        // With DROP_OLDEST, an overflowing buffer discards its oldest value instead of suspending
        // the sender.
        this.eventChannel = new BufferedFlowHolder(1, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.getIO();
    }

    public final Success clearItems() {
        this.items = CollectionsKt.emptyList();
        return new Success(Boolean.TRUE);
    }
}
