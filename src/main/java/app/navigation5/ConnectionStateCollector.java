/*
 * Receives values from a Kotlin flow and copies them into NavigationMenuAdapter fields, then calls
 * refresh. The kind field, set once in the constructor, picks which type each emitted value is
 * cast to. It must match what the flow emits, or the cast fails. Both branches update the adapter
 * fields before refresh, so refresh sees the new values.
 */
package app.navigation5;

import app.meltario.ActivePartner;
import app.repository.ConnectionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConnectionStateCollector implements FlowCollector {
    // 0 collects connection states, any other value collects active partners
    public final int kind;
    public final NavigationMenuAdapter adapter;

    public ConnectionStateCollector(NavigationMenuAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        NavigationMenuAdapter navigationMenuAdapter = this.adapter;
        switch (i) {
            case 0:
                ConnectionState connectionState = (ConnectionState) obj;
                // The station button is shown only while connecting or disconnecting. Every other
                // state, including null, hides it.
                navigationMenuAdapter.stationButtonVisible = connectionState == ConnectionState.IS_CONNECTING || connectionState == ConnectionState.IS_DISCONNECTING;
                navigationMenuAdapter.refresh();
                // Returning Unit without suspending finishes each emit at once.
                return Unit.INSTANCE;
            default:
                ActivePartner activePartner = (ActivePartner) obj;
                // Each emission overwrites both login flags, so the menu always reflects the
                // latest partner state rather than combining old and new values.
                navigationMenuAdapter.bixiLoggedIn = activePartner.isBixiConnected();
                navigationMenuAdapter.meltarioLoggedIn = activePartner.isMeltarioConnected();
                navigationMenuAdapter.refresh();
                return Unit.INSTANCE;
        }
    }
}
