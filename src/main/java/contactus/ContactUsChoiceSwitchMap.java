package contactus;

import quebec.artm.chrono.ui.contactus.ContactUsChoiceId;

/**
 * The compiler's switch map for the contact form's carrier choice: a carrier's ordinal gives the
 * case the form's submit click handles (1 to 8 open the carrier's web page, 9 to 12 write an
 * email); any other choice stays 0 and takes no case.
 */
public final class ContactUsChoiceSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$ui$contactus$ContactUsChoiceId;

    static {
        int[] map = new int[ContactUsChoiceId.values().length];
        map[ContactUsChoiceId.CARRIER_CHOICE_STM.ordinal()] = 1;
        map[ContactUsChoiceId.CARRIER_CHOICE_RTL.ordinal()] = 2;
        map[ContactUsChoiceId.CARRIER_CHOICE_STL.ordinal()] = 3;
        map[ContactUsChoiceId.CARRIER_CHOICE_EXO.ordinal()] = 4;
        map[ContactUsChoiceId.CARRIER_CHOICE_EXO_PARATRANSIT.ordinal()] = 5;
        map[ContactUsChoiceId.CARRIER_CHOICE_MELTARIO.ordinal()] = 6;
        map[ContactUsChoiceId.CARRIER_CHOICE_BIKE.ordinal()] = 7;
        map[ContactUsChoiceId.CARRIER_CHOICE_REM.ordinal()] = 8;
        map[ContactUsChoiceId.CARRIER_CHOICE_OPUS.ordinal()] = 9;
        map[ContactUsChoiceId.CARRIER_CHOICE_ARTM.ordinal()] = 10;
        map[ContactUsChoiceId.CARRIER_CHOICE_ARTM_747.ordinal()] = 11;
        map[ContactUsChoiceId.CARRIER_CHOICE_ARTM_CHRONO.ordinal()] = 12;
        $SwitchMap$quebec$artm$chrono$ui$contactus$ContactUsChoiceId = map;
    }

    private ContactUsChoiceSwitchMap() {
    }
}
