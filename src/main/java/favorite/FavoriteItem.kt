package favorite

import chrono.artm.quebec.chronoapiclient.data.rest.response.FavoriteType

/**
 * One entry of the favourites list (FavoritesResponse): a stop, a bike station or an unknown kind,
 * picked by FavoriteDeserializer from the entry's "type".
 */
abstract class FavoriteItem(val favoriteType: FavoriteType? = null)
