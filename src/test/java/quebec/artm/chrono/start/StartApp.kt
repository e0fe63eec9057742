package quebec.artm.chrono.start

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Browser
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.api.ChronoApi
import app.flags.LocationDefaults
import app.injection.AppComponent
import app.result.GsonBodyConverter
import com.android.internal.policy.DecorView
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import java.util.UUID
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import org.xmlpull.v1.XmlPullParser
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.search.SearchDestinations
import quebec.artm.chrono.ui.main.MainActivity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
import stubs.server.StandInServer

/**
 * The start command (start.sh): runs the app as a phone would, under Robolectric, its host here.
 * It reads the manifest, creates the application class, starts the stand-in server that stubs/
 * holds, gives the host what a phone has (StartApp.asOnAPhone), launches the launcher activity (or
 * the one named with --activity, with --extra KEY=VALUE or KEY:long|int|bool=VALUE extras), lets
 * the main looper settle, prints the texts of every window on screen and writes a PNG of them.
 * Then, in order, each followed by the screen: click:NAME, type:NAME=TEXT, enter:NAME, back,
 * wait:MS, allow, link:URI, browse, map:LAT,LNG, card:FILE, widget[:NAME], push:KEY=VALUE;..., notification:TITLE
 * (README "Start"); the notifications newly posted and the works whose state changed are printed after each.
 */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.args", args.joinToString("\u0000"))
        // The phone is in Québec: its time zone (its locale, fr-CA, is StartApp's qualifiers').
        TimeZone.setDefault(TimeZone.getTimeZone("America/Montreal"))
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
@Config(qualifiers = "fr-rCA-w360dp-h640dp-mdpi", shadows = [StandInIsoDep::class])
class StartApp {
    private var step = 0
    private val out = File(System.getProperty("start.out", "target/screens")).apply { mkdirs() }
    private val app by lazy { ApplicationProvider.getApplicationContext<Application>() }
    /** The app's activities, the top one last, each with the intent that started it. */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()
    private var toasts = 0
    private var networkCallbacks: Set<Any>? = null
    /** The last web page the app sent to the browser. */
    private var page: Uri? = null
    /** The app's widget on the home screen (its id), and its list's rows as the list's service hands them. */
    private var widgetId = 0
    private var widgetRows: RemoteViewsService.RemoteViewsFactory? = null
    /** The notifications already printed, and the app's works with the state last printed. */
    private val notified = mutableSetOf<Notification>()
    private val works = mutableMapOf<UUID, WorkInfo.State>()

