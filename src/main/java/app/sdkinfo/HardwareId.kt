/*
 * Data class holding one string; equality and hashing follow that string.
 */
package app.sdkinfo

data class HardwareId(@JvmField val value: String)
