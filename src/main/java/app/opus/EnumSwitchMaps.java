/*
 * Builds four lookup tables, one per card-related enum, that turn a constant's ordinal into a
 * fixed case number starting at 1. A switch indexes a table with value.ordinal() and branches on
 * the stored number, so case numbers stay stable even if the enum's declaration order changes.
 * Entries for constants not listed here stay 0 and match no case.
 */
package app.opus;

import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus;
import quebec.artm.chrono.ticketing.domain.model.opus.CardType;
import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus;
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType;

/**
 * A class to hold switch maps to be used with:
 * <pre>
 * {@code switch(enumValue) {...}}
 * </pre>
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$ProfileType;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CardStatus;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CardType;
    public static final int[] $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$FareStatus;

    static {
        // Sized to the enum's constant count so every ordinal is a valid index, and the array
        // starts all zero.
        int[] profileTypeMap = new int[ProfileType.values().length];
        // If the constant no longer exists at run time, NoSuchFieldError is swallowed, its slot
        // stays 0 and the rest of the table still fills.
        try {
            // For example, if ALL_AB had ordinal 2, profileTypeMap[2] would become 1.
            profileTypeMap[ProfileType.ALL_AB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            profileTypeMap[ProfileType.ALL_ABC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            profileTypeMap[ProfileType.ALL_ABCD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            profileTypeMap[ProfileType.OUTSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            profileTypeMap[ProfileType.STANDARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after the table is fully filled.
        $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$ProfileType = profileTypeMap;
        int[] cardStatusMap = new int[CardStatus.values().length];
        try {
            cardStatusMap[CardStatus.REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardStatusMap[CardStatus.NOT_REGISTERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardStatusMap[CardStatus.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cardStatusMap[CardStatus.DEACTIVATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CardStatus = cardStatusMap;
        int[] cardTypeMap = new int[CardType.values().length];
        try {
            // CardType gets just two case numbers, so any other CardType constant maps to 0.
            cardTypeMap[CardType.CPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypeMap[CardType.CPO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$CardType = cardTypeMap;
        // FareStatus case numbers 1 to 5 follow the listing order here, not the enum's own order.
        int[] fareStatusMap = new int[FareStatus.values().length];
        try {
            fareStatusMap[FareStatus.NOT_YET_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fareStatusMap[FareStatus.DEACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fareStatusMap[FareStatus.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fareStatusMap[FareStatus.VALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fareStatusMap[FareStatus.EMPTY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$ticketing$domain$model$opus$FareStatus = fareStatusMap;
    }
}
