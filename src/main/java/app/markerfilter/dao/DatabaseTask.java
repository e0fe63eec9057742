/*
 * Bundles several unrelated background jobs behind one Callable, picked by taskType: Room reads of
 * the marker filter config row and of RalriVio rows with their schedules, an ads user-agent lookup
 * and WebView settings setup, ads signal collection, measurement consent and app-data lookups, and
 * config-loader report cleanup. call() dispatches on taskType, and type 10 and any unlisted type
 * are routed to executeTask(), which returns a ListenableFuture instead of a plain value. owner
 * and argument are cast differently in each case, so the pair given to the constructor must match
 * the chosen type or a ClassCastException follows. For types 0 and 1 the argument query is
 * released only in finalize(), not at the end of call().
 */
package app.markerfilter.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.ok_2;
import com.google.android.gms.internal.measurement.jb_2;

import adsconfig.AdFlags;
import adsutil.AdLogger;
import adsutil.ScreenHelper;
import adsutil.ScreenState;
import app.card.ui.ErrorPair;
import app.card.ui.TaggedHolder;
import app.db.ext.AppUtilsKt;
import app.entity.ChronoMetaEntity;
import app.entity.RalriVioEntity;
import app.entity.RalriVioWithSchedule;
import app.process.Diagnostics;
import async.Futures;
import async.ListenableFuture;
import checks.Checks;
import collection.LongArrayMap;
import files.ConfigClient;
import files.FileStore;
import measurement.AppInfo;
import measurement.ConfigStore;
import measurement.ConsentBundle;
import measurement.ConsentDetails;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.DmaConsent;
import measurement.MeasurementBinder;
import measurement.MeasurementDatabase;
import measurement.MeasurementManager;
import measurement.MeasurementUtils;
import measurement.UserProperty;
import androidx.room.RoomDatabase;
import roomdb.RoomSqlQuery;
import settings.SettingsData;
import signals.ClickSignalSource;
import signals.SignalCollector;
import app.compose.ComposeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ui.ConfigLoader;
import ui.DataCollectionState;
import ui.ReportFileFilter;
import ui.SessionState;

public final class DatabaseTask implements Callable {
    // Selects which of the bundled tasks call() runs.
    public final int taskType;
    /**
     * Object the work runs against for most types (a DAO, Context, binder, manager or loader
     * holder); for type 2 it is the fallback Context whose prefs and WebSettings are used.
     */
    public final Object owner;
    /**
     * Per-task input: the Room query for types 0 and 1, released by finalize(); otherwise a
     * Context, WebSettings, id, Runnable or Boolean, depending on taskType.
     */
    public final Object argument;

    /**
     * Takes type, owner, argument in that order; the other constructor takes argument first and
     * type last, so check which one a caller uses.
     */
    public DatabaseTask(int i7, Object obj, Object obj2) {
        this.taskType = i7;
        this.owner = obj;
        this.argument = obj2;
    }

