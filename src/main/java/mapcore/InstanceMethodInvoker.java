/*
 * Acts as an InstanceCreator that produces objects by reflectively calling a stored method on a
 * stored receiver, passing the requested class as the only argument.
 */
package mapcore;

import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends InstanceCreator {
    public final Method method;
    public final Object receiver;

    public InstanceMethodInvoker(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object newInstance(Class type) {
        try {
            checkInstantiable(type);
            Object[] arr = new Object[]{type};
            Object instance = this.method.invoke(this.receiver, arr);
            return instance;
        } catch (Throwable thrown) {
            // Method.invoke wraps any exception the target throws in InvocationTargetException,
            // and that wrapper is rethrown as is rather than unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
