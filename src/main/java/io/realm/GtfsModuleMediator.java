/*
 * Routes Realm's per-model operations to the generated proxy class of each model in app.data3, and
 * translates between those model types and the table names the schema uses. Each operation tests
 * the incoming class by exact equality, passes the Realm, column info, caches and flags to that
 * model's proxy, and casts the result back to the model type. Table names run both ways through
 * getSimpleClassNameImpl() and getClazzImpl(), and createColumnInfo() looks tables up in the
 * schema by those same names. The only shared state is the static model set, built once at class
 * load, and the per-thread object context that newInstance() fills and clears around each proxy
 * construction.
 */
package io.realm;

import app.data3.Account;
import app.data3.Badge;
import app.data3.Counter;
import app.data3.Event;
import app.data3.Folder;
import app.data3.Image;
import app.data3.Link;
import app.data3.Measurement;
import app.data3.Message2;
import app.data3.Newsletter;
import app.data3.Order;
import app.data3.Playlist;
import app.data3.Quote;
import app.data3.Reminder;
import app.data3.Settings2;
import app.data3.Tally;
import app.data3.Transfer;
import app.data3.Window2;
import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Realm mediator for the 18 model classes listed in MODEL_CLASSES. Each per-class method walks the
 * same list of classes, so adding or removing a model means changing every branch, the static set
 * and the map in getExpectedObjectSchemaInfoMap(). A class that matches no branch ends in the exception built by getMissingProxyClassException(), and an
 * unknown table name ends in the one built by getMissingProxyClassException().
 */