    /**
     * Type 10 either opens data collection or wipes pending reports, depending on the Boolean
     * argument; every other type resolves the owner SessionState against the argument
     * SettingsData.
     */
    public final ListenableFuture executeTask() {
        Object obj = this.owner;
        Object obj2 = this.argument;
        switch (this.taskType) {
            case 10:
                Diagnostics diagnostics = Diagnostics.instance;
                // True argument: record state 3, complete the enabled signal so waiters on it can
                // proceed, then chain the next step onto the primary future on the loader's
                // executor.
                if (((Boolean) obj2).booleanValue()) {
                    diagnostics.log(3);
                    TaggedHolder taggedHolder = (TaggedHolder) obj;
                    DataCollectionState dataCollection = ((ConfigLoader) taggedHolder.secondary).dataCollection;
                    if (!((Boolean) obj2).booleanValue()) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    dataCollection.enabledSignal.complete(null);
                    Executor executor = (Executor) ((ConfigLoader) taggedHolder.secondary).executors.value;
                    return ((ListenableFuture) taggedHolder.primary).continueWith(executor, new ErrorPair(this, executor, 28));
                }
                // False argument: record state 2 and delete stored reports instead of sending
                // them.
                diagnostics.log(2);
                TaggedHolder taggedHolder2 = (TaggedHolder) obj;
                ConfigLoader configLoader2 = (ConfigLoader) taggedHolder2.secondary;
                ReportFileFilter fileFilter = ConfigLoader.FILE_FILTER;
                // Only files in filesRoot accepted by FILE_FILTER are removed here, while the
                // three report-store directories below are emptied with no filter.
                for (File file : (List<File>) ConfigClient.toList(((File) configLoader2.filesRoot.value).listFiles(fileFilter))) {
                    file.delete();
                }
                FileStore fileStore = (FileStore) ((ConfigLoader) taggedHolder2.secondary).reportStore.value;
                ConfigClient configClient = fileStore.client;
                File file2 = (File) configClient.primaryDir;
                FileStore.deleteAll(ConfigClient.toList(file2.listFiles()));
                FileStore.deleteAll(ConfigClient.toList(((File) configClient.secondaryDir).listFiles()));
                FileStore.deleteAll(ConfigClient.toList(((File) configClient.tertiaryDir).listFiles()));
                ((ConfigLoader) taggedHolder2.secondary).cleanupSignal.complete(null);
                // An already-completed future, since all of this branch's work ran synchronously.
                return Futures.completed(null);
            default:
                return SessionState.resolve((SessionState) obj, (SettingsData) obj2);
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Types not listed below fall through to executeTask(), which resolves a SessionState.
        switch (this.taskType) {
            case 0:
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                Cursor cursor = ComposeUtils.query(((MarkerFilterConfigDao) this.owner).database, roomSqlQuery, false);
                try {
                    int columnIndexOrThrow = AppUtilsKt.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isBusEnabled");
                    int columnIndexOrThrow3 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isTrainEnabled");
                    int columnIndexOrThrow4 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isMetroEnabled");
                    int columnIndexOrThrow5 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isRalriVioEnabled");
                    int columnIndexOrThrow6 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isShuttleEnabled");
                    int columnIndexOrThrow7 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isREMEnabled");
                    int columnIndexOrThrow8 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isBixiEnabled");
                    int columnIndexOrThrow9 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isMeltarioStationEnabled");
                    int columnIndexOrThrow10 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isFlexEnabled");
                    ChronoMetaEntity chronoMetaEntity = null;
                    // Only the first row is read; an empty result gives null, and each flag column
                    // maps 0 to false and any other integer to true.
                    if (cursor.moveToFirst()) {
                        chronoMetaEntity = new ChronoMetaEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2) != 0, cursor.getInt(columnIndexOrThrow3) != 0, cursor.getInt(columnIndexOrThrow4) != 0, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.getInt(columnIndexOrThrow9) != 0, cursor.getInt(columnIndexOrThrow10) != 0);
                    }
                    return chronoMetaEntity;
                } finally {
                    // The cursor is closed here, but the query object stays alive until finalize()
                    // releases it.
                    cursor.close();
                }
            case 1:
                RoomSqlQuery roomSqlQuery2 = (RoomSqlQuery) this.argument;
                RalriVioScheduleDao ralriVioScheduleDao = (RalriVioScheduleDao) this.owner;
                RoomDatabase database = ralriVioScheduleDao.database;
                // Both cursor passes and the loadSchedules lookup run inside one transaction, so
                // they see the same data.
                database.beginTransaction();
                try {
                    Cursor cursor2 = ComposeUtils.query(ralriVioScheduleDao.database, roomSqlQuery2, true);
                    try {
                        int columnIndexOrThrow11 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "id");
                        int columnIndexOrThrow12 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "district");
                        int columnIndexOrThrow13 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "postalCode");
                        int columnIndexOrThrow14 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "complement");
                        int columnIndexOrThrow15 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "streetDirection");
                        int columnIndexOrThrow16 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "operator");
                        int columnIndexOrThrow17 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "latitude");
                        int columnIndexOrThrow18 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "longitude");
                        int columnIndexOrThrow19 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "city");
                        int columnIndexOrThrow20 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "civicNumber");
                        int columnIndexOrThrow21 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "name");
                        int columnIndexOrThrow22 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "streetName");
                        int columnIndexOrThrow23 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "type");
                        int columnIndexOrThrow24 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "phoneNumber");
                        int columnIndexOrThrow25 = AppUtilsKt.getColumnIndexOrThrow(cursor2, "streetType");
                        LongArrayMap longArrayMap = new LongArrayMap();
                        // First pass: one empty list per distinct id. Rows with ids 5, 5, 7 give
                        // keys 5 and 7, and both rows with id 5 later share the same list object.
                        while (cursor2.moveToNext()) {
                            long id = cursor2.getLong(columnIndexOrThrow11);
                            if (longArrayMap.indexOfKey(id) < 0) {
                                longArrayMap.put(id, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second loop's first moveToNext
                        // lands on row 0; without it that loop would start past the end.
                        cursor2.moveToPosition(-1);
                        // Fills the per-id lists in place; it must run before the second pass
                        // reads them back out of the map.
                        ralriVioScheduleDao.loadSchedules(longArrayMap);
                        int count = cursor2.getCount();
                        ArrayList arrayList = new ArrayList(count);
                        // Second pass builds one entity per cursor row, mapping SQL NULL to Java
                        // null for every text and coordinate column.
                        for (int row = 0; row < count; row++) {
                            cursor2.moveToNext();
                            long rowId = cursor2.getLong(columnIndexOrThrow11);
                            arrayList.add(new RalriVioWithSchedule(new RalriVioEntity(rowId, cursor2.isNull(columnIndexOrThrow12) ? null : cursor2.getString(columnIndexOrThrow12), cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13), cursor2.isNull(columnIndexOrThrow14) ? null : cursor2.getString(columnIndexOrThrow14), cursor2.isNull(columnIndexOrThrow15) ? null : cursor2.getString(columnIndexOrThrow15), cursor2.isNull(columnIndexOrThrow16) ? null : cursor2.getString(columnIndexOrThrow16), cursor2.isNull(columnIndexOrThrow17) ? null : Double.valueOf(cursor2.getDouble(columnIndexOrThrow17)), cursor2.isNull(columnIndexOrThrow18) ? null : Double.valueOf(cursor2.getDouble(columnIndexOrThrow18)), cursor2.isNull(columnIndexOrThrow19) ? null : cursor2.getString(columnIndexOrThrow19), cursor2.isNull(columnIndexOrThrow20) ? null : cursor2.getString(columnIndexOrThrow20), cursor2.isNull(columnIndexOrThrow21) ? null : cursor2.getString(columnIndexOrThrow21), cursor2.isNull(columnIndexOrThrow22) ? null : cursor2.getString(columnIndexOrThrow22), cursor2.isNull(columnIndexOrThrow23) ? null : cursor2.getString(columnIndexOrThrow23), cursor2.isNull(columnIndexOrThrow24) ? null : cursor2.getString(columnIndexOrThrow24), cursor2.isNull(columnIndexOrThrow25) ? null : cursor2.getString(columnIndexOrThrow25)), (ArrayList) longArrayMap.get(cursor2.getLong(columnIndexOrThrow11))));
                        }
                        // Marked successful only after every row is built; an exception skips
                        // this, and endTransaction then rolls back.
                        ralriVioScheduleDao.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor2.close();
                    }
                } finally {
                    // Runs after the inner finally, so the cursor is closed before the transaction
                    // ends.
                    database.endTransaction();
                }
            case 2:
                Context context = (Context) this.argument;
                Context context2 = (Context) this.owner;
                SharedPreferences sharedPreferences;
                boolean shouldPersist = false;
                // A non-null argument Context is only read, never written; only the owner's own
                // cache gets a fetched value persisted.
                if (context != null) {
                    AdLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    shouldPersist = true;
                }
                String userAgent = sharedPreferences.getString("user_agent", "");
                // An absent key returns the empty default, so both a missing and an empty stored
                // value trigger the WebSettings lookup, which always uses the owner Context.
                if (TextUtils.isEmpty(userAgent)) {
                    AdLogger.log("Reading user agent from WebSettings");
                    userAgent = WebSettings.getDefaultUserAgent(context2);
                    if (shouldPersist) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply();
                        AdLogger.log("Persisting user agent.");
                    }
                }
                return userAgent;
            case 3:
                ScreenHelper helper = ScreenState.helper;
                // The ads database file is placed under the owner Context's standard database
                // directory.
                String absolutePath = ((Context) this.owner).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.argument;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is pinned to 100 percent only when this flag is set; otherwise the
                // current setting is left alone.
                if (((Boolean) AdFlags.instance.store.get(ok_2.A0)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                // The result carries no data; TRUE only signals that configuration finished.
                return Boolean.TRUE;
            case 4:
                return ((ClickSignalSource) this.argument).getClickSignals((String) this.owner);
            case 5:
                SignalCollector signalCollector = (SignalCollector) this.argument;
                c20 params = (c20) this.owner;
                // Passes the four fields of the owner params object straight to the collector,
                // together with the collector's own source.
                return signalCollector.collectSignals(signalCollector.source, params.a, params.b, params.c, params.d);
            case 6:
                MeasurementBinder binder = (MeasurementBinder) this.owner;
                // The manager must be initialized and this must run on its worker thread before
                // any store is read; checkOnWorkerThread enforces the thread.
                binder.manager.ensureInitialized();
                String appId = ((AppInfo) this.argument).appId;
                MeasurementManager manager = binder.manager;
                manager.worker().checkOnWorkerThread();
                manager.checkInitialized();
                jb_2.a();
                ConfigStore configStore = manager.configStore;
                MeasurementManager.checkRegistered(configStore);
                Bundle bundle = null;
                // An app id with no config leaves bundle null, so the result wraps null rather
                // than an empty Bundle.
                if (configStore.getConfig(appId) != null) {
                    bundle = new Bundle();
                    ConsentState consentState = manager.getConsent(appId);
                    Bundle bundle1 = new Bundle();
                    Iterator it = consentState.states.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Boolean bool = (Boolean) entry.getValue();
                        // Consent types with a null state are left out rather than written as
                        // denied.
                        if (bool != null) {
                            bundle1.putString(((ConsentType) entry.getKey()).key, bool.booleanValue() ? "granted" : "denied");
                        }
                    }
                    bundle.putAll(bundle1);
                    DmaConsent dmaConsent = manager.buildDmaConsent(appId, manager.getConsentSettings(appId), consentState, new ConsentDetails());
                    Bundle bundle2 = new Bundle();
                    for (Map.Entry entry2 : (Set<Map.Entry>) dmaConsent.consents.entrySet()) {
                        Boolean bool2 = (Boolean) entry2.getValue();
                        if (bool2 != null) {
                            bundle2.putString(((ConsentType) entry2.getKey()).key, bool2.booleanValue() ? "granted" : "denied");
                        }
                    }
                    Boolean bool3 = dmaConsent.isDmaRegion;
                    if (bool3 != null) {
                        bundle2.putString("is_dma_region", bool3.toString());
                    }
                    String str4 = dmaConsent.cpsDisplay;
                    if (str4 != null) {
                        bundle2.putString("cps_display_str", str4);
                    }
                    // Added after the stored consent states, so any key present in both ends up
                    // with the DMA value.
                    bundle.putAll(bundle2);
                    MeasurementUtils utils = manager.utils;
                    MeasurementManager.checkRegistered(utils);
                    // Starts as denied and stays that way for restricted apps.
                    String str5 = "denied";
                    if (!utils.isRestricted(appId)) {
                        MeasurementDatabase measurementDb = manager.database;
                        MeasurementManager.checkRegistered(measurementDb);
                        UserProperty userProperty = measurementDb.getUserProperty(appId, "_npa");
                        if (userProperty != null) {
                            Long l6 = 1L;
                            // An _npa value of 1 keeps denied, and any other value grants; for
                            // example 0 gives granted. With no _npa property, the configured
                            // AD_PERSONALIZATION consent decides.
                            if (!userProperty.value.equals(l6)) {
                                str5 = "granted";
                            }
                        } else if (configStore.isConsentGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                            str5 = "granted";
                        }
                    }
                    bundle.putString("ad_personalization", str5);
                }
                return new ConsentBundle(bundle);
            case 7:
                MeasurementBinder binder2 = (MeasurementBinder) this.owner;
                binder2.manager.ensureInitialized();
                MeasurementDatabase measurementDb2 = binder2.manager.database;
                MeasurementManager.checkRegistered(measurementDb2);
                return measurementDb2.getAppData((String) this.argument);
            case 8:
                MeasurementManager manager2 = (MeasurementManager) this.owner;
                AppInfo appInfo = (AppInfo) this.argument;
                String appId2 = appInfo.appId;
                Checks.notEmpty(appId2);
                ConsentState consentState2 = manager2.getConsent(appId2);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent and the consent string carried in AppInfo must grant
                // analytics storage; if either denies it, null is returned.
                if (consentState2.isGranted(analyticsStorage) && ConsentState.parse(100, appInfo.consentString).isGranted(analyticsStorage)) {
                    return manager2.ensureApp(appInfo).getAppInstanceId();
                }
                manager2.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            // Type 9 runs the argument Runnable on the calling thread and returns null; type 11
            // applies the argument string to the owner ConfigLoader with FALSE.
            case 9:
                switch (this.taskType) {
                    case 9:
                        ((Runnable) this.argument).run();
                        return null;
                    default:
                        ConfigLoader.applyValue((ConfigLoader) this.owner, (String) this.argument, Boolean.FALSE);
                        return null;
                }
            // Type 10 hands back a ListenableFuture rather than a computed value.
            case 10:
                return executeTask();
            case 11:
                switch (this.taskType) {
                    case 9:
                        ((Runnable) this.argument).run();
                        return null;
                    default:
                        ConfigLoader.applyValue((ConfigLoader) this.owner, (String) this.argument, Boolean.FALSE);
                        return null;
                }
            default:
                return executeTask();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Types 0 and 1 own their query and release it here when the task is collected; other
        // types defer to Object.finalize().
        int i7 = this.taskType;
        Object obj = this.argument;
        switch (i7) {
            case 0:
                ((RoomSqlQuery) obj).release();
                return;
            case 1:
                ((RoomSqlQuery) obj).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Fills the same fields as the first constructor, but takes the argument first, the owner
     * second and the type last.
     */
    public DatabaseTask(Object obj2, Object obj, int i7) {
        this.taskType = i7;
        this.argument = obj2;
        this.owner = obj;
    }
}
