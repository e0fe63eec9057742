package app.chrono.support;

public final class ConstantHolder {

    /**
     * One shared RevealAnimations, created with 0 when this class initializes.
     */
    public static final RevealAnimations INSTANCE = new RevealAnimations(0);
}
