package app.io2

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Entries kept in files of the app's storage, one file per key, under [directory]/disk_cache. Keys
 * are 1 to 120 of a-z, 0-9, '_' and '-'; any other key is refused with IllegalArgumentException.
 * An edit writes a file of its own and replaces the entry only when committed.
 */
class DiskCache(directory: File) {
    private val folder = File(directory, "disk_cache")

    /** What get and edit hand back: value is null when there is nothing, and get() then throws. */
    class Entry<T>(val value: T?) {
        fun get(): T = value ?: throw IllegalStateException("The entry holds no value")
    }

    /** One write of an entry: write, then commit (or abort); release drops an unfinished write. */
    class Editor internal constructor(private val target: File, private val temp: File) {
        private val out = FileOutputStream(temp)

        /** True once committed, aborted or released. */
        var done = false
            private set

        fun write(bytes: ByteArray) = out.write(bytes)

        /** Replaces the entry with what was written; false when the file can't be put in place. */
        @Synchronized
        fun commit(): Boolean {
            out.close()
            done = true
            target.delete()
            return temp.renameTo(target)
        }

        @Synchronized
        fun abort() {
            out.close()
            temp.delete()
            done = true
        }

        fun release() = abort()
    }

    /** The entry of [key] to read, or an empty one when there is none. */
    fun get(key: String): Entry<InputStream> {
        val file = fileOf(key)
        return Entry(if (file.isFile) FileInput(file) else null)
    }

    fun edit(key: String): Entry<Editor> {
        val target = fileOf(key)
        folder.mkdirs()
        return Entry(Editor(target, File.createTempFile("$key-edit", ".tmp", folder)))
    }

    private fun fileOf(key: String): File {
        require(KEY.matches(key)) { "Invalid cache key: $key" }
        return File(folder, key)
    }

    private companion object {
        val KEY = Regex("[a-z0-9_-]{1,120}")
    }
}
