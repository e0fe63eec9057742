package nearby

/**
 * The screen that a nearby type row's tap reaches (NearByTypesFragment): the row's listener
 * (NearByTypeClickListener, kind 0) opens the type's list through its navigator.
 */
interface NearByTypeClickCallback
