package quebec.artm.chrono.start

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ChronoApi
import app.flags.LocationDefaults
import app.injection.AppComponent
import app.result.GsonBodyConverter
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess
import net.brimeza.ApiErrorInterceptor
import net.brimeza.DefaultHeadersInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.search.SearchDestinations
import quebec.artm.chrono.ui.main.MainActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The start command (start.sh): runs the app as a phone would, under Robolectric, its host here.
 * It reads the manifest, creates the application class, starts the stand-in server that stubs/
 * holds, launches the launcher activity (or the one named with --activity, with --extra KEY=VALUE
 * extras), lets the main looper settle, prints the texts on screen and writes a PNG of the window.
 * Then, in order: click:ID_OR_TEXT, type:ID=TEXT, back, wait:MS, each followed by the screen.
 */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.args", args.joinToString("\u0000"))
        plainApplicationUntilCompiled()
        // The application builds its backend clients in onCreate: the stand-in server's address
        // is set before Robolectric creates it.
        runCatching { Class.forName("stubs.server.StandInServer").getMethod("startForApp").invoke(null) }
        val result = JUnitCore.runClasses(StartApp::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Uses the manifest's application class once it is compiled, else a plain Application. */
    private fun plainApplicationUntilCompiled() {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val pkg = Regex("package=\"([\\w.]+)\"").find(manifest)!!.groupValues[1]
        val name = Regex("<application[^>]*android:name=\"([\\w.]+)\"").find(manifest)?.groupValues?.get(1)
        val app = name?.let { if (it.startsWith(".")) pkg + it else it }
        val loadable = app != null && runCatching { Class.forName(app, false, StartMain::class.java.classLoader) }.isSuccess
        val properties = StartMain::class.java.getResource("StartMain.class")!!.path.let { File(File(it).parentFile, "robolectric.properties") }
        if (loadable) {
            properties.delete()
        } else {
            println("start: $app is not compiled yet: a plain Application stands in")
            properties.writeText("application=android.app.Application\n")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {
    private var step = 0
    private val out = File(System.getProperty("start.out", "target/screens")).apply { mkdirs() }
    private var controller: ActivityController<out Activity>? = null

    @Test
    fun run() {
        startServer()
        val args = System.getProperty("start.args", "").split("\u0000").filter { it.isNotEmpty() }.toMutableList()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var activityName: String? = null
        val extras = mutableListOf<Pair<String, String>>()
        while (args.isNotEmpty() && args[0].startsWith("--")) {
            when (args.removeAt(0)) {
                "--activity" -> activityName = args.removeAt(0)
                "--extra" -> args.removeAt(0).split("=", limit = 2).let { extras += it[0] to it.getOrElse(1) { "" } }
            }
        }
        val intent = if (activityName != null) {
            Intent().setClassName(app, if (activityName.startsWith(".")) app.packageName + activityName else activityName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        }
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        launch(intent)
        for (arg in args) {
            val activity = current()
            println("\n> $arg")
            when {
                arg == "back" -> activity.onBackPressed()
                arg.startsWith("wait:") -> ShadowLooper.idleMainLooper(arg.removePrefix("wait:").toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                arg.startsWith("click:") -> find(activity, arg.removePrefix("click:"))?.performClick()
                    ?: println("start: nothing to click named ${arg.removePrefix("click:")}")
                arg.startsWith("type:") -> {
                    val (id, text) = arg.removePrefix("type:").split("=", limit = 2)
                    (find(activity, id) as? EditText)?.setText(text) ?: println("start: no field $id")
                }
                else -> println("start: unknown step $arg")
            }
            settle()
            followStartedActivity()
            show()
        }
    }

    private fun startServer() {
        System.getProperty("chrono.baseUrl")?.let { println("start: stand-in server at $it"); return }
        val server = runCatching { Class.forName("stubs.server.StandInServer") }.getOrNull() ?: return
        val url = server.getMethod("startForApp").invoke(null)
        println("start: stand-in server at $url")
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(cls, intent).setup()
        settle()
        show()
    }

    private fun current(): Activity = controller!!.get()

    /** An activity that the last step started takes the screen, as it would on a phone. */
    private fun followStartedActivity() {
        val next = shadowOf(current()).nextStartedActivity ?: return
        if (next.component == null) {
            println("start: the app sent ${next.action} ${next.dataString ?: ""} to another app")
            return
        }
        println("start: opening ${next.component!!.className}")
        launch(next)
    }

    private fun settle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
    }

    private fun show() {
        val activity = current()
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(root).forEach { println("  $it") }
        val file = File(out, "screen-${step++}.png")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  [screen written to ${file.absolutePath}]")
        }
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val found = mutableListOf<String>()
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        when {
            view is EditText -> found += "[${id ?: "field"}: ${view.text.ifEmpty { view.hint ?: "" }}]"
            view is TextView && view.text.isNotBlank() -> found += if (view.isClickable) "(${view.text})" else view.text.toString()
            view is ViewRootForTest -> found += semantics(view.semanticsOwner.rootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) found += texts(view.getChildAt(i))
        return found
    }

    private fun semantics(node: SemanticsNode): List<String> {
        val found = mutableListOf<String>()
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { found += "[${it.text}]" }
        node.children.forEach { found += semantics(it) }
        return found
    }

    private fun find(activity: Activity, key: String): View? {
        val id = activity.resources.getIdentifier(key, "id", activity.packageName)
        if (id != 0) activity.findViewById<View>(id)?.let { return it }
        return findText(activity.window.decorView, key)
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return v ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

/**
 * A screen test under CustomApplication's graph: the stand-in server starts before the application
 * builds its backend clients; after each test the stand-in location is cleared and TrustKit forgotten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
abstract class AppScreen {
    @After
    fun forgetTrustKit() {
        System.clearProperty("chrono.location")
        resetTrustKit()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}

/** TrustKit is set up once a process, as the app's onCreate runs on a phone: each test's app sets it up again. */
fun resetTrustKit() {
    TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
    TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
}

/** CustomApplication's graph. */
fun appGraph() = (CustomApplication::class.java.getDeclaredField("component\$delegate").apply { isAccessible = true }
    .get(ApplicationProvider.getApplicationContext<CustomApplication>()) as Lazy<*>).value as AppComponent

/** A screen of the app holding what a test puts in it, in the app's theme. */
open class ThemedHost : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** [fragment] shown in a new [ThemedHost], as the main screen's sheet holds its screens. */
fun <F : Fragment> inThemedHost(fragment: F): F = fragment.also {
    Robolectric.buildActivity(ThemedHost::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

/** [activity] started as the app starts it, and its navigation host. */
fun <A : FragmentActivity> openNavHost(activity: Class<A>, intent: Intent? = null) =
    Robolectric.buildActivity(activity, intent).setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The host's screen, once it is a [T] with its view. */
inline fun <reified T> NavHostFragment.screen(): T {
    waitUntil { childFragmentManager.primaryNavigationFragment is T && childFragmentManager.primaryNavigationFragment!!.view != null }
    return childFragmentManager.primaryNavigationFragment as T
}

/** The list laid out on a phone's screen, its rows bound. */
fun RecyclerView.laidOut(width: Int = 1080, height: Int = 2400) = apply { measure(0, 0); layout(0, 0, width, height) }

/** The first list in the view's tree (a screen whose list the test reaches without its binding). */
fun View.findRecyclerView(): RecyclerView? = this as? RecyclerView
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findRecyclerView() } }

/** Animations off, as the phone's developer setting does (some of the sheet's loading animations repeat forever); the user has let the app use the location (else the main screen asks on start). */
fun animationsOffLocationLet() {
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
}

/** The drawer's row titled [title], the menu laid out anew (its rows are bound again as the menu's states come in). */
fun MainActivity.drawerRow(title: Int): View {
    val menu = findViewById<RecyclerView>(R.id.recycler_navigation_view).laidOut(900, 3000)
    return (0 until menu.childCount).map { menu.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_item_navigation_title).text == getString(title) }
}

/** A screen of the app whose injector hands its screens what [inject] sets (what the app's graph would). */
class InjectingHost : FragmentActivity(), HasAndroidInjector {
    var inject: InjectingHost.(Any) -> Unit = {}
    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}

/** An [InjectingHost] started with [inject], in the app's theme. */
fun injectingHost(inject: InjectingHost.(Any) -> Unit = {}): InjectingHost =
    Robolectric.buildActivity(InjectingHost::class.java).also { it.get().inject = inject }.setup().get().apply { setTheme(R.style.AppTheme) }

/** A navigation on [graph] whose destinations are kept, not shown (as the main screen's sheet and search hand them to the navigator). */
fun keptNavigation(graph: Int) = NavController(ApplicationProvider.getApplicationContext()).apply {
    navigatorProvider.addNavigator(SearchDestinations())
    setGraph(graph)
}

/** The app's backend client (NetworkModule's headers and error reading, no session), the stand-in server started. */
fun standInChronoApi(app: Application): ChronoApi {
    StandInServer.startForApp()
    return Retrofit.Builder()
        .baseUrl(LocationDefaults(app).baseAddress)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(OkHttpClient.Builder().addInterceptor(DefaultHeadersInterceptor()).addInterceptor(ApiErrorInterceptor(GsonBodyConverter(Gson()))).build())
        .build().create(ChronoApi::class.java)
}
