/*
 * Holds one configuration setting as a key paired with its string value.
 */
package app.meltario

data class ConfigEntry(val key :String, val value :String)
