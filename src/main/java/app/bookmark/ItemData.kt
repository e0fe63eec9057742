package app.bookmark

/**
 * What a footer row of the home tab's saved addresses is bound to (ItemBinding.dataModel): the view
 * model that its clicks reach (FavoriteAddressViewModel).
 */
interface ItemData
