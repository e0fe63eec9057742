/*
 * Acts as an InstanceCreator that calls a stored static method with the requested class and
 * Object.class as its two arguments.
 */
package mapcore;

import java.lang.reflect.Method;

public final class StaticMethodInvoker extends InstanceCreator {
    public final Method method;

    public StaticMethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object newInstance(Class type) {
        try {
            checkInstantiable(type);
            Object[] arr = new Object[]{type, Object.class};
            Object instance = this.method.invoke((Object) null, arr);
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Since the cast to T is erased, checked exceptions, including InvocationTargetException,
        // pass through unwrapped and undeclared.
        throw (T) thrown;
    }
}
