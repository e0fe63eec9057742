package app.ticket.model;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a fresh DialogViewModel on each get call.
 */
public final class ViewModelFactory implements Factory {
	@Override
	public Object get() {
		return new DialogViewModel();
	}
}
