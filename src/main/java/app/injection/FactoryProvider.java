/*
 * Supplies, on each call to get, a newly created object for an OpusActivityComponent, chosen by an
 * index fixed at construction. Every case passes the component's appComponent and self fields, so
 * the results differ only in type; indices 0 to 10 each have their own type, and any other value,
 * negative ones included, yields a PaymentChoiceBinding. For example, index 8 returns a
 * DisplayCardInjectorBuilder, whose create later returns a ChildFragmentInjector.
 */
package app.injection;

import javax.inject.Provider;

public final class FactoryProvider implements Provider {

    /**
     * Not validated; values above 10 or below 0 all reach the default branch.
     */
    public final int caseIndex;
    public final OpusActivityComponent component;

    public FactoryProvider(OpusActivityComponent opusActivityComponent,
            int caseIndex) {
        this.caseIndex = caseIndex;
        component = opusActivityComponent;
    }

    @Override
    public final Object get() {
        // No caching: two gets with the same index return two distinct instances.
        switch (caseIndex) {
            case 0:
                return new DataBindingBase(this.component.appComponent,
                        this.component.self);

            case 1:
                return new GetLastSyncTimeContinuation(
                        this.component.appComponent, this.component.self);

            case 2:
                return new ScheduleBindingBase(this.component.appComponent,
                        this.component.self);

            case 3:
                return new ReadCardInstructionFragmentFactory(
                        this.component.appComponent, this.component.self);

            case 4:
                return new TutorialFragmentBinder(this.component.appComponent,
                        this.component.self);

            case 5:
                return new ProductListFragmentBinder(
                        this.component.appComponent, this.component.self);

            case 6:
                return new FilterListBinding(this.component.appComponent,
                        this.component.self);

            case 7:
                return new LoadCardInstructionFragmentFactory(
                        this.component.appComponent, this.component.self);

            case 8:
                return new DisplayCardInjectorBuilder(this.component.appComponent,
                        this.component.self);

            case 9:
                return new ReadCardFragmentFactory(this.component.appComponent,
                        this.component.self);

            case 10:
                return new OpusBasketBinding(this.component.appComponent,
                        this.component.self);

            default:
                return new PaymentChoiceBinding(this.component.appComponent,
                        this.component.self);
        }
    }
}