    @Test
    fun run() {
        startServer()
        asOnAPhone()
        val args = System.getProperty("start.args", "").split("\u0000").filter { it.isNotEmpty() }.toMutableList()
        var activityName: String? = null
        val extras = Bundle()
        while (args.isNotEmpty() && args[0].startsWith("--")) {
            when (args.removeAt(0)) {
                "--activity" -> activityName = args.removeAt(0)
                "--extra" -> args.removeAt(0).split("=", limit = 2).let { kv ->
                    val (key, type) = (kv[0].split(":", limit = 2) + "").let { it[0] to it[1] }
                    val value = kv.getOrElse(1) { "" }
                    when (type) {
                        "long" -> extras.putLong(key, value.toLong())
                        "int" -> extras.putInt(key, value.toInt())
                        "bool" -> extras.putBoolean(key, value.toBoolean())
                        else -> extras.putString(key, value)
                    }
                }
            }
        }
        val intent = if (activityName != null) {
            Intent().setClassName(app, if (activityName.startsWith(".")) app.packageName + activityName else activityName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        }
        open(intent.putExtras(extras))
        settle()
        follow()
        notifications()
        works()
        show()
        for (arg in args) {
            if (stack.isEmpty() && arg.substringBefore(":") !in listOf("widget", "push", "notification")) break
            println("\n> $arg")
            val (name, value) = (arg.split(":", limit = 2) + "").let { it[0] to it[1] }
            when (name) {
                "back" -> windows().last().let { top ->
                    if (top == current().window.decorView) current().onBackPressed()
                    else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                }
                "wait" -> pass(value.toLong())
                "allow" -> shadowOf(current()).lastRequestedPermission?.let { asked ->
                    shadowOf(app).grantPermissions(*asked.requestedPermissions)
                    current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                } ?: println("start: no permission asked")
                "click" -> click(value)
                "type" -> value.split("=", limit = 2).let { type(it[0], it.getOrElse(1) { "" }, false) }
                "enter" -> type(value, null, true)
                "link" -> open(link(Uri.parse(value)))
                "map" -> value.split(",").map { it.trim().toDouble() }.let { tapMap(LatLng(it[0], it[1])) }
                "card" -> holdCard(value)
                "browse" -> browse()
                "widget" -> widget(value)
                "push" -> push(value)
                "notification" -> tapNotification(value)
                else -> println("start: unknown step $arg")
            }
            settle()
            follow()
            notifications()
            works()
            if (stack.isNotEmpty()) show()
        }
    }

    private fun startServer() {
        System.getProperty("chrono.baseUrl")?.let { println("start: stand-in server at $it"); return }
        val server = runCatching { Class.forName("stubs.server.StandInServer") }.getOrNull() ?: return
        val url = server.getMethod("startForApp").invoke(null)
        println("start: stand-in server at $url")
    }

    /**
     * The host as a phone has it, where Robolectric differs: Play services and the Play Store installed (signed with
     * the certificate that the Play services library checks), the app's process named (WorkManager runs work only in
     * the app's main process), the framework's clock on the time of day, a charged battery, a validated network, NFC
     * on, a browser that takes web links but has no custom-tabs service, the manifest's content providers installed
     * (FirebaseInitProvider starts Firebase), and animations off (the developer setting: an animation that a render
     * thread would end, the layers card's circular reveal, ends at once instead of asking for frames forever).
     */
    private fun asOnAPhone() {
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val google = ObjectWrapper.unwrap(Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzd").apply { isAccessible = true }.invoke(certificates[0]) as IObjectWrapper) as ByteArray
        for (name in listOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                signatures = arrayOf(Signature(google))
                applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_INSTALLED }
            })
        }
        app.applicationInfo.processName = Application.getProcessName() ?: app.packageName
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkCallbacksEnabled(true)
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val browser = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        phoneCallbacks()
    }

    /**
     * What the phone tells the app as it runs: a network callback newly registered hears of the validated network
     * (WorkManager's network constraint among them), a toast shown calls its callbacks, and again once it hides.
     */
    private fun phoneCallbacks() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        if (shadowOf(connectivity).networkCallbacks != networkCallbacks) {
            networkCallbacks = shadowOf(connectivity).networkCallbacks.toSet()
            connectivity.activeNetwork?.let { network ->
                shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().apply {
                    listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                        NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                        .forEach { shadowOf(this).addCapability(it) }
                    shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                })
            }
        }
        val shown = shadowOf(app).shownToasts
        for (toast in shown.drop(toasts)) {
            println("start: toast \"${ShadowToast.getTextOfLatestToast()}\"")
            @Suppress("UNCHECKED_CAST")
            val callbacks = Toast::class.java.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(toast) as List<Toast.Callback>
            callbacks.forEach { it.onToastShown() }
            Handler(Looper.getMainLooper()).postDelayed({ callbacks.forEach { it.onToastHidden() } }, if (toast.duration == Toast.LENGTH_LONG) 3500 else 2000)
        }
        toasts = shown.size
    }

    private fun current(): Activity = stack.last().first.get()

    /** [intent] taken as a phone takes it: by the app's running activity when its launch mode keeps one, else by a new one on top. */
    private fun open(intent: Intent) {
        val info = intent.component?.takeIf { it.packageName == app.packageName }
            ?.let { runCatching { app.packageManager.getActivityInfo(it, 0) }.getOrElse { _ -> ActivityInfo().apply { name = intent.component!!.className } } }
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            println("start: the app asks for ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.joinToString()} (allow: grants them)")
            return
        }
        if (info == null) {
            if (intent.action == Intent.ACTION_VIEW && intent.scheme?.startsWith("http") == true) page = intent.data
            println("start: the app sent ${intent.action} ${intent.dataString ?: ""} to ${app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName ?: "another app"}")
            return
        }
        val running = stack.indexOfFirst { it.first.get().javaClass.name == info.name }
        val keeps = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || running == stack.lastIndex &&
            (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) stack.removeLast().first.pauseIfResumed().stop().destroy()
        if (running >= 0 && keeps && stack.isNotEmpty()) {
            val covered = running < stack.lastIndex
            while (stack.lastIndex > running) stack.removeLast().first.pauseIfResumed().stop().destroy()
            println("start: ${info.name} takes the intent")
            stack.last().first.takeIntent(intent, covered)
            return
        }
        println("start: opening ${info.name}")
        val below = stack.lastOrNull()?.first?.pauseIfResumed()
        stack += Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup() to intent
        below?.stop()
    }

    private fun ActivityController<out Activity>.pauseIfResumed() = apply { if (get().isResumed) pause() }

    /** A finished activity leaves the screen, its result to the one below; an activity started takes the screen. */
    private fun follow() {
        while (stack.isNotEmpty() && current().isFinishing) {
            val (done, started) = stack.removeLast()
            done.pauseIfResumed()
            if (stack.isEmpty()) {
                done.stop().destroy()
                println("start: the app has closed")
                return
            }
            val below = stack.last().first.restart()
            runCatching { shadowOf(below.get()).receiveResult(started, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            below.resume()
            done.stop().destroy()
            println("start: back to ${below.get().javaClass.name}")
            settle()
        }
        while (stack.isNotEmpty()) {
            open(shadowOf(current()).nextStartedActivity ?: break)
            settle()
        }
    }

    /** Lets [ms] of real time pass, the main looper's clock with it, so that answers from the stand-in server arrive. */
    private fun pass(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // Robolectric draws no frames: what moves as a frame is drawn (the drawer sliding open) moves here.
            if (stack.isNotEmpty()) windows().forEach { root -> allViews(root).forEach { it.computeScroll() } }
            phoneCallbacks()
        } while (System.currentTimeMillis() < end)
    }

    private fun settle() = pass(1000)

    /** The windows over the current activity, bottom first: its own, then its dialogs, sheets, popups and menus. */
    private fun windows(): List<View> {
        val others = stack.map { it.first.get().window.decorView }
        val own = current().window.decorView
        return listOf(own) + WindowManagerGlobal.getInstance().windowViews.filter { root ->
            root.isShown && root !in others && generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.none { it is Activity && it != current() }
        }
    }

    private fun show() {
        val activity = current()
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        val file = File(out, "screen-${step++}.png")
        val bitmap = if (root.width > 0 && root.height > 0) Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888) else null
        for (window in windows()) {
            if (window != root) println("  -- window ${windowName(window)}")
            texts(window).forEach { println("  $it") }
            val params = window.layoutParams as? WindowManager.LayoutParams
            bitmap?.let { Canvas(it) }?.apply {
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val at = Rect().also { Gravity.apply(params?.gravity ?: 0, window.width, window.height, Rect(0, 0, width, height), it) }
                translate(at.left.toFloat(), at.top.toFloat())
                window.draw(this)
            }
        }
        if (bitmap != null) {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  [screen written to ${file.absolutePath}]")
        }
    }

    /** A window's dialog fragment and dialog, else its view's class (a popup's). */
    private fun windowName(root: View): String {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val owner = all((current() as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()).filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.window?.decorView == root }
        val callback = (root as? DecorView)?.let { DecorView::class.java.getDeclaredField("mWindow").apply { isAccessible = true }.get(it) as Window }?.callback
        val dialog = (callback as? WindowCallbackWrapper)?.wrapped ?: callback ?: root
        return listOfNotNull(owner?.javaClass?.simpleName, dialog.javaClass.simpleName).joinToString(" in ")
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val found = mutableListOf<String>()
        val id = if (view.id > 0xffffff) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        when {
            view is EditText -> found += "[${id ?: view.hint?.takeIf { view.text.isNotEmpty() } ?: "field"}: ${view.text.ifEmpty { view.hint ?: "" }}]"
            view is TextView && view.text.ifBlank { view.hint ?: "" }.isNotBlank() ->
                found += view.text.ifBlank { view.hint }.let { if (view.isClickable) "($it${state(view)})" else it.toString() }
            view is ViewRootForTest -> found += semantics(view.semanticsOwner.rootSemanticsNode)
            view.javaClass.name == MAP -> mapIn(view).markers().filter { it.isVisible }.let { markers ->
                found += "[map: ${markers.size} markers${markers.take(12).joinToString("") { "; " + listOfNotNull(it.title, "${it.position.latitude},${it.position.longitude}").joinToString(" ") }}${if (markers.size > 12) "; ..." else ""}]"
            }
            view !is ViewGroup && view.isClickable && (id != null || view.contentDescription != null) ->
                found += "(${view.contentDescription ?: "#$id"}${state(view)})"
        }
        if (view is ViewGroup && view.javaClass.name != MAP) for (i in 0 until view.childCount) found += texts(view.getChildAt(i))
        return found
    }

    private fun state(view: View) = if (view is CompoundButton) if (view.isChecked) " on" else " off" else ""

    private fun semantics(node: SemanticsNode): List<String> {
        val found = mutableListOf<String>()
        val text = names(node).firstOrNull { it.isNotBlank() && it != node.config.getOrNull(SemanticsProperties.EditableText)?.text }
        when {
            SemanticsActions.SetText in node.config -> found += "[${text ?: "field"}: ${node.config.getOrNull(SemanticsProperties.EditableText) ?: ""}]"
            text != null && SemanticsActions.OnClick in node.config ->
                found += "($text${node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) " on" else " off" } ?: ""})"
            text != null -> found += text
        }
        node.children.forEach { found += semantics(it) }
        return found
    }

    /** The names that a user reads on a Compose node: its texts, its description, its field's text, its test tag. */
    private fun names(node: SemanticsNode): List<String> = node.config.run {
        (getOrNull(SemanticsProperties.Text)?.let { texts -> texts.map { it.text } + texts.joinToString(" ") }.orEmpty()) +
            getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text, getOrNull(SemanticsProperties.TestTag))
    }

    /**
     * The first shown view named [key] (its id, text or description; NAME@N: the Nth so named), and the Compose nodes
     * named so, in the top window first; else, a moment later, again; else the shown lists are scrolled down, one by
     * one, as a user looks for it.
     */
    private fun <T> findInWindows(key: String, pick: (View?, List<SemanticsNode>) -> T?): T? {
        val (name, nth) = Regex("(.+)@(\\d+)").matchEntire(key)?.destructured?.let { (name, n) -> name to n.toInt() - 1 } ?: (key to 0)
        fun look() = windows().asReversed().firstNotNullOfOrNull { root ->
            pick(findViews(root, name).getOrNull(nth), composeViews(root).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.filter { name in names(it) }.drop(nth))
        }
        look()?.let { return it }
        pass(1000)
        look()?.let { return it }
        for (list in windows().asReversed().flatMap { allViews(it) }.filter { it.isShown && (it is RecyclerView || it is AbsListView) }) {
            while (list.canScrollVertically(1)) {
                if (list is AbsListView) list.scrollListBy(list.height / 2) else list.scrollBy(0, list.height / 2)
                look()?.let { return it }
            }
        }
        for (root in windows().asReversed()) for (view in composeViews(root)) for (list in nodes(view.semanticsOwner.rootSemanticsNode)) {
            val range = list.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) ?: continue
            while (true) {
                val before = range.value()
                if (before >= range.maxValue() || list.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, list.size.height / 2f) != true) break
                pass(200)
                look()?.let { return it }
                if (range.value() == before) break
            }
        }
        return null
    }

    private fun click(key: String) {
        val done = findInWindows(key) { view, nodes ->
            view?.let { tap(it) } ?: nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
                ?.let { it.config[SemanticsActions.OnClick].action?.invoke() }
        }
        if (done == null) println("start: nothing to click named $key")
    }

    /** A tap on [view]: its first clickable view up, or the item of the list that holds it (a spinner's, a menu's). */
    private fun tap(view: View): Boolean {
        var v: View? = view
        while (v != null && !v.isClickable && v.parent !is AbsListView) v = v.parent as? View
        val list = v?.parent as? AbsListView
        return when {
            v == null -> view.performClick()
            !v.isClickable && list != null -> list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
            else -> v.performClick()
        }
    }

    /** Types [text] into the field named [key] (an EditText, a SearchView, a Compose text field), or presses its keyboard action. */
    private fun type(key: String, text: String?, action: Boolean) {
        val done = findInWindows(key) { view, nodes ->
            val field = view?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v is EditText || v is SearchView } }
            when {
                field is SearchView -> true.also { field.setQuery(text ?: field.query, action) }
                field is EditText && text != null -> true.also { field.setText(text) }
                field is EditText -> true.also { field.onEditorAction((field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE) }
                else -> nodes.firstOrNull { SemanticsActions.SetText in it.config }?.let { node ->
                    if (text != null) node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                    else node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
                }
            }
        }
        if (done == null) println("start: no field $key")
    }

    /** The stand-in card of the image in [file] held to the phone (none: the card taken away); NFC hands its tag to the app reading cards. */
    private fun holdCard(file: String) {
        StandInCard.inField = file.takeIf { it.isNotEmpty() }?.let { StandInCard.load(File(it)) } ?: return
        val dispatch = ShadowNfcAdapter::class.java.getDeclaredField("intent").apply { isAccessible = true }.get(shadowOf(NfcAdapter.getDefaultAdapter(app))) as PendingIntent?
            ?: return println("start: the app is not reading cards")
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        dispatch.send(app, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
    }

    /**
     * The phone's browser on the last page the app sent out, which the stand-in server serves (as the tests' sign-in
     * opens it): it follows the page's redirects, and one back to an app is a link.
     */
    private fun browse() {
        val sent = page ?: return println("start: no page sent to the browser")
        var url = Uri.parse(System.getProperty(LocationDefaults.BASE_URL_SETTING) + sent.encodedPath + (sent.encodedQuery?.let { "?$it" } ?: ""))
        while (url.scheme?.startsWith("http") == true) {
            val answer = runCatching { (URL(url.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false } }
                .mapCatching { it.responseCode to it.getHeaderField("Location") }.getOrElse { return println("start: the browser cannot open $url: $it") }
            url = answer.second?.let { Uri.parse(it) } ?: return println("start: the browser shows $url (${answer.first})")
        }
        open(link(url))
    }

    /**
     * The home screen, as a launcher shows it: the app's widget (the manifest's AppWidgetProvider) put there at first; its
     * list's rows, which the list's RemoteViewsService hands the launcher once it has told the service that the data may
     * have changed; with NAME, a tap on the row so named (NAME@N: the Nth), its fill-in intent sent through the list's
     * template, which opens the app.
     */
    private fun widget(key: String) {
        val manager = AppWidgetManager.getInstance(app)
        if (widgetId == 0) {
            val receiver = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA)
                .map { it.activityInfo }.firstOrNull { it.metaData?.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) == true }
                ?: return println("start: the app has no widget")
            val layout = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).run {
                while (next() != XmlPullParser.START_TAG) continue
                getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
            }
            widgetId = shadowOf(manager).createWidget(Class.forName(receiver.name).asSubclass(AppWidgetProvider::class.java), layout)
            println("start: the widget ${receiver.name} is on the home screen")
        }
        val list = allViews(shadowOf(manager).getViewFor(widgetId)).filterIsInstance<AbsListView>().first()
        // The list's service, as the launcher reads it from the widget's views (their RemoteViews.setRemoteAdapter action).
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val views = (shadowOf(manager).field("widgetInfos") as Map<*, *>)[widgetId]!!.field("lastRemoteViews")!!
        val service = (views.field("mActions") as List<*>).firstNotNullOf { action ->
            action!!.javaClass.declaredFields.firstOrNull { it.type == Intent::class.java }?.apply { isAccessible = true }?.get(action) as Intent?
        }
        val rows = widgetRows ?: Robolectric.buildService(Class.forName(service.component!!.className).asSubclass(RemoteViewsService::class.java), service)
            .create().get().onGetViewFactory(service).also { widgetRows = it; it.onCreate() }
        rows.onDataSetChanged()
        pass(1000)
        // The launcher's list holds the rows; a tap on one goes through the list's template with the row's fill-in
        // intent, which the launcher sends (RemoteViews' own handler hands it to an IntentSender, which the host drops).
        val launcher = RemoteViews.InteractionHandler { view, pending, response -> true.also { pending.send(app, 0, response.getLaunchOptions(view).first) } }
        val shown = (0 until rows.count).map { rows.getViewAt(it).apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, list, launcher) }
        list.adapter = object : BaseAdapter() {
            override fun getCount() = shown.size
            override fun getItem(position: Int) = shown[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = shown[position]
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        println("  -- widget: ${shown.size} rows")
        shown.forEachIndexed { i, row -> println("  ${i + 1}: ${texts(row).joinToString(" | ")}") }
        if (key.isEmpty()) return
        val (name, nth) = Regex("(.+)@(\\d+)").matchEntire(key)?.destructured?.let { (name, n) -> name to n.toInt() - 1 } ?: (key to 0)
        val row = shown.filter { row -> allViews(row).any { (it as? TextView)?.text?.toString() == name || it.contentDescription?.toString() == name } }.getOrNull(nth) ?: return println("start: no widget row named $key")
        allViews(row).firstOrNull { it.hasOnClickListeners() }?.performClick() ?: list.performItemClick(row, shown.indexOf(row), shown.indexOf(row).toLong())
        shadowOf(app).nextStartedActivity?.let { open(it) }
    }

    /**
     * Firebase Cloud Messaging's part: a message with the data KEY=VALUE;KEY=VALUE... handed to the service that the
     * manifest registers for its event, as the phone's Play services hand one that the app's server sent.
     */
    private fun push(data: String) {
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return println("start: the app has no messaging service")
        val message = RemoteMessage.Builder(app.packageName)
            .setData(data.split(";").filter { it.isNotEmpty() }.associate { it.substringBefore("=") to it.substringAfter("=", "") }).build()
        Robolectric.buildService(Class.forName(service.name).asSubclass(FirebaseMessagingService::class.java)).create()
            .also { it.get().onMessageReceived(message) }.destroy()
    }

    /** The notifications newly posted, whoever posted them, as the phone's shade shows them (one on a channel never created, it drops). */
    private fun notifications() {
        val manager = app.getSystemService(NotificationManager::class.java)
        for (posted in shadowOf(manager).allNotifications.filter { notified.add(it) }) {
            val dropped = if (manager.getNotificationChannel(posted.channelId) == null) " (no channel ${posted.channelId}: a phone drops it)" else ""
            println("  -- notification: ${posted.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${posted.extras.getCharSequence(Notification.EXTRA_TEXT)}$dropped")
        }
    }

    /** The app's works (WorkManager's) whose state has changed, each with its worker, and when it is due if it waits. */
    private fun works() {
        val all = runCatching { WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get() }.getOrDefault(emptyList())
        for (work in all.filter { works.put(it.id, it.state) != it.state }) {
            val due = if (work.state == WorkInfo.State.ENQUEUED) " (due in ${(work.nextScheduleTimeMillis - System.currentTimeMillis()) / 1000} s)" else ""
            println("  -- work: ${work.tags.firstOrNull { '.' in it }?.substringAfterLast('.')} ${work.state}$due")
        }
    }

    /** A tap on the notification titled [title] in the shade: its content intent sent, and it cancelled if it cancels on a tap. */
    private fun tapNotification(title: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = manager.activeNotifications.lastOrNull { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
            ?: return println("start: no notification titled $title")
        posted.notification.contentIntent?.send()
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        shadowOf(app).nextStartedActivity?.let { open(it) }
    }

    /** A link that the browser hands to the app, as a phone's browser does (with its own id). */
    private fun link(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")

    /** A tap on the map (the maps stand-in's view) at [point]: on the marker there, else on the map. */
    private fun tapMap(point: LatLng) {
        val surface = windows().asReversed().firstNotNullOfOrNull { root -> allViews(root).firstOrNull { it.javaClass.name == MAP && it.isShown } }
            ?: return println("start: no map on screen")
        val at = mapIn(surface).projection.toScreenLocation(point)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
        }
    }

    private fun mapIn(surface: View) = surface.javaClass.getDeclaredField("map").apply { isAccessible = true }.get(surface) as GoogleMap

    @Suppress("UNCHECKED_CAST")
    private fun GoogleMap.markers() = GoogleMap::class.java.getDeclaredMethod("markers").apply { isAccessible = true }.invoke(this) as List<Marker>

    private fun allViews(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun composeViews(root: View) = allViews(root).filter { it.isShown }.filterIsInstance<ViewRootForTest>()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun findViews(root: View, key: String): List<View> {
        val id = root.resources.getIdentifier(key, "id", app.packageName)
        return allViews(root).filter { v ->
            v.isShown && (id != 0 && v.id == id || (v as? TextView)?.takeIf { it !is EditText }?.text?.toString() == key ||
                (v as? EditText)?.hint?.toString() == key || v.contentDescription?.toString() == key)
        }
    }

    private companion object {
        /** The maps stand-in's view. */
        const val MAP = "com.google.android.gms.maps.MapSurface"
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

/** [intent] taken by a running activity; one brought forward from under others starts again before it takes it, and resumes after, as on a phone. */
fun ActivityController<out Activity>.takeIntent(intent: Intent, covered: Boolean) {
    if (covered) restart().newIntent(intent).resume() else newIntent(intent)
}

/** The main screen started as the launcher starts it. */
fun launchMain(): ActivityController<MainActivity> = ApplicationProvider.getApplicationContext<Application>().let { app ->
    Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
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
