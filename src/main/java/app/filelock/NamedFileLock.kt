/*
 * Combines an in-process lock, shared through the companion map by every instance with the same
 * name, with an optional OS file lock on "name.lck" in the lock directory. Each acquire must be
 * paired with a release on the same instance, which closes the file channel and then unlocks the
 * in-process lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(
    name: String,
    lockDir: File?,
    val fileLockEnabled: Boolean
) {
    private val lockFile: File? = if (lockDir == null) null else File(lockDir, "$name.lck")
    /**
     * The lookup-or-insert is synchronized because HashMap is not thread-safe; it must be atomic
     * so that two instances never get different locks for one name.
     */
    private val threadLock: Lock = synchronized(locks) {
        locks[name] ?: ReentrantLock().also { locks[name] = it }
    }

    private var channel: FileChannel? = null



    fun acquire(useFileLock: Boolean) {
        threadLock.lock()

        if (useFileLock) {
            try {
                if (lockFile == null) throw IOException("No lock directory was provided.")
                lockFile.parentFile?.mkdirs()
                channel = FileOutputStream(lockFile).channel.apply {
                    try {
                        lock()
                    } catch (e: IOException) {
                        close()
                        throw e
                    }
                }
            } catch (_: IOException) {
                // Without a file lock only the in-process lock is held.
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()
        } catch (_: IOException) {
        }
        threadLock.unlock()
    }

    companion object {
        // In-process locks shared by all instances using the same name.
        private val locks: HashMap<String, Lock> = HashMap()
    }
}
