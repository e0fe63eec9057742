/*
 * Serves resource loads for one EngineKey by checking the weakly held active resources first, then
 * the memory cache, and only on a miss joining or starting an EngineJob paired with a pooled
 * DecodeJob. A memory-cache hit is taken out of the cache and moved into the active set. When a
 * resource is released, onResourceReleased moves it back to the memory cache or recycles it. Jobs
 * are tracked in two maps keyed by EngineKey, one for cache-only loads and one for the rest, and
 * onEngineJobComplete removes a finished job and activates its result. The active set, the job
 * factory and the memory cache all hold this engine as listener, so their callbacks arrive here.
 */
package app.engine;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.engine.Engine.EngineJobFactory;

import app.cache.DiskCacheProvider;
import app.cache.MemoryCacheProvider;
import app.cache.ResourceListener;
import app.continuation.TaggedHolder;
import app.decode.RecycledPool;
import app.executor.DelegatingExecutorService;
import app.load.DataSource;
import app.load.Key;
import app.load.Options;
import app.pool.Pool;
import app.request.ResourceCallback;
import app.request.ResourceEncoder;
import app.util.LogTime;
import app.util.LruCache;
import app.util.LruEntry;
import com.bumptech.glide.util.Preconditions;
import app.util.ResourceSource;

