/*
 * Lists 35 constants with no fields or methods, so only name and ordinal tell them apart; most
 * come in _FR/_EN pairs, and the rest end in _PHONE or carry no suffix.
 */
package app.repository;

public enum DismissEvent {
    ARTM_CHRONO,
    ARTM,
    ARTM_747,
    ARTM_FARE_TABLE_EN,
    ARTM_FARE_TABLE_FR,
    ARTM_FARE_OFFER_EN,
    ARTM_FARE_OFFER_FR,
    ARTM_FARE_REFORM_EN,
    ARTM_FARE_REFORM_FR,
    ARTM_FARE_REFUND_EN,
    ARTM_FARE_REFUND_FR,
    STM_FR,
    STM_EN,
    STL_FR,
    STL_EN,
    RTL_FR,
    RTL_EN,
    EXO_FR,
    EXO_EN,
    BIXI_FR,
    BIXI_EN,
    MELTARIO_FR,
    MELTARIO_EN,
    REM_FR,
    REM_EN,
    STM_PHONE,
    STL_PHONE,
    RTL_PHONE,
    EXO_PHONE,
    EXO_PARATRANSIT_PHONE,
    BIXI_PHONE,
    MELTARIO_PHONE,
    REM_PHONE,
    OPUS,
    OPUS_PHONE
}
