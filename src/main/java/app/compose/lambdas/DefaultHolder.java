package app.compose.lambdas;

/**
 * Holds a singleton composable lambda.
 */
public final class DefaultHolder {

    public static final DefaultHolder instance;

    public static final i1.o_2 defaultValue;

    static {
        // instance is assigned before defaultValue, so it is never null once the class loads.
        instance = new DefaultHolder();
        // Reading this field makes sure its class is initialized first
        Object unused = i1.p_2.a;
        defaultValue = new i1.o_2(-1013621702, EmptyComposableLambda.INSTANCE, false);
    }
}
