/*
 * Declares two proto DataStores, each tied to a file name and a serializer through the androidx
 * dataStore delegate, and exposes them as Context extension properties. The delegate keeps one
 * instance per file, so every Context that reads the property shares that store.
 */
package app.di3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.datastore.serializers.ActivePartnerSerializer
import app.datastore.serializers.AuthTokenSerializer
import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage
import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage

internal object DataStores {
    // Meltario Authentication Token Data Store
    val meltarioAuthenticationTokenStore = dataStore(
        "meltario_authentication_token",
        AuthTokenSerializer()
    )

    val Context.meltarioAuthenticationTokenDataStore: DataStore<MeltarioAuthenticationTokenMessage> by meltarioAuthenticationTokenStore

    // Active Partners Store
    val activePartnersStore = dataStore(
        "active_partners.proto",
        ActivePartnerSerializer()
    )

    val Context.activePartnerDataStore: DataStore<ActivePartnerMessage> by activePartnersStore
}
