package app.chrono.support;

public final class ConstantHolder {

    /**
     * The RevealAnimations object's one instance.
     */
    public static final RevealAnimations INSTANCE = RevealAnimations.INSTANCE;
}
