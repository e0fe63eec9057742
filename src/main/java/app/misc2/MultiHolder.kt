/*
 * Wraps one target object and an integer kind, and implements several callback interfaces whose
 * methods each cast target to the type that a given kind stores. The secondary constructors pick
 * the target and the kind together, and some choose an implementation by SDK level, so a caller
 * gets its behaviour just by which constructor it calls. onMenuChanged, onMenuItem, getDataClass
 * and toString branch on kind. The other methods assume target already has the right type and fail
 * with ClassCastException otherwise. The companion holds the file-name and data-URL helpers used
 * by the cache writer.
 */
package app.misc2

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Base64
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.fragment.app.w0
import androidx.profileinstaller.ProfileInstallReceiver

import app.card.ui.ContentUriHolder
import app.card.ui.ScheduledWorkSpec
import app.constraints.ConstraintsLogging
import app.constraints.controllers.ConstraintController
import app.constraints.controllers.SharedStateController
import app.constraints.controllers.SharedTrackerController
import app.constraints.controllers.TrackerController
import app.constraints.trackers.ConstraintTrackers
import app.messaging.ActionBarMenuAdapter
import app.ui.util.ContentInfoSource
import app.ui.util.InsetsControllerApi30
import app.ui.util.InsetsControllerLegacy
import app.ui.util.MenuItemProvider
import callbacks.MenuBridge
import config.ConfigClient
import factory.InstanceFactory
import font.FontVariant
import holder.ArgsHolder
import input.InputContentInfoApi25
import listeners.MenuClickListener
import loader.ByteConverter
import logging.WorkLogger
import menu.MenuCallback
import menu.OptionsMenu
import profile.InstallDiagnostics
import profile.ProfileInstallHelper
import provider.ContentQuery
import service.ClientOptions
import service.ServiceClient
import session.SessionOwner
import style.FontStyleExtractor
import text.TextViewHelper

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Holds a single value whose meaning depends on [kind]; each interface method serves one kind.
class MultiHolder(
    @JvmField val target : Any?,
    @JvmField var kind : Int,
) : MenuCallback,ContentQuery,FontStyleExtractor,ContentInfoSource,InstallDiagnostics,ByteConverter,InstanceFactory {

    /**
     * Builds seven constraint controllers from the trackers and passes the list to the List
     * constructor, so the result has kind 21. Four of them use the shared tracker, and the two
     * plain TrackerController instances on it differ only in the integer passed.
     */
    constructor(trackers: ConstraintTrackers) : this(
        trackers.sharedTracker.let { shared ->
            listOf<ConstraintController>(
                TrackerController(trackers.primaryTracker, 0),
                TrackerController(trackers.secondaryTracker),
                TrackerController(trackers.auxiliaryTracker, 4),
                TrackerController(shared, 2),
                TrackerController(shared, 3),
                SharedTrackerController(shared),
                SharedStateController(shared),
            )
        }
    )

    constructor(controllers: List<ConstraintController>) : this(controllers, 21)

    /**
     * Stores the group's overlay, not the group itself, under kind 20.
     */
    constructor(group: ViewGroup) : this(group.overlay, 20)

    /**
     * Kind 14 holds a counter starting at zero; kind 15 holds a flag initialised from
     * replaceExisting.
     */
    constructor() : this(AtomicInteger(0), 14)
    constructor(replaceExisting: Boolean) : this(AtomicBoolean(replaceExisting), 15)

    /**
     * This constructor and the View constructor both use kind 12. Here the API 30 wrapper is built
     * with no view, and only the given controller is set on it.
     */
    constructor( controller : WindowInsetsController) : this(
        InsetsControllerApi30(null).apply {
            insetsController = controller
        }, 12)

    /**
     * On SDK 30 and above the API 30 wrapper receives the view both as its constructor argument
     * and as its view property. Below that the legacy wrapper is used, so a kind 12 target may be
     * either class.
     */
    constructor(controller: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(controller).apply {
                view = controller
            }
        } else {
            InsetsControllerLegacy(controller)
        }, 12
    )

    /**
     * A null view fails here with NullPointerException instead of producing a holder with a null
     * helper.
     */
    constructor(view: TextView?) : this(
        TextViewHelper(view ?: throw NullPointerException("textView cannot be null")), 18)

    /**
     * SDK 25 and above get InputContentInfoApi25, and older SDKs get a ContentUriHolder tagged 5;
     * both are stored under kind 13.
     */
    constructor(contentUri: Uri,
                description: ClipDescription,
                linkUri: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoApi25(contentUri,description,linkUri)
        } else {
            ContentUriHolder(contentUri,description,linkUri,5)
        }, 13
    )


    /**
     * The client is null when no provider matches the URI, which is why queryStatus and close
     * check target for null first.
     */
    constructor(context: Context,uri : Uri) : this(context.contentResolver.acquireUnstableContentProviderClient(uri), 9)

    /**
     * j is ignored, and the call delegates to the two-argument constructor, which gives kind 11.
     */
    constructor(context: Context, diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>, j: Int) : this(context,diffCallback)


    constructor(owner: SessionOwner) : this(owner, 7)

    constructor(context: Context,diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>) : this(
        MenuBridge(context,diffCallback), 11
    )

    constructor(builder: ContentInfo) : this(builder, 10)

    /**
     * Throws ClassCastException unless target is a ContentInfo, as the kind 10 constructor sets
     * it. getFlags2, getSource2, getClip2 and toString all read through this method.
     */
    override fun getContentInfo() : ContentInfo {
        return target as ContentInfo
    }

    override fun getFlags2() : Int {
        return getContentInfo().flags
    }


    override fun getSource2() : Int {
        return getContentInfo().source
    }

    override fun getClip2() : ClipData {
        return getContentInfo().clip
    }

    /**
     * A spec passes only when no controller both applies to it and reports its tracker's current
     * state as constrained. An empty controller list, or a spec that no controller applies to,
     * returns true.
     */
    @Suppress("UNCHECKED_CAST")
    fun areConstraintsMet(workSpec: ScheduledWorkSpec): Boolean {

        // Controllers that apply to this spec and whose constraint is not met right now.
        val unmet = (target as List<ConstraintController>).filter {
            it.hasConstraint(workSpec) && it.isConstrained(it.tracker.currentState())
        }

        if (unmet.isNotEmpty()) {
            val logger = WorkLogger.get()
            val logTag = ConstraintsLogging.tag
            unmet.joinToString {
                it.javaClass.simpleName + '\n'
            }
            logger.javaClass
        }
        return unmet.isEmpty()
    }


    fun getNetworkCacheDir(): File {
        // Target must be a MenuClickListener whose value is a Context, and the directory is
        // created under that context's cache dir.
        val cacheDir = ((target as MenuClickListener).value as Context).cacheDir
        val tempDir = File(cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is removed first, because otherwise mkdirs would
        // fail and later writes into the directory would fail too.
        if (tempDir.isFile) {
            tempDir.delete()
        }
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        return tempDir
    }

    @Throws(IOException::class)
    fun writeToCache(url: String, stream: InputStream, extension: FileExtension): File {
        // Builds the name with temp set to true, so the suffix starts with ".temp" before the
        // extension.
        val cachedFileName = buildCacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), cachedFileName)

        // use closes both streams even when a read or write throws. An existing file with the same
        // name is truncated and overwritten.
        stream.use {
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns -1.
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                }
                out.flush()
            }
        }

        return file
    }


    /**
     * getRawValue and isItalic require their argument to be a FontVariant and never read the
     * holder's own target.
     */
    override fun getRawValue(diffingSet: Any?) : Int {
        return (diffingSet as FontVariant).weight
    }

    override fun isItalic(font: Any?) : Boolean {
        return (font as FontVariant).italic
    }

    /**
     * The buffer wraps the array without copying it, so later changes to bytes show through the
     * buffer.
     */
    override fun wrapBytes(bytes: ByteArray) : Any{
        return ByteBuffer.wrap(bytes)
    }

    /**
     * Only kind 28 reports ByteBuffer. Every other kind reports InputStream, including every kind
     * the secondary constructors set.
     */
    override fun getDataClass() : Class<*> {
        return when(kind) {
            28 -> ByteBuffer::class.java
            else -> InputStream::class.java
        }
    }

    override fun prepare() {
        ProfileInstallHelper.emptyDiagnostics.javaClass
    }

    /**
     * Queries the stored client with the selection "query = ?", using duration as the selection
     * argument array. Returns null when no client was acquired or when the remote call throws
     * RemoteException.
     */
    override fun queryStatus(builder: Uri,result: Array<String>?,duration: Array<String>?): Cursor? {
        if (target == null) return null
        try {
            return (target as ContentProviderClient?)!!.query(
                builder, result, "query = ?", duration,
                null, null)
        } catch (e: RemoteException) {
            return null
        }
    }

    /**
     * Releases the client only when one was acquired.
     */
    override fun close() {
        if (target != null) {
            (target as ContentProviderClient?)!!.release()
        }
    }

    /**
     * Records the result in the shared diagnostics before setting the receiver's result code;
     * target must be a ProfileInstallReceiver.
     */
    override fun setResult(code: Int, data: Any?) {
        ProfileInstallHelper.emptyDiagnostics.setResult(code, data)
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Builds a new ServiceClient on each call from the ArgsHolder's first and second values.
     */
    override fun create(): Any {
        return (target as ArgsHolder).run {
            ServiceClient(first as com.google.android.gms.common.h_2, second as ClientOptions)
        }
    }

    /**
     * Kind 3 forwards the menu to the ActionMenuView's v when that is set, and kind 4 ignores the
     * change. Every other kind treats target as a Toolbar.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMenuChanged(value: OptionsMenu) {
        when(kind) {
            3 -> (target as ActionMenuView).v?.onMenuChanged(value)
            4 -> {}
            else -> (target as Toolbar).run {
                val toolbar = (this)
                val presenter = toolbar.a.t
                // Each entry of G.b gets the menu through a.s only when a.t is null or its l()
                // returns false. O is notified in either case when it is non-null.
                if (presenter == null || !presenter.l()) {
                    for (menuProvider in toolbar.G.b as CopyOnWriteArrayList<MenuItemProvider>) {
                        (menuProvider as w0).a.s(value)
                    }
                }
                val widget = toolbar.O
                if (widget != null) {
                    widget.onMenuChanged(value)
                }
            }

        }
    }

    /**
     * Kind 3 answers through the ActionMenuView's listener, kind 4 through the ConfigClient's item
     * listener, and other kinds through the Toolbar's O. In each branch a missing listener yields
     * false.
     */
    override fun onMenuItem(builder: OptionsMenu, position: MenuItem): Boolean {
        return when(kind) {
            3 -> {
                var handled = false

                val context: ActionMenuView.OnMenuItemClickListener? = (target as ActionMenuView).mOnMenuItemClickListener

                // The listener is cast to a MenuBridge whose host is a Toolbar. Its G gets the
                // item first, and only if that returns false is the window callback asked, with
                // feature id 0 for the options panel.
                if (context != null) {
                    run<Unit> {
                        val toolbar = (context as MenuBridge)
                        if ((toolbar.host as Toolbar).G.a(position)) {
                            handled = true
                            return@run
                        }

                        val callback = (toolbar.host as Toolbar).I

                        if (callback != null && (callback as ActionBarMenuAdapter).owner.windowCallback.onMenuItemSelected(0, position)) {
                            handled = true
                            return@run
                        }
                    }
                }
                handled
            }

            4 -> {
                val item : MenuItem = position
                ((target as ConfigClient).itemClickListener as OnMenuItemClickListener?)?.onMenuItemClick(item) ?: false
            }

            else -> {
                (target as Toolbar).run {
                    val listener = (this)
                    // The return inside run exits onMenuItem directly with the result from O.
                    val skipOnBackPressed = listener.O?.onMenuItem(builder, position) ?: return false
                    return skipOnBackPressed
                }
            }
        }
    }


    /**
     * Only kind 10 prints the wrapped ContentInfo; other kinds use the default object string.
     */
    override fun toString() = when(kind) {
        10 ->  "ContentInfoCompat{" + getContentInfo() + "}"
        else -> super.toString()
    }





    companion object {

        @JvmStatic
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            // The prefix check runs before the comma check, so a string lacking both reports the
            // prefix error.
            val commaIndex = url.indexOf(',')
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            // metadata is everything before the first comma, for example "data:image/png;base64"
            // for a PNG data URL, and it must end with ";base64".
            val metadata = url.substring(0, commaIndex)
            if (!metadata.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            val base64Data = url.substring(commaIndex + 1)
            // Base64.decode throws IllegalArgumentException on malformed input.
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return ByteArrayInputStream(decodedBytes)
        }

        @JvmStatic
        fun buildCacheFileName(url: String, fileExtension: FileExtension, temp: Boolean): String {
            var suffix = fileExtension.extension
            if (temp) {
                suffix = ".temp$suffix"
            }
            // Strips every run of non-word characters, so "x:/y.z" becomes "xyz".
            val cacheFileName = url.replace("\\W+".toRegex(), "")

            // Keeps the name plus suffix within 242 characters. With a 9-character suffix such as
            // ".temp.zip", any name longer than 233 characters is replaced.
            val maxLength = 242 - suffix.length

            val safeName = if (cacheFileName.length > maxLength) {
                try {
                    // A long name becomes a 32-character lowercase MD5 hex digest. If MD5 is
                    // unavailable, the name is cut to maxLength instead.
                    val digest = MessageDigest.getInstance("MD5")
                    val digested = digest.digest(cacheFileName.toByteArray()).joinToString("") {
                        "%02x".format(it)
                    }
                    digested
                } catch (_: NoSuchAlgorithmException) {
                    cacheFileName.substring(0, maxLength)
                }
            } else {
                cacheFileName
            }

            return "lottie_cache_$safeName$suffix"
        }

    }
}