@RealmModule
class GtfsModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Read-only after static init, and getModelClasses() hands out this same instance on every call, so callers
     * cannot add classes to it.
     */
    public static final Set MODEL_CLASSES;

    /**
     * Resolves the model type first, so a managed proxy and a plain unmanaged instance of the same
     * model take the same branch; for example, an app_data3_ImageRealmProxy resolves to Image. The
     * Realm's schema supplies that model's column info, which is cast to the proxy's own column
     * info type. The hashmap and set are passed through untouched for the proxy to use. The
     * boolean reaches only the twelve models that hasPrimaryKeyImpl() accepts, because the other
     * six proxies take no such argument.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm navigationtaskfactory, RealmModel locationprovider, boolean flag, HashMap hashmap, Set set)
    {
        // Holds the model type picked below. Every later branch and the final cast use it, never
        // the runtime class of the argument.
        Class class1;
        Object obj;
        // a managed proxy is a subclass of its model class
        if(locationprovider instanceof io.realm.internal.RealmObjectProxy)
            class1 = locationprovider.getClass().getSuperclass();
        else
            class1 = locationprovider.getClass();
        // Branches compare with equals(), so at most one matches and their order does not change
        // the outcome. A subclass of a model that is not itself a proxy keeps its own class here
        // and falls through to the exception.
        if(class1.equals(app.data3.Reminder.class))
            obj = app_data3_ReminderRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_ReminderRealmProxy.ReminderColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Reminder.class), (Reminder)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Quote.class))
            obj = app_data3_QuoteRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_QuoteRealmProxy.QuoteColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Quote.class), (Quote)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Playlist.class))
            obj = app_data3_PlaylistRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_PlaylistRealmProxy.PlaylistColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Playlist.class), (Playlist)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Message2.class))
            obj = app_data3_Message2RealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_Message2RealmProxy.Message2ColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Message2.class), (Message2)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Newsletter.class))
            obj = app_data3_NewsletterRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_NewsletterRealmProxy.NewsletterColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Newsletter.class), (Newsletter)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Measurement.class))
            obj = app_data3_MeasurementRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_MeasurementRealmProxy.MeasurementColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Measurement.class), (Measurement)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Link.class))
            obj = app_data3_LinkRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_LinkRealmProxy.LinkColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Link.class), (Link)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Image.class))
            obj = app_data3_ImageRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_ImageRealmProxy.ImageColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Image.class), (Image)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Transfer.class))
            obj = app_data3_TransferRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_TransferRealmProxy.TransferColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Transfer.class), (Transfer)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Tally.class))
            obj = app_data3_TallyRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_TallyRealmProxy.TallyColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Tally.class), (Tally)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Order.class))
            obj = app_data3_OrderRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_OrderRealmProxy.OrderColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Order.class), (Order)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Window2.class))
            obj = app_data3_Window2RealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_Window2RealmProxy.Window2ColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Window2.class), (Window2)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Folder.class))
            obj = app_data3_FolderRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_FolderRealmProxy.FolderColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Folder.class), (Folder)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Event.class))
            obj = app_data3_EventRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_EventRealmProxy.EventColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Event.class), (Event)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Settings2.class))
            obj = app_data3_Settings2RealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_Settings2RealmProxy.Settings2ColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Settings2.class), (Settings2)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Counter.class))
            obj = app_data3_CounterRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_CounterRealmProxy.CounterColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Counter.class), (Counter)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Badge.class))
            obj = app_data3_BadgeRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_BadgeRealmProxy.BadgeColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Badge.class), (Badge)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Account.class))
            obj = app_data3_AccountRealmProxy.copyOrUpdate(navigationtaskfactory, (app_data3_AccountRealmProxy.AccountColumnInfo)navigationtaskfactory.getSchema().getColumnInfo(app.data3.Account.class), (Account)locationprovider, flag, hashmap, set);
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
        // cast() checks the returned object against the model type, so a proxy, being a subclass
        // of it, passes.
        return (RealmModel)class1.cast(obj);
    }

    /**
     * Gives each model the column keys for its table in the schema passed in. Fourteen models
     * delegate to their proxy's own createColumnInfo(). Quote, Image, Folder and Counter are built
     * here, each with two columns read from the table named for it.
     */
    @Override
    public final io.realm.internal.ColumnInfo createColumnInfo(Class class1, OsSchemaInfo osschemainfo)
    {
        // Runs before any equals() test on the class, so whatever it rejects never reaches a
        // branch.
        io.realm.internal.RealmProxyMediator.checkClass(class1);
        // Delegating branches let the proxy read its own table from osschemainfo. Only the four
        // inline branches name their table in this method.
        if(class1.equals(app.data3.Reminder.class))
            return app_data3_ReminderRealmProxy.createColumnInfo(osschemainfo);
        // Built inline with two columns, matching the 2 passed to the constructor. The table name
        // looked up must equal what getSimpleClassNameImpl() returns for Quote. Renaming either one without the other
        // breaks the lookup. The same holds for the Image, Folder and Counter branches below.
        if(class1.equals(app.data3.Quote.class))
        {
            OsObjectSchemaInfo osobjectschemainfo = app_data3_QuoteRealmProxy.expectedObjectSchemaInfo;
            // Sized for the two addColumnDetails() calls that follow. The second argument is
            // passed as true in all four inline branches.
            app_data3_QuoteRealmProxy.QuoteColumnInfo quotecolumninfo = new app_data3_QuoteRealmProxy.QuoteColumnInfo(2, true);
            // Looks the table up by name. "StopTypePattern" is also the string getClazzImpl() maps
            // back to Quote.
            OsObjectSchemaInfo osobjectschemainfo1 = osschemainfo.getObjectSchemaInfo("StopTypePattern");
            // Each key returned by addColumnDetails() is kept in a field of the column info
            // object. The field name and the column name passed are the same string.
            quotecolumninfo.idColKey = quotecolumninfo.addColumnDetails("id", "id", osobjectschemainfo1);
            quotecolumninfo.stopTypeListColKey = quotecolumninfo.addColumnDetails("stopTypeList", "stopTypeList", osobjectschemainfo1);
            return quotecolumninfo;
        }
        if(class1.equals(app.data3.Playlist.class))
            return app_data3_PlaylistRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Message2.class))
            return app_data3_Message2RealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Newsletter.class))
            return app_data3_NewsletterRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Measurement.class))
            return app_data3_MeasurementRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Link.class))
            return app_data3_LinkRealmProxy.createColumnInfo(osschemainfo);
        // Two columns, "id" and "polyline", in the table that getSimpleClassNameImpl() names for Image.
        if(class1.equals(app.data3.Image.class))
        {
            OsObjectSchemaInfo osobjectschemainfo2 = app_data3_ImageRealmProxy.expectedObjectSchemaInfo;
            app_data3_ImageRealmProxy.ImageColumnInfo imagecolumninfo = new app_data3_ImageRealmProxy.ImageColumnInfo(2, true);
            // The schema is searched for "Shape", the name getClazzImpl() maps back to Image, and
            // both columns are registered against that table.
            OsObjectSchemaInfo osobjectschemainfo3 = osschemainfo.getObjectSchemaInfo("Shape");
            imagecolumninfo.idColKey = imagecolumninfo.addColumnDetails("id", "id", osobjectschemainfo3);
            imagecolumninfo.polylineColKey = imagecolumninfo.addColumnDetails("polyline", "polyline", osobjectschemainfo3);
            return imagecolumninfo;
        }
        if(class1.equals(app.data3.Transfer.class))
            return app_data3_TransferRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Tally.class))
            return app_data3_TallyRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Order.class))
            return app_data3_OrderRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Window2.class))
            return app_data3_Window2RealmProxy.createColumnInfo(osschemainfo);
        // Two columns, "id" and "value", in the table that getSimpleClassNameImpl() names for Folder.
        if(class1.equals(app.data3.Folder.class))
        {
            OsObjectSchemaInfo osobjectschemainfo4 = app_data3_FolderRealmProxy.expectedObjectSchemaInfo;
            app_data3_FolderRealmProxy.FolderColumnInfo bookingbuttontext = new app_data3_FolderRealmProxy.FolderColumnInfo(2, true);
            // "DirectionHeadsign" pairs with Folder here, just as it does in
            // getSimpleClassNameImpl() and getClazzImpl().
            OsObjectSchemaInfo osobjectschemainfo5 = osschemainfo.getObjectSchemaInfo("DirectionHeadsign");
            bookingbuttontext.idColKey = bookingbuttontext.addColumnDetails("id", "id", osobjectschemainfo5);
            bookingbuttontext.valueColKey = bookingbuttontext.addColumnDetails("value", "value", osobjectschemainfo5);
            return bookingbuttontext;
        }
        if(class1.equals(app.data3.Event.class))
            return app_data3_EventRealmProxy.createColumnInfo(osschemainfo);
        if(class1.equals(app.data3.Settings2.class))
            return app_data3_Settings2RealmProxy.createColumnInfo(osschemainfo);
        // Two columns, "agencyId" and "routeType", in the table that getSimpleClassNameImpl() names for Counter. This
        // one has no "id" column.
        if(class1.equals(app.data3.Counter.class))
        {
            OsObjectSchemaInfo osobjectschemainfo6 = app_data3_CounterRealmProxy.expectedObjectSchemaInfo;
            app_data3_CounterRealmProxy.CounterColumnInfo agencytransporttypecolumninfo = new app_data3_CounterRealmProxy.CounterColumnInfo(2, true);
            // Counter's two keys are agencyId and routeType rather than an id. Counter is also one
            // of the six models that hasPrimaryKeyImpl() rejects.
            OsObjectSchemaInfo osobjectschemainfo7 = osschemainfo.getObjectSchemaInfo("AgencyTransportType");
            agencytransporttypecolumninfo.agencyIdColKey = agencytransporttypecolumninfo.addColumnDetails("agencyId", "agencyId", osobjectschemainfo7);
            agencytransporttypecolumninfo.routeTypeColKey = agencytransporttypecolumninfo.addColumnDetails("routeType", "routeType", osobjectschemainfo7);
            return agencytransporttypecolumninfo;
        }
        if(class1.equals(app.data3.Badge.class))
            return app_data3_BadgeRealmProxy.createColumnInfo(osschemainfo);
        // A class that passes checkClass() but matches none of the 18 throws below instead of
        // returning null.
        if(class1.equals(app.data3.Account.class))
            return app_data3_AccountRealmProxy.createColumnInfo(osschemainfo);
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
    }

    /**
     * Unlike copyOrUpdate(), the argument's superclass is always used, so the argument is expected to be a
     * proxy. A plain model instance resolves to its own parent class and only matches a branch if
     * that parent is itself one of the listed models.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel itembindingbase, HashMap hashmap)
    {
        // getSuperclass() is taken without checking for a proxy. For a plain instance whose parent
        // is Object, no branch matches and the method throws.
        Class class1 = itembindingbase.getClass().getSuperclass();
        Object obj;
        // Once the superclass equals Reminder, the argument is a Reminder subclass, so this cast
        // succeeds. The hashmap is handed to the proxy unchanged.
        if(class1.equals(app.data3.Reminder.class))
            obj = app_data3_ReminderRealmProxy.createDetachedCopy((Reminder)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Quote.class))
            obj = app_data3_QuoteRealmProxy.createDetachedCopy((Quote)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Playlist.class))
            obj = app_data3_PlaylistRealmProxy.createDetachedCopy((Playlist)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Message2.class))
            obj = app_data3_Message2RealmProxy.createDetachedCopy((Message2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Newsletter.class))
            obj = app_data3_NewsletterRealmProxy.createDetachedCopy((Newsletter)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Measurement.class))
            obj = app_data3_MeasurementRealmProxy.createDetachedCopy((Measurement)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Link.class))
            obj = app_data3_LinkRealmProxy.createDetachedCopy((Link)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Image.class))
            obj = app_data3_ImageRealmProxy.createDetachedCopy((Image)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Transfer.class))
            obj = app_data3_TransferRealmProxy.createDetachedCopy((Transfer)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Tally.class))
            obj = app_data3_TallyRealmProxy.createDetachedCopy((Tally)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Order.class))
            obj = app_data3_OrderRealmProxy.createDetachedCopy((Order)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Window2.class))
            obj = app_data3_Window2RealmProxy.createDetachedCopy((Window2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Folder.class))
            obj = app_data3_FolderRealmProxy.createDetachedCopy((Folder)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Event.class))
            obj = app_data3_EventRealmProxy.createDetachedCopy((Event)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Settings2.class))
            obj = app_data3_Settings2RealmProxy.createDetachedCopy((Settings2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Counter.class))
            obj = app_data3_CounterRealmProxy.createDetachedCopy((Counter)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Badge.class))
            obj = app_data3_BadgeRealmProxy.createDetachedCopy((Badge)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Account.class))
            obj = app_data3_AccountRealmProxy.createDetachedCopy((Account)itembindingbase, hashmap);
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
        // class1 is the model type, not the proxy class, so the returned copy must be an instance
        // of that model for cast() to pass.
        return (RealmModel)class1.cast(obj);
    }

    /**
     * Inverse of getSimpleClassNameImpl(). Names are matched exactly and are case-sensitive. A null or empty name is
     * rejected with a NullPointerException before any matching. Any other unknown name throws
     * through getMissingProxyClassException().
     */
    @Override
    public final Class getClazzImpl(String s)
    {
        Class class1;
        // Checked first because a null s would otherwise fail at s.equals() with no message. The
        // empty string is rejected by the same test and gets the same exception.
        if(s == null || s.isEmpty())
            throw new NullPointerException("A class extending RealmObject must be provided");
        // For example, "Shape" returns Image, while "shape" throws because equals() is
        // case-sensitive. Each branch returns the model type, never a proxy class.
        if(s.equals("Trip"))
            class1 = app.data3.Reminder.class;
        else
        if(s.equals("StopTypePattern"))
            class1 = app.data3.Quote.class;
        else
        if(s.equals("StopTimePattern"))
            class1 = app.data3.Playlist.class;
        else
        if(s.equals("StopDetails"))
            class1 = app.data3.Message2.class;
        else
        if(s.equals("Stop"))
            class1 = app.data3.Newsletter.class;
        else
        if(s.equals("SharedSystemStation"))
            class1 = app.data3.Measurement.class;
        else
        if(s.equals("SharedSystem"))
            class1 = app.data3.Link.class;
        else
        if(s.equals("Shape"))
            class1 = app.data3.Image.class;
        else
        if(s.equals("RouteDirectionStops"))
            class1 = app.data3.Transfer.class;
        else
        if(s.equals("RouteDirectionHeadsign"))
            class1 = app.data3.Tally.class;
        else
        if(s.equals("Route"))
            class1 = app.data3.Order.class;
        else
        if(s.equals("Frequency"))
            class1 = app.data3.Window2.class;
        else
        if(s.equals("DirectionHeadsign"))
            class1 = app.data3.Folder.class;
        else
        if(s.equals("CalendarDate"))
            class1 = app.data3.Event.class;
        else
        if(s.equals("Calendar"))
            class1 = app.data3.Settings2.class;
        else
        if(s.equals("AgencyTransportType"))
            class1 = app.data3.Counter.class;
        else
        if(s.equals("AgencyGroup"))
            class1 = app.data3.Badge.class;
        else
        if(s.equals("Agency"))
            class1 = app.data3.Account.class;
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(s);
        return class1;
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap()
    {
        // A new map is built on every call, so a caller may change it without affecting later
        // calls. With capacity 18 the table starts at 32 slots with a threshold of 24, so the 18
        // puts below never trigger a resize.
        HashMap hashmap = new HashMap(18);
        // Each value is the proxy's static expectedObjectSchemaInfo, the same field that the
        // inline branches of createColumnInfo() read. All keys are distinct, so the map ends with
        // 18 entries.
        hashmap.put(app.data3.Reminder.class, app_data3_ReminderRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Quote.class, app_data3_QuoteRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Playlist.class, app_data3_PlaylistRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Message2.class, app_data3_Message2RealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Newsletter.class, app_data3_NewsletterRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Measurement.class, app_data3_MeasurementRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Link.class, app_data3_LinkRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Image.class, app_data3_ImageRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Transfer.class, app_data3_TransferRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Tally.class, app_data3_TallyRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Order.class, app_data3_OrderRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Window2.class, app_data3_Window2RealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Folder.class, app_data3_FolderRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Event.class, app_data3_EventRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Settings2.class, app_data3_Settings2RealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Counter.class, app_data3_CounterRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Badge.class, app_data3_BadgeRealmProxy.expectedObjectSchemaInfo);
        hashmap.put(app.data3.Account.class, app_data3_AccountRealmProxy.expectedObjectSchemaInfo);
        return hashmap;
    }

    @Override
    public final Set getModelClasses()
    {
        // No work is done per call, and the set's contents are fixed once class loading finishes.
        return MODEL_CLASSES;
    }

    /**
     * Table name for each model. Must stay the exact inverse of getClazzImpl(), and the literal names in createColumnInfo()
     * must agree with it.
     */
    @Override
    public final String getSimpleClassNameImpl(Class class1)
    {
        String s;
        // Matching is by equals(), so a proxy class is not recognised and throws; callers must
        // pass the model type. For example, Image gives "Shape", which getClazzImpl() turns back
        // into Image.
        if(class1.equals(app.data3.Reminder.class))
            s = "Trip";
        else
        if(class1.equals(app.data3.Quote.class))
            s = "StopTypePattern";
        else
        if(class1.equals(app.data3.Playlist.class))
            s = "StopTimePattern";
        else
        if(class1.equals(app.data3.Message2.class))
            s = "StopDetails";
        else
        if(class1.equals(app.data3.Newsletter.class))
            s = "Stop";
        else
        if(class1.equals(app.data3.Measurement.class))
            s = "SharedSystemStation";
        else
        if(class1.equals(app.data3.Link.class))
            s = "SharedSystem";
        else
        if(class1.equals(app.data3.Image.class))
            s = "Shape";
        else
        if(class1.equals(app.data3.Transfer.class))
            s = "RouteDirectionStops";
        else
        if(class1.equals(app.data3.Tally.class))
            s = "RouteDirectionHeadsign";
        else
        if(class1.equals(app.data3.Order.class))
            s = "Route";
        else
        if(class1.equals(app.data3.Window2.class))
            s = "Frequency";
        else
        if(class1.equals(app.data3.Folder.class))
            s = "DirectionHeadsign";
        else
        if(class1.equals(app.data3.Event.class))
            s = "CalendarDate";
        else
        if(class1.equals(app.data3.Settings2.class))
            s = "Calendar";
        else
        if(class1.equals(app.data3.Counter.class))
            s = "AgencyTransportType";
        else
        if(class1.equals(app.data3.Badge.class))
            s = "AgencyGroup";
        else
        if(class1.equals(app.data3.Account.class))
            s = "Agency";
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
        return s;
    }

    /**
     * Only 12 of the 18 models pass this check. Message2, Transfer, Tally, Window2, Event and
     * Counter are left out, and they are also the six whose branch in copyOrUpdate() takes no boolean flag.
     * Keep both places in step when a model changes. isAssignableFrom also accepts subclasses, so
     * proxy classes pass here, unlike the equals() matching used in the other methods.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class class1)
    {
        // A class outside the list returns false here rather than throwing. For example, Counter
        // returns false, app_data3_ImageRealmProxy returns true because Image is assignable from
        // it, and Object returns false.
        return app.data3.Reminder.class.isAssignableFrom(class1) || app.data3.Quote.class.isAssignableFrom(class1) || app.data3.Playlist.class.isAssignableFrom(class1) || app.data3.Newsletter.class.isAssignableFrom(class1) || app.data3.Measurement.class.isAssignableFrom(class1) || app.data3.Link.class.isAssignableFrom(class1) || app.data3.Image.class.isAssignableFrom(class1) || app.data3.Order.class.isAssignableFrom(class1) || app.data3.Folder.class.isAssignableFrom(class1) || app.data3.Settings2.class.isAssignableFrom(class1) || app.data3.Badge.class.isAssignableFrom(class1) || app.data3.Account.class.isAssignableFrom(class1);
    }

    @Override
    public final boolean isEmbedded(Class class1)
    {
        // Answers false for every one of the 18 models, so none is embedded. A class outside the
        // list throws instead of returning false, and proxy classes count as outside it because
        // equals() is used.
        if(class1.equals(app.data3.Reminder.class))
            return false;
        if(class1.equals(app.data3.Quote.class))
            return false;
        if(class1.equals(app.data3.Playlist.class))
            return false;
        if(class1.equals(app.data3.Message2.class))
            return false;
        if(class1.equals(app.data3.Newsletter.class))
            return false;
        if(class1.equals(app.data3.Measurement.class))
            return false;
        if(class1.equals(app.data3.Link.class))
            return false;
        if(class1.equals(app.data3.Image.class))
            return false;
        if(class1.equals(app.data3.Transfer.class))
            return false;
        if(class1.equals(app.data3.Tally.class))
            return false;
        if(class1.equals(app.data3.Order.class))
            return false;
        if(class1.equals(app.data3.Window2.class))
            return false;
        if(class1.equals(app.data3.Folder.class))
            return false;
        if(class1.equals(app.data3.Event.class))
            return false;
        if(class1.equals(app.data3.Settings2.class))
            return false;
        if(class1.equals(app.data3.Counter.class))
            return false;
        if(class1.equals(app.data3.Badge.class))
            return false;
        if(class1.equals(app.data3.Account.class))
            return false;
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
    }

    /**
     * obj arrives as the argument for set() on the context and is then overwritten with the new
     * proxy. The class check runs only after the context has been set.
     */
    @Override
    public final RealmModel newInstance(Class class1, Object obj, io.realm.internal.Row tablesource, io.realm.internal.ColumnInfo paymentUiState, boolean flag, List list)
    {
        // the thread's object context is set while the proxy is constructed
        BaseRealm.RealmObjectContext paymentUiState1 = BaseRealm.objectContext.get();
        // The finally block always calls clear() on the context, including when getMissingProxyClassException() throws for an
        // unknown class. A failed construction therefore does not leave the context set.
        try
        {
            // obj is cast to BaseRealm here, so passing anything else throws ClassCastException
            // before any proxy exists. The finally block still runs clear() on that path.
            paymentUiState1.set((BaseRealm)obj, tablesource, paymentUiState, flag, list);
            // Runs after set(), so a class rejected here still leaves a context behind for the
            // finally block to clear.
            io.realm.internal.RealmProxyMediator.checkClass(class1);
            // Every proxy below is built with a no-argument constructor while the thread's context
            // holds the values set above. Nothing else in this method passes the realm, row,
            // column info, flag or list to the proxy.
            if(class1.equals(app.data3.Reminder.class))
            {
               obj = new app_data3_ReminderRealmProxy();
            }
            else
            if (class1.equals(app.data3.Quote.class)) {
                obj = new app_data3_QuoteRealmProxy();
            }
            else
            if (class1.equals(app.data3.Playlist.class)) {
                obj = new app_data3_PlaylistRealmProxy();
            }
            else
            if (class1.equals(app.data3.Message2.class)) {
                obj = new app_data3_Message2RealmProxy();
            }
            else
            if (class1.equals(app.data3.Newsletter.class)) {
                obj = new app_data3_NewsletterRealmProxy();
            }
            else
            if (class1.equals(app.data3.Measurement.class)) {
                obj = new app_data3_MeasurementRealmProxy();
            }
            else
            if (class1.equals(app.data3.Link.class)) {
                obj = new app_data3_LinkRealmProxy();
            }
            else
            if (class1.equals(app.data3.Image.class)) {
                obj = new app_data3_ImageRealmProxy();
            }
            else
            if (class1.equals(app.data3.Transfer.class)) {
                obj = new app_data3_TransferRealmProxy();
            }
            else
            if (class1.equals(app.data3.Tally.class)) {
                obj = new app_data3_TallyRealmProxy();
            }
            else
            if (class1.equals(app.data3.Order.class)) {
                obj = new app_data3_OrderRealmProxy();
            }
            else
            if (class1.equals(app.data3.Window2.class)) {
                obj = new app_data3_Window2RealmProxy();
            }
            else
            if (class1.equals(app.data3.Folder.class)) {
                obj = new app_data3_FolderRealmProxy();
            }
            else
            if (class1.equals(app.data3.Event.class)) {
                obj = new app_data3_EventRealmProxy();
            }
            else
            if (class1.equals(app.data3.Settings2.class)) {
                obj = new app_data3_Settings2RealmProxy();
            }
            else
            if (class1.equals(app.data3.Counter.class)) {
                obj = new app_data3_CounterRealmProxy();
            }
            else
            if (class1.equals(app.data3.Badge.class)) {
                obj = new app_data3_BadgeRealmProxy();
            }
            else
            if (class1.equals(app.data3.Account.class)) {
                obj = new app_data3_AccountRealmProxy();
            }
            else {
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
            }

            // obj now holds the new proxy, not the realm passed in. cast() to the model type
            // passes because each proxy is a subclass of its model.
            return (RealmModel)class1.cast(obj);
        }
        finally
        {
            // Clearing in finally stops values from one construction from being seen by a later
            // one on the same thread, since the context is fetched per thread.
            paymentUiState1.clear();
        }
    }

    @Override
    public final boolean transformerApplied()
    {
        // Constant true. It reads no state and does not depend on which models are listed.
        return true;
    }

    /**
     * Never returns normally. Each listed model throws through getNotEmbeddedClassException() with that model's qualified
     * name, and any other class throws through getMissingProxyClassException(). Only the third argument's superclass is
     * examined.
     */
    @Override
    public final void updateEmbeddedObject(Realm navigationtaskfactory, RealmModel locationprovider, RealmModel locationprovider1, HashMap hashmap, Set set)
    {
        // The third argument is expected to be a proxy, since its superclass is taken without the
        // check used in copyOrUpdate().
        Class class1 = locationprovider1.getClass().getSuperclass();
        // Every model branch throws, consistent with isEmbedded() answering false for all of them.
        // The qualified name passed ends in the table name that getSimpleClassNameImpl() gives;
        // for Image that last segment is "Shape".
        if(class1.equals(app.data3.Reminder.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Trip");
        if(class1.equals(app.data3.Quote.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopTypePattern");
        if(class1.equals(app.data3.Playlist.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopTimePattern");
        if(class1.equals(app.data3.Message2.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopDetails");
        if(class1.equals(app.data3.Newsletter.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Stop");
        if(class1.equals(app.data3.Measurement.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.SharedSystemStation");
        if(class1.equals(app.data3.Link.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.SharedSystem");
        if(class1.equals(app.data3.Image.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Shape");
        if(class1.equals(app.data3.Transfer.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.RouteDirectionStops");
        if(class1.equals(app.data3.Tally.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.RouteDirectionHeadsign");
        if(class1.equals(app.data3.Order.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Route");
        if(class1.equals(app.data3.Window2.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Frequency");
        if(class1.equals(app.data3.Folder.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.DirectionHeadsign");
        if(class1.equals(app.data3.Event.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.CalendarDate");
        if(class1.equals(app.data3.Settings2.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Calendar");
        if(class1.equals(app.data3.Counter.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.AgencyTransportType");
        if(class1.equals(app.data3.Badge.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.AgencyGroup");
        // Each earlier test throws on a match, so the chain works like an if-else chain and only a
        // class outside all 18 reaches the missing-proxy exception.
        if(class1.equals(app.data3.Account.class))
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("chrono.artm.quebec.realm_client.modelsDB.gtfs.Agency");
        else
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(class1);
    }

    /**
     * Capacity 18 becomes a table of 32 with threshold 24, so all 18 classes fit without a resize.
     * The set holds the same classes the branches test. A model missing here but present in the
     * branches would be absent from getModelClasses().
     */
    static 
    {
        // The 18 classes are distinct, so every add() grows the set by one and it ends with
        // exactly 18 members.
        HashSet hashset = new HashSet(18);
        hashset.add(app.data3.Reminder.class);
        hashset.add(app.data3.Quote.class);
        hashset.add(app.data3.Playlist.class);
        hashset.add(app.data3.Message2.class);
        hashset.add(app.data3.Newsletter.class);
        hashset.add(app.data3.Measurement.class);
        hashset.add(app.data3.Link.class);
        hashset.add(app.data3.Image.class);
        hashset.add(app.data3.Transfer.class);
        hashset.add(app.data3.Tally.class);
        hashset.add(app.data3.Order.class);
        hashset.add(app.data3.Window2.class);
        hashset.add(app.data3.Folder.class);
        hashset.add(app.data3.Event.class);
        hashset.add(app.data3.Settings2.class);
        hashset.add(app.data3.Counter.class);
        hashset.add(app.data3.Badge.class);
        hashset.add(app.data3.Account.class);
        // Wrapped only after the last add(), and the backing set is referenced nowhere else, so
        // the published view cannot change afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(hashset);
    }

    /**
     * Holds no fields of its own. Every instance shares the static model set, so creating several
     * mediators costs nothing beyond the object itself.
     */
    public GtfsModuleMediator()
    {
    }
}
