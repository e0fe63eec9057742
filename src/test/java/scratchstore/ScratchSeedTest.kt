package scratchstore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data2.RealmConfigProvider
import app.data3.Account
import app.data3.Newsletter
import app.data3.Order
import app.data3.Reminder
import io.realm.Realm
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchSeedTest {
    @Test
    fun seed() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        val dir = File(ctx.filesDir, "seed"); dir.mkdirs()
        ZipInputStream(ctx.assets.open("initial_db.zip")).use { z -> val e = z.nextEntry!!; File(dir, e.name).writeBytes(z.readBytes()) }
        Realm.init(ctx)
        Realm.getInstance(RealmConfigProvider().directory(dir).build()).use { realm ->
            println("AGENCIES " + realm.where(Account::class.java).findAll().map { it.name + "/" + it.email })
            println("ROUTES " + realm.where(Order::class.java).equalTo("routeType", 3L).sort("routeId").findAll().map { it.customer + ":" + it.note + ":" + it.items })
            println("STOP " + realm.where(Newsletter::class.java).equalTo("stopId", "S100").and().equalTo("agencyId", 1L).findFirst()?.preheader)
            println("TRIPS " + realm.where(Reminder::class.java).equalTo("routeId", 10L).beginGroup().equalTo("tripId", "42-0-0600").or().equalTo("shortName", "x").endGroup().findAll().size)
            val copy = realm.copyFromRealm(realm.where(Account::class.java).findFirst()!!)
            println("COPY " + copy.javaClass + " " + copy.name)
        }
    }
}
