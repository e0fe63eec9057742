/*
 * A LabeledEntry whose code is always the same as its name.
 */
package app.schedule2

class SimpleLabeledEntry(
    id: Long,
    name: String,
    zone: String?,
    region: String?
) : LabeledEntry(id, name, name, zone, region)
