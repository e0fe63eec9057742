/*
 * Builds WorkManager workers from a worker class name and gives each of the two known worker types
 * the injected dependencies it needs. Any other name yields null, which lets WorkManager fall back
 * to its default instantiation.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import analytics2.AnalyticsTracker
import app.dbsync.GtfsDbLoader
import app.dbsync.TrafficDbManager
import logging.AppLogger
import javax.inject.Inject
import quebec.artm.chrono.db.background.GtfsUpdateWorker
import quebec.artm.chrono.db.background.PredictiveDBUpdateWorker

class AppWorkerFactory @Inject constructor(
    private val dbManager: GtfsDbLoader,
    private val trafficDbManager: TrafficDbManager,
    private val analytics: AnalyticsTracker,
    private val crashlytics: AppLogger
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Names are matched against fully qualified Java class names, so moving or renaming a
        // worker class stops it matching here.
        return when (workerClassName) {
            GtfsUpdateWorker::class.java.name -> {
                GtfsUpdateWorker(appContext, workerParameters, dbManager, analytics, crashlytics)
            }
            PredictiveDBUpdateWorker::class.java.name -> {
                // Both workers get the same analytics tracker and logger. Only the database
                // manager differs: the GTFS loader here versus the traffic manager.
                PredictiveDBUpdateWorker(appContext, workerParameters, trafficDbManager, analytics, crashlytics)
            }
            else -> null
        }
    }
}
