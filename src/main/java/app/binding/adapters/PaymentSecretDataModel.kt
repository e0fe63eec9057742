/*
 * Holds a provider key paired with a client secret key as one immutable value with data-class
 * equality.
 */
package app.binding.adapters

data class PaymentSecretDataModel(val providerKey: String, val secretClientKey: String)
