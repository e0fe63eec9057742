package app.transporttypes

/**
 * The screen that a transport type row's tap reaches (TransportTypesFragment): the row's listener
 * (nearby/NearByTypeClickListener.kt, kind 1) opens the lines of the type through its navigator.
 */
interface TransportTypeClickListener
