package app.db.ext

import app.meltario.MeltarioAuthenticationToken
import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage

/** The token as the car-share token DataStore keeps it. */
val MeltarioAuthenticationToken.toProtoMessage: MeltarioAuthenticationTokenMessage
    get() = MeltarioAuthenticationTokenMessage.newBuilder()
        .setAccessToken(accessToken)
        .setExpiresIn(expiresIn)
        .setRefreshToken(refreshToken)
        .build()
