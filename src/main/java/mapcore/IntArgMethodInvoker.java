/*
 * Acts as an InstanceCreator that calls a stored static method with a null receiver, passing the
 * requested class and a fixed int, boxed to Integer, as the two arguments.
 */
package mapcore;

import java.lang.reflect.Method;

public final class IntArgMethodInvoker extends InstanceCreator {
    public final int intArg;
    public final Method method;

    public IntArgMethodInvoker(int intArg, Method method) {
        this.method = method;
        this.intArg = intArg;
    }

    @Override
    public final Object newInstance(Class type) {
        try {
            checkInstantiable(type);
            Object[] arr = new Object[]{type, this.intArg};
            Object instance = this.method.invoke((Object) null, arr);
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and checked exceptions escape
        // undeclared. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
