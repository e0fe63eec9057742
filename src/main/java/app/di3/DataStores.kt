package app.di3

import android.content.Context
import app.datastore.serializers.ActivePartnerSerializer
import app.datastore.serializers.AuthTokenSerializer
import app.flow4.ContextHolder
import app.card.ui.AppUtils

/**
 * Each delegate is built once when this object loads; the Context extensions reuse that one
 * delegate for every Context.
 */
internal object DataStores {
    // Meltario Authentication Token Data Store
    val meltarioAuthenticationTokenStore = AppUtils.createDataStore(
        "meltario_authentication_token",
        AuthTokenSerializer()
    )

    val Context.meltarioAuthenticationTokenDataStore: ContextHolder by meltarioAuthenticationTokenStore

    // Active Partners Store
    val activePartnersStore = AppUtils.createDataStore(
        "active_partners.proto",
        ActivePartnerSerializer()
    )

    val Context.activePartnerDataStore: ContextHolder by activePartnersStore
}
