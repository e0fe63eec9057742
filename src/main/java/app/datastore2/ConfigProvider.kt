package app.datastore2

/** Where the app's backend clients connect (NetworkModule, RealtimeApiModule). */
interface ConfigProvider {
    /** The mobile backend's base URL. */
    val baseAddress: String

    /** Base URL of the car-share token API (MeltarioTokenApi). */
    val meltarioPasswordBaseAddress: String

    /** What the app tells the backend of itself at login (ApplicationConfig): its name, version and system. */
    val appId: String
    val environment: String
    val token: String
}