import com.bumptech.glide.load.engine.Engine.LazyDiskCacheProvider;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class Engine implements EngineJobListener, ResourceListener, EngineResourceListener {
    /**
     * True when the "Engine" tag is loggable at VERBOSE level (2); the timing blocks in this class
     * run only then.
     */
    public static final boolean logEnabled = Log.isLoggable("Engine", 2);

    public final EngineKeyFactory keyFactory;
    public final ActiveResources activeResources;
    public final Jobs jobs;

    public final MemoryCacheProvider memoryCache;

    public final EngineJobFactory engineJobFactory;
    public final RecycledPool decodeJobFactory;
    public final ResourceRecycler resourceReleaser;

    /**
     * Wires this engine in as listener of the active set, the job factory and the memory cache.
     * The disk cache provider reaches the decode job pool only through a LazyDiskCacheProvider
     * wrapper.
     */
    public Engine(
        MemoryCacheProvider cache,
        DiskCacheProvider diskCacheProvider,
        DelegatingExecutorService diskCacheExecutor,
        DelegatingExecutorService sourceExecutor,
        DelegatingExecutorService sourceUnlimitedExecutor,
        DelegatingExecutorService animationExecutor) {
      LazyDiskCacheProvider diskCacheWrapper = new LazyDiskCacheProvider(diskCacheProvider);

      this.memoryCache = cache;
      activeResources = new ActiveResources();

      // Assigned while holding both the engine's and the active set's monitors, so threads that
      // later synchronize on either see the listener.
      synchronized (this) {
        synchronized (activeResources) {
          activeResources.listener = this;
        }
      }

      keyFactory = new EngineKeyFactory();
      jobs = new Jobs();
      // This engine is passed in both listener slots of the job factory.
      engineJobFactory = new EngineJobFactory(
              diskCacheExecutor,
              sourceExecutor,
              sourceUnlimitedExecutor,
              animationExecutor,
              this,
              this);
      decodeJobFactory = new RecycledPool(diskCacheWrapper);
      resourceReleaser = new ResourceRecycler();

      // Set last, so callbacks from the cache find every engine field already assigned.
      cache.listener = this;
    }

    /**
     * Accepts only an EngineResource, which it releases. Any other Resource, and null (instanceof
     * is false), raises IllegalArgumentException.
     */
    public static void release(Resource resource) {
      if (resource instanceof EngineResource) {
        ((EngineResource) resource).release();
      } else {
        throw new IllegalArgumentException("Cannot release anything but an EngineResource");
      }
    }

    /**
     * Returns null when an active or cached resource served the request, after calling the
     * callback with MEMORY_CACHE. Otherwise returns the TaggedHolder that startNewJob gives for
     * the joined or new job.
     */
    public final TaggedHolder load(
            com.bumptech.glide.GlideContext glideContext,
            Object model,
            Key signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            com.bumptech.glide.Priority priority,
            DiskCacheStrategy diskCacheStrategy,
            ResourceSource transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            ResourceEncoder callback,
            Executor callbackExecutor) {
      // startTime stays 0 when logging is off and is only passed on for the timing blocks.
      long startTime;
      if (logEnabled) {
        int multiplier = LogTime.multiplier;
        startTime = SystemClock.elapsedRealtimeNanos();
      } else {
        startTime = 0L;
      }

      // Built from every attribute of the request; it is the lookup key for the active set, the
      // memory cache and both job maps.
      EngineKey key =
              new EngineKey(
                      model,
                      signature,
                      width,
                      height,
                      transformations,
                      resourceClass,
                      transcodeClass,
                      options);

      EngineResource active;
      // Lookup and job start share the engine lock, which onEngineJobComplete also takes, so two
      // concurrent loads of one key cannot both start a job: the second finds the first in the job
      // map.
      synchronized (this) {
        active = loadFromActiveOrCache(key, isMemoryCacheable, startTime);

        // The callback is only invoked after leaving the lock.
        if (active == null) {
          return startNewJob(
                  glideContext,
                  model,
                  signature,
                  width,
                  height,
                  resourceClass,
                  transcodeClass,
                  priority,
                  diskCacheStrategy,
                  transformations,
                  isTransformationRequired,
                  isScaleOnlyOrNoTransform,
                  options,
                  isMemoryCacheable,
                  useUnlimitedSourceExecutorPool,
                  useAnimationPool,
                  onlyRetrieveFromCache,
                  callback,
                  callbackExecutor,
                  key,
                  startTime);
        }
      }

      ((ResourceCallback) callback).onResourceReady(active, DataSource.MEMORY_CACHE, false);
      // A memory hit has no job, so no handle is returned.
      return null;
    }

    /**
     * Removes the key's entry from the LRU cache and subtracts its size; for example, an entry of
     * size 4096 with currentSize 10000 leaves 5904. A hit therefore leaves the cache and lives
     * only in the active set. A value that is not already an EngineResource is wrapped in a new
     * one tied to this key and engine. The result is acquired before activation, and a miss
     * returns null.
     */
    public final EngineResource loadFromCache(Key key) {
      LruCache lruCache = memoryCache;
      EngineResource result;
      Object value;
      synchronized (lruCache) {
        LruEntry entry = (LruEntry) lruCache.entries.remove(key);
        result = null;
        if (entry == null) {
          value = null;
        } else {
          lruCache.currentSize -= (long) entry.size;
          value = entry.value;
        }
      }
      Resource cached = (Resource) value;
      if (cached != null) {
        if (cached instanceof EngineResource) {
          result = (EngineResource) cached;
        } else {
          result = new EngineResource(cached, true, true, key, this);
        }
      }
      if (result != null) {
        result.acquire();
        activeResources.activate(key, result);
      }
      return result;
    }

    /**
     * Returns null at once for loads that are not memory-cacheable, so they always go to a job. A
     * weak reference whose resource has been collected is cleaned up and treated as a miss, and
     * the code then falls through to loadFromCache.
     */
    public final EngineResource loadFromActiveOrCache(
            EngineKey key, boolean isMemoryCacheable, long startTime) {
      if (!isMemoryCacheable) {
        return null;
      }
      ActiveResources resources = activeResources;
      EngineResource active;
      synchronized (resources) {
        ResourceWeakReference reference = (ResourceWeakReference) resources.activeEngineResources.get(key);
        if (reference == null) {
          active = null;
        } else {
          active = (EngineResource) reference.get();
          if (active == null) {
            resources.cleanupActiveReference(reference);
          }
        }
      }
      // The hit is acquired for this caller before it is returned; the caller's later release
      // balances it.
      if (active != null) {
        active.acquire();
      }
      if (active != null) {
        if (logEnabled) {
          int multiplier = LogTime.multiplier;
          SystemClock.elapsedRealtimeNanos();
          Objects.toString(key);
        }
        return active;
      }

      EngineResource cached = loadFromCache(key);
      if (cached != null) {
        if (logEnabled) {
          int multiplier = LogTime.multiplier;
          SystemClock.elapsedRealtimeNanos();
          Objects.toString(key);
        }
        return cached;
      }

      return null;
    }

    /**
     * Runs under the engine lock, like the lookup in load. Only non-null cacheable results enter
     * the active set. The job is removed from the map matching its onlyRetrieveFromCache flag, and
     * only if that map still holds this very job, so another job under the same key stays
     * registered.
     */
    public final synchronized void onEngineJobComplete(
            EngineJob engineJob, Key key, EngineResource resource) {
      if (resource != null && resource.isCacheable) {
        activeResources.activate(key, resource);
      }

      Jobs jobs1 = jobs;
      Map jobMap;
      if (engineJob.onlyRetrieveFromCache) {
        jobMap = jobs1.onlyCache;
      } else {
        jobMap = jobs1.jobs;
      }
      if (engineJob.equals(jobMap.get(key))) {
        jobMap.remove(key);
      }
    }

    /**
     * The weak reference is removed and cleared so the active set forgets the key. Then a
     * cacheable resource goes back to the memory cache and any other is recycled. Removing it
     * before the put keeps the resource in only one of the two stores.
     */
    public final void onResourceReleased(Key cacheKey, EngineResource resource) {
      ActiveResources resources = activeResources;
      synchronized (resources) {
        ResourceWeakReference reference = (ResourceWeakReference) resources.activeEngineResources.remove(cacheKey);
        if (reference != null) {
          reference.resource = null;
          reference.clear();
        }
      }
      if (resource.isCacheable) {
        memoryCache.put(cacheKey, resource);
      } else {
        resourceReleaser.recycle(resource, false);
      }
    }

    /**
     * Called from load with the engine lock held. If the matching map already holds a job for the
     * key, the callback joins that job and no new work starts. Cache-only and normal loads never
     * share a job because they use separate maps.
     */
    public final TaggedHolder startNewJob(
            com.bumptech.glide.GlideContext glideContext,
            Object model,
            Key signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            com.bumptech.glide.Priority priority,
            DiskCacheStrategy diskCacheStrategy,
            ResourceSource transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            ResourceEncoder cb,
            Executor callbackExecutor,
            EngineKey key,
            long startTime) {
      Map jobs1 = onlyRetrieveFromCache ? this.jobs.onlyCache : this.jobs.jobs;

      EngineJob current = (EngineJob) jobs1.get(key);
      if (current != null) {
        current.addCallback(cb, callbackExecutor);

        if (logEnabled) {
          int multiplier = LogTime.multiplier;
          SystemClock.elapsedRealtimeNanos();
          Objects.toString(key);
        }
        return new TaggedHolder(this, cb, current);
      }

      // The pooled EngineJob is configured under its own lock before any thread can reach it
      // through the job map.
      EngineJob engineJob =
              (EngineJob) ((Pool) engineJobFactory.pool).acquire();
      Preconditions.checkNotNull(engineJob);
      synchronized (engineJob) {
        engineJob.key = key;
        engineJob.isMemoryCacheable = isMemoryCacheable;
        engineJob.useUnlimitedSourceExecutorPool = useUnlimitedSourceExecutorPool;
        engineJob.useAnimationPool = useAnimationPool;
        engineJob.onlyRetrieveFromCache = onlyRetrieveFromCache;
      }

      DecodeJob decodeJob =
        (DecodeJob) ((Pool) decodeJobFactory.pool).acquire();
      Preconditions.checkNotNull(decodeJob);
      // Post-increment: if the counter is 7, this job gets order 7 and the counter becomes 8.
      int order = decodeJobFactory.counter++;
      // The helper receives the decode parameters and the job's disk cache provider. The decode
      // job gets the scheduling fields and reports to the engine job as its callback.
      DecodeHelper decodeHelper = decodeJob.helper;
      decodeHelper.glideContext = glideContext;
      decodeHelper.model = model;
      decodeHelper.signature = signature;
      decodeHelper.width = width;
      decodeHelper.height = height;
      decodeHelper.diskCacheStrategy = diskCacheStrategy;
      decodeHelper.resourceClass = resourceClass;
      decodeHelper.diskCacheProvider = decodeJob.diskCacheProvider;
      decodeHelper.transcodeClass = transcodeClass;
      decodeHelper.priority = priority;
      decodeHelper.options = options;
      decodeHelper.transformations = transformations;
      decodeHelper.isTransformationRequired = isTransformationRequired;
      decodeHelper.isScaleOnlyOrNoTransform = isScaleOnlyOrNoTransform;
      decodeJob.glideContext = glideContext;
      decodeJob.signature = signature;
      decodeJob.priority = priority;
      decodeJob.key = key;
      decodeJob.width = width;
      decodeJob.height = height;
      decodeJob.diskCacheStrategy = diskCacheStrategy;
      decodeJob.onlyRetrieveFromCache = onlyRetrieveFromCache;
      decodeJob.options = options;
      decodeJob.callback = engineJob;
      decodeJob.order = order;
      decodeJob.stage =
              RunReason.INITIALIZE;
      decodeJob.model = model;

      // The job enters its map before it starts, so later loads for the same key find and join it.
      Jobs jobs2 = jobs;
      (engineJob.onlyRetrieveFromCache ? jobs2.onlyCache : jobs2.jobs).put(key, engineJob);

      // Registering the callback before start puts it on the job's list before the decode can
      // finish.
      engineJob.addCallback(cb, callbackExecutor);
      engineJob.start(decodeJob);

      if (logEnabled) {
        int multiplier = LogTime.multiplier;
        SystemClock.elapsedRealtimeNanos();
        Objects.toString(key);
      }
      return new TaggedHolder(this, cb, engineJob);
    }
}
