/*
 * Wraps the DAO's nullable config flow in a ChannelMapper, passing 1 as its second argument.
 */
package app.booking4

import app.flow4.ChannelMapper

fun markerFilterConfigLoad(repo: MarkerFilterConfigRepository): ChannelMapper<MarkerFilterConfigEntity?> {
    return ChannelMapper(repo.markerFilterConfigDAO.flowOrNull(), 1)
}
