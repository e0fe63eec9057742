package app.chrono;

import javax.inject.Inject;

public final class InjectableService {
    /**
     * No dependencies and no state, so the injector can build it directly.
     */
    @Inject
    public InjectableService() {}
}
