/*
 * Builds two int arrays once, at class initialization, that map enum ordinals to small case
 * numbers so switches over ChronoDeleteError and FormValidationHelper.Result can branch by number.
 * Each array is sized from the enum's values(), so every ordinal has a slot, and unlisted
 * constants stay 0. Each store sits in its own try, so a constant missing at runtime
 * (NoSuchFieldError) leaves only its slot at 0 instead of failing the whole initializer.
 */
package app.login;

import app.error.ChronoDeleteError;

import quebec.artm.chrono.helpers.FormValidationHelper;

/**
 * Ordinal lookup tables for switches over login error codes and form validation results.
 * */
public abstract class FormValidationSwitchMap {
    public static final int[] $SwitchMap$errors$ChronoErrorCode;
    public static final int[] $SwitchMap$quebec$artm$chrono$helpers$FormValidationHelper$Result;

    static {
        // For example, if CHRONO_INVALID_CODE had ordinal 9, slot 9 would hold 6 and a switch
        // would take its sixth case.
        int[] errorCodes = new int[ChronoDeleteError.values().length];
        try {
            errorCodes[ChronoDeleteError.CHRONO_LOGIN_EMAIL_DOESNT_EXIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[ChronoDeleteError.CHRONO_ECHEC_EMAIL_BAD_FORMAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[ChronoDeleteError.CHRONO_LOGIN_WRONG_EMAIL_PASSWORD_COMBINAISON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[ChronoDeleteError.CHRONO_LOGIN_USER_NOT_ACTIVATED_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[ChronoDeleteError.CHRONO_LOGIN_USER_DELETED_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[ChronoDeleteError.CHRONO_INVALID_CODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$errors$ChronoErrorCode = errorCodes;
        int[] results = new int[FormValidationHelper.Result.values().length];
        try {
            results[FormValidationHelper.Result.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            results[FormValidationHelper.Result.FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$helpers$FormValidationHelper$Result = results;
    }
}
