package app.deeplink;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new IsTrustedHostUseCase on every get call.
 */
public final class FragmentProvider implements Factory {
	@Override
	public Object get() {
		return new IsTrustedHostUseCase();
	}
}
