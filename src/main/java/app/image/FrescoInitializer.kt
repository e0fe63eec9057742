/*
 * Builds the image pipeline held by the ImagePipelineFactory singleton on first use, and supplies
 * a new ImageControllerBuilder on each get call. The first constructor fills the factory's cached
 * fields in nested order, creating each one only while it is still null, so later constructions
 * skip to reading factory.i. factory.i is assigned last, after factory.l, factory.k, factory.j,
 * factory.h and factory.o are in place. The second constructor does none of this setup.
 */
package app.image

import android.content.Context
import android.os.Build
import com.google.android.gms.internal.ads.a61
import com.facebook.common.internal.Supplier
import java.util.Collections
import com.facebook.imagepipeline.core.ImagePipelineFactory

class FrescoInitializer : Supplier<Any> {

    /**
     * Requires ImagePipelineFactory to be initialized beforehand, otherwise construction throws NullPointerException.
     */
    constructor(context: Context) {
        val factory = ImagePipelineFactory.getInstance()
        // Builds the shared pipeline the first time it is needed
        if (factory.i == null) {
            val sdkInt = Build.VERSION.SDK_INT
            val config = factory.a
            if (sdkInt >= 24) {
                config.m.javaClass
            }
            // This block runs only while factory.l is null; once it is set, only the steps from
            // the set views down to factory.i repeat.
            if (factory.l == null) {
                config.b.applicationContext.contentResolver
                val existing = factory.k
                val settings = config.m
                if (existing == null) {
                    val settingsEntry = settings.a
                    val helper = config.i
                    helper.g()
                    if (factory.h == null) {
                        factory.a()
                        val platformHelper = factory.f()
                        factory.h = c0.k_2(platformHelper)
                    }
                    helper.d(0)
                    factory.c()
                    factory.d()
                    factory.e()
                    factory.g()
                    if (factory.o == null) {
                        val otherHelper = config.i
                        factory.f()
                        otherHelper.a()
                        factory.o = uc.a_2()
                    }
                    settingsEntry.javaClass
                    val created = vc.c_2(0)
                    val appContext = config.b
                    appContext.applicationContext.contentResolver
                    appContext.applicationContext.resources
                    appContext.applicationContext.assets
                    val count = settings.c
                    a61(count, 5)
                    a61(count, 5)
                    // factory.k is assigned only after every step above has returned, so an
                    // exception partway leaves it null and the next construction retries the whole
                    // block.
                    factory.k = created
                }
                settings.javaClass
                // factory.j is checked apart from factory.k, so it is still created when factory.k
                // already existed.
                if (factory.j == null) {
                    factory.j = vc.c_2(0)
                }
                val sequence = vc.c_2(0)
                HashMap<Any, Any>()
                HashMap<Any, Any>()
                HashMap<Any, Any>()
                factory.l = sequence
            }
            // These are read-only views over config.j and config.k, not copies, so later changes
            // to those sets show through them.
            val firstSet = Collections.unmodifiableSet(config.j)
            val secondSet = Collections.unmodifiableSet(config.k)
            val shared = factory.c()
            factory.d()
            factory.e()
            factory.g()
            config.m.b
            // Assigning factory.i last keeps the outer null check true until every earlier step
            // has completed without throwing.
            factory.i = wc.c_2(firstSet, secondSet, shared)
        }
        val pipeline = factory.i
        ImageControllerFactory()
        context.resources
        // The check runs inside a lock on the class object, so among callers that take this lock
        // qc.a_2.a is created at most once.
        synchronized(qc.a_2::class.java) {
            if (qc.a_2.a == null) {
                qc.a_2.a = qc.b_2()
            }
        }
        factory.a()
        gc.c_2.a()
        pipeline.a
    }

    constructor(source: w1.c_2?, state: xa.e0_2) {
        // Without a source, a default one is built and discarded
        if (source == null) {
            t1.z_2.b.javaClass
            val unspecified = t1.z_2.g
            w1.b_2(unspecified)
        }
    }

    /**
     * Nothing is cached, so every caller gets its own builder.
     */
    override fun get(): Any {
        return ImageControllerBuilder()
    }
}
