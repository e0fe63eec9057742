/*
 * Flow collector tied to one FavoritesViewModel, whose index, set at construction, decides how
 * each emitted value is read. With index 0, a LoginState of LOGGED_IN or LOGGED_OUT clears the
 * model's active flag and turns real-time off. With any other index, a true Boolean does the same.
 * Every path returns Unit.INSTANCE directly.
 */
package favorites;

import auth.LoginState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoginStateEmitter implements FlowCollector {
    public final int index;

    public final FavoritesViewModel s;

    public LoginStateEmitter(FavoritesViewModel s, int index) {
        this.index = index;
        this.s = s;
    }

    // Index 0 collects login state changes, any other index collects boolean values.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (index) {
            case 0:
                switch ((LoginState) value) {
                    case LOGGED_IN:
                    case LOGGED_OUT:
                        this.s.active = false;
                        this.s.setRealTimeEnabled(false);
                        break;
                    // Any other LoginState leaves the model untouched.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                // A false value skips the block, so the model keeps its current active and
                // real-time settings.
                if ((Boolean) value) {
                    this.s.active = false;
                    this.s.setRealTimeEnabled(false);
                }

                return Unit.INSTANCE;
        }
    }
}
