package mapcore;

import marker.MarkerFilterStoreContract;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.u0_2;

/**
 * Holds a static helper only. The constructor throws, so the class is never instantiated.
 */
public final class GsonBindings {

    private GsonBindings() {
        throw new UnsupportedOperationException();
    }

    public static void register(MarkerFilterStoreContract factoryUp, TypeToken tokenUp) {
        // The token is passed first and the factory second.
        u0_2.z.c(tokenUp, factoryUp);
    }
}
