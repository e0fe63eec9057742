package quebec.artm.chrono.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileOutputStream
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
import kotlin.system.exitProcess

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
