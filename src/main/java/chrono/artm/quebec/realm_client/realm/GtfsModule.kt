/*
 * Groups the listed model classes into one Realm module. A Realm configuration built with this
 * module holds only these classes in its schema.
 */
package chrono.artm.quebec.realm_client.realm

import io.realm.annotations.RealmModule

import app.data3.Account
import app.data3.Badge
import app.data3.Counter
import app.data3.Settings2
import app.data3.Event
import app.data3.Folder
import app.data3.Window2
import app.data3.Order
import app.data3.Tally
import app.data3.Transfer
import app.data3.Image
import app.data3.Link
import app.data3.Measurement
import app.data3.Newsletter
import app.data3.Message2
import app.data3.Playlist
import app.data3.Quote
import app.data3.Reminder

/**
 * Every class listed must be a Realm model. Adding or removing one changes the schema, so existing
 * Realm files then need a migration or a rebuild.
 */
@RealmModule(
    classes = [
        Account::class,
        Badge::class,
        Counter::class,
        Settings2::class,
        Event::class,
        Folder::class,
        Window2::class,
        Order::class,
        Tally::class,
        Transfer::class,
        Image::class,
        Link::class,
        Measurement::class,
        Newsletter::class,
        Message2::class,
        Playlist::class,
        Quote::class,
        Reminder::class
    ]
)
/**
 * Empty class; Realm uses only its annotation.
 */
class GtfsModule
