package app.cache

import android.content.Context

/**
 * The application-wide data cache that AppModule binds (provideDataCache). No screen reads it
 * through a member yet, so it holds only the application context it is built with.
 */
interface DataCache

class DataCacheImpl(val context: Context) : DataCache
