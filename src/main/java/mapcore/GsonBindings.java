/*
 * Holds a single static register call that passes a type token and a MarkerFilterStoreContract to
 * Gson's TypeAdapters.newFactory; the class cannot be instantiated.
 */
package mapcore;

import marker.MarkerFilterStoreContract;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TypeAdapters;

public final class GsonBindings {

    private GsonBindings() {
        throw new UnsupportedOperationException();
    }

    public static void register(MarkerFilterStoreContract factoryUp, TypeToken tokenUp) {
        TypeAdapters.newFactory(tokenUp, factoryUp);
    }
}
