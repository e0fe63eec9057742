/*
 * Lists the remote configuration settings the app reads, each paired with the Kotlin class of the
 * value it must hold: primitive int, String or primitive boolean. Most string keys come in FR and
 * EN pairs, so a caller can pick one by language. Callers turn a setting name from outside into a
 * key with safeValueOf and read the expected type with getType to decide how to parse or cast the
 * value.
 */
package app.config;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Declaration order fixes ordinal() and the order values() returns, which safeValueOf scans.
 * Adding keys at the end leaves the ordinals of existing keys unchanged.
 */
public enum ConfigKey {
   /**
    * Integer.TYPE and Boolean.TYPE pass the primitive int and boolean classes, while String keys
    * pass String.class. getType later returns whichever KClass was passed here.
    */
   RATING_FAVS_COUNT(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   RATING_INSTALL_DELAY_DAYS(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   RATING_ITINERARY_COUNT(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   RATING_EMAIL(Reflection.getOrCreateKotlinClass(String.class)),
   CONTEST_URL(Reflection.getOrCreateKotlinClass(String.class)),
   ANDROID_LATEST_MANDATORY(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   ANDROID_LATEST_VERSION(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   BIXI_SERVICE_ENABLED(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   BIXI_HELP_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   BIXI_HELP_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   BIXI_ELECTRIC_DETAILS_ALWAYS_ON(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_ACTIVATE_PAY(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_PURCHASE_ACTIVATE(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   TRANSIT_FARE_LIMIT(Reflection.getOrCreateKotlinClass(Integer.TYPE)),
   CHRONO_CONDITIONS_USE_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_CONDITIONS_USE_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_READING_BETA_TAG(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_NFC_READING_ACTIVATE(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_NFC_READING_REGISTER_CARD_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_READING_REGISTER_CARD_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_READING_MORE_INFO_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_READING_MORE_INFO_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   TARIFICATION_URL_INFO_EN(Reflection.getOrCreateKotlinClass(String.class)),
   TARIFICATION_URL_INFO_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_PHONE_SCHEDULE_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_PHONE_SCHEDULE_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_FAQ_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_FAQ_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_BLOQGUE_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_BLOQGUE_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_PHONE_NUMBER(Reflection.getOrCreateKotlinClass(String.class)),
   /**
    * The five CONTACT_US_URL keys are separate constants numbered 1 to 5, so looking one up by
    * number means building its name, e.g. "CONTACT_US_URL_" + 3, and passing that to safeValueOf.
    */
   CONTACT_US_URL_1(Reflection.getOrCreateKotlinClass(String.class)),
   CONTACT_US_URL_2(Reflection.getOrCreateKotlinClass(String.class)),
   CONTACT_US_URL_3(Reflection.getOrCreateKotlinClass(String.class)),
   CONTACT_US_URL_4(Reflection.getOrCreateKotlinClass(String.class)),
   CONTACT_US_URL_5(Reflection.getOrCreateKotlinClass(String.class)),
   MELTARIO_PHONE_NUMBER(Reflection.getOrCreateKotlinClass(String.class)),
   /**
    * The _V2 suffix is part of the key name itself, so safeValueOf matches only a setting named
    * exactly CHRONO_MELTARIO_FLEX_ACTIVATED_V2.
    */
   CHRONO_MELTARIO_FLEX_ACTIVATED_V2(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_MELTARIO_STATION_ACTIVATED(Reflection.getOrCreateKotlinClass(Boolean.TYPE)),
   CHRONO_NFC_OPUS_TERMS_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_TERMS_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_POLITICS_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_POLITICS_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_HELP_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_HELP_URL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   /**
    * The carriers' contact details for the contact form (ContactResource): web pages in French
    * and English, email addresses and phone numbers.
    */
   STM_FR(Reflection.getOrCreateKotlinClass(String.class)),
   STM_EN(Reflection.getOrCreateKotlinClass(String.class)),
   RTL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   RTL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   STL_FR(Reflection.getOrCreateKotlinClass(String.class)),
   STL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   EXO_FR(Reflection.getOrCreateKotlinClass(String.class)),
   EXO_EN(Reflection.getOrCreateKotlinClass(String.class)),
   MELTARIO_FR(Reflection.getOrCreateKotlinClass(String.class)),
   MELTARIO_EN(Reflection.getOrCreateKotlinClass(String.class)),
   BIXI_FR(Reflection.getOrCreateKotlinClass(String.class)),
   BIXI_EN(Reflection.getOrCreateKotlinClass(String.class)),
   REM_FR(Reflection.getOrCreateKotlinClass(String.class)),
   REM_EN(Reflection.getOrCreateKotlinClass(String.class)),
   /**
    * OPUS and the three ARTM keys have no _FR or _EN twin, so a caller gets a single string for
    * each whatever the language.
    */
   OPUS(Reflection.getOrCreateKotlinClass(String.class)),
   ARTM(Reflection.getOrCreateKotlinClass(String.class)),
   ARTM_747(Reflection.getOrCreateKotlinClass(String.class)),
   ARTM_CHRONO(Reflection.getOrCreateKotlinClass(String.class)),
   STM_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   RTL_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   STL_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   EXO_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   EXO_PARATRANSIT_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   MELTARIO_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   BIXI_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   REM_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   OPUS_PHONE(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_FARE_SELECTOR_URL_EN(Reflection.getOrCreateKotlinClass(String.class)),
   CHRONO_NFC_OPUS_FARE_SELECTOR_URL_FR(Reflection.getOrCreateKotlinClass(String.class));

   /**
    * Holds the KClass given to the constructor but is typed Object, so callers of getType must
    * cast it back to KClass before using it.
    */
   private final Object type;

   /**
    * Enum constructors are implicitly private, and each constant above calls this once during
    * class initialization.
    */
   private ConfigKey(KClass type) {
      this.type = type;
   }

   public final Object getType() {
      return this.type;
   }

   /**
    * The key of this name, or null when no key has it (a setting the server sends that this
    * version does not know).
    */
   public static ConfigKey safeValueOf(String name) {
      // Scans values() linearly and compares with name().equals, so the match is exact and case
      // sensitive: "STM_FR" returns STM_FR, but "stm_fr" returns null. A null name also returns
      // null because equals(null) is false. Unlike valueOf, it never throws for an unknown name,
      // and values() copies the array on each call.
      for (ConfigKey key : values()) {
         if (key.name().equals(name)) {
            return key;
         }
      }
      // Reached when no constant matches, including for an empty name, so callers must handle
      // null.
      return null;
   }
}
