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
 * and the map in f(). A class that matches no branch ends in the exception built by g(), and an
 * unknown table name ends in the one built by h().
 */
@RealmModule
class GtfsModuleMediator extends io.realm.internal.c0_2 {

    /**
     * Read-only after static init, and i() hands out this same instance on every call, so callers
     * cannot add classes to it.
     */
    public static final Set MODEL_CLASSES;

    /**
     * The matched class decides which helper copies the object and which column info is fetched
     * for it. Six models (Message2, Transfer, Tally, Window2, Event, Counter) are copied without
     * the boolean flag. The result is cast back to the resolved model class, so a helper that
     * returns some other type fails at that cast.
     */
    @Override
    public final v0_2 b(b0_2 navigationtaskfactory, v0_2 locationprovider, boolean flag, HashMap hashmap, Set set)
    {
        Class class1;
        Object obj;
        // a managed proxy is a subclass of its model class
        if(locationprovider instanceof io.realm.internal.b0_2)
            class1 = locationprovider.getClass().getSuperclass();
        else
            class1 = locationprovider.getClass();
        if(class1.equals(app.data3.Reminder.class))
            obj = s2_2.G(navigationtaskfactory, (r2_2)navigationtaskfactory.i.a(app.data3.Reminder.class), (Reminder)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Quote.class))
            obj = q2_2.i(navigationtaskfactory, (p2_2)navigationtaskfactory.i.a(app.data3.Quote.class), (Quote)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Playlist.class))
            obj = o2_2.k(navigationtaskfactory, (n2_2)navigationtaskfactory.i.a(app.data3.Playlist.class), (Playlist)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Message2.class))
            obj = k2_2.u(navigationtaskfactory, (j2_2)navigationtaskfactory.i.a(app.data3.Message2.class), (Message2)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Newsletter.class))
            obj = m2_2.w(navigationtaskfactory, (l2_2)navigationtaskfactory.i.a(app.data3.Newsletter.class), (Newsletter)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Measurement.class))
            obj = i2_2.o(navigationtaskfactory, (h2_2)navigationtaskfactory.i.a(app.data3.Measurement.class), (Measurement)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Link.class))
            obj = g2_2.k(navigationtaskfactory, (f2_2)navigationtaskfactory.i.a(app.data3.Link.class), (Link)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Image.class))
            obj = e2_2.i(navigationtaskfactory, (d2_2)navigationtaskfactory.i.a(app.data3.Image.class), (Image)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Transfer.class))
            obj = a2_2.m(navigationtaskfactory, (z1_2)navigationtaskfactory.i.a(app.data3.Transfer.class), (Transfer)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Tally.class))
            obj = y1_2.m(navigationtaskfactory, (x1_2)navigationtaskfactory.i.a(app.data3.Tally.class), (Tally)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Order.class))
            obj = c2_2.y(navigationtaskfactory, (b2_2)navigationtaskfactory.i.a(app.data3.Order.class), (Order)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Window2.class))
            obj = w1_2.m(navigationtaskfactory, (v1_2)navigationtaskfactory.i.a(app.data3.Window2.class), (Window2)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Folder.class))
            obj = u1_2.i(navigationtaskfactory, (t1_2)navigationtaskfactory.i.a(app.data3.Folder.class), (Folder)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Event.class))
            obj = q1_2.m(navigationtaskfactory, (p1_2)navigationtaskfactory.i.a(app.data3.Event.class), (Event)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Settings2.class))
            obj = s1_2.A(navigationtaskfactory, (r1_2)navigationtaskfactory.i.a(app.data3.Settings2.class), (Settings2)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Counter.class))
            obj = o1_2.i(navigationtaskfactory, (n1_2)navigationtaskfactory.i.a(app.data3.Counter.class), (Counter)locationprovider, hashmap, set);
        else
        if(class1.equals(app.data3.Badge.class))
            obj = k1_2.m(navigationtaskfactory, (j1)navigationtaskfactory.i.a(app.data3.Badge.class), (Badge)locationprovider, flag, hashmap, set);
        else
        if(class1.equals(app.data3.Account.class))
            obj = m1_2.o(navigationtaskfactory, (l1_2)navigationtaskfactory.i.a(app.data3.Account.class), (Account)locationprovider, flag, hashmap, set);
        else
            throw io.realm.internal.c0_2.g(class1);
        return (v0_2)class1.cast(obj);
    }

    @Override
    public final io.realm.internal.c_2 c(Class class1, OsSchemaInfo osschemainfo)
    {
        io.realm.internal.c0_2.a(class1);
        if(class1.equals(app.data3.Reminder.class))
            return s2_2.H(osschemainfo);
        // Built inline with two columns, matching the 2 passed to the constructor. The table name
        // looked up must equal what l() returns for Quote. Renaming either one without the other
        // breaks the lookup. The same holds for the Image, Folder and Counter branches below.
        if(class1.equals(app.data3.Quote.class))
        {
            OsObjectSchemaInfo osobjectschemainfo = q2_2.e;
            p2_2 quotecolumninfo = new p2_2(2, true);
            OsObjectSchemaInfo osobjectschemainfo1 = osschemainfo.a("StopTypePattern");
            quotecolumninfo.e = quotecolumninfo.a("id", "id", osobjectschemainfo1);
            quotecolumninfo.f = quotecolumninfo.a("stopTypeList", "stopTypeList", osobjectschemainfo1);
            return quotecolumninfo;
        }
        if(class1.equals(app.data3.Playlist.class))
            return o2_2.l(osschemainfo);
        if(class1.equals(app.data3.Message2.class))
            return k2_2.v(osschemainfo);
        if(class1.equals(app.data3.Newsletter.class))
            return m2_2.x(osschemainfo);
        if(class1.equals(app.data3.Measurement.class))
            return i2_2.p(osschemainfo);
        if(class1.equals(app.data3.Link.class))
            return g2_2.l(osschemainfo);
        // Two columns, "id" and "polyline", in the table that l() names for Image.
        if(class1.equals(app.data3.Image.class))
        {
            OsObjectSchemaInfo osobjectschemainfo2 = e2_2.e;
            d2_2 imagecolumninfo = new d2_2(2, true);
            OsObjectSchemaInfo osobjectschemainfo3 = osschemainfo.a("Shape");
            imagecolumninfo.e = imagecolumninfo.a("id", "id", osobjectschemainfo3);
            imagecolumninfo.f = imagecolumninfo.a("polyline", "polyline", osobjectschemainfo3);
            return imagecolumninfo;
        }
        if(class1.equals(app.data3.Transfer.class))
            return a2_2.n(osschemainfo);
        if(class1.equals(app.data3.Tally.class))
            return y1_2.n(osschemainfo);
        if(class1.equals(app.data3.Order.class))
            return c2_2.z(osschemainfo);
        if(class1.equals(app.data3.Window2.class))
            return w1_2.n(osschemainfo);
        // Two columns, "id" and "value", in the table that l() names for Folder.
        if(class1.equals(app.data3.Folder.class))
        {
            OsObjectSchemaInfo osobjectschemainfo4 = u1_2.e;
            t1_2 bookingbuttontext = new t1_2(2, true);
            OsObjectSchemaInfo osobjectschemainfo5 = osschemainfo.a("DirectionHeadsign");
            bookingbuttontext.e = bookingbuttontext.a("id", "id", osobjectschemainfo5);
            bookingbuttontext.f = bookingbuttontext.a("value", "value", osobjectschemainfo5);
            return bookingbuttontext;
        }
        if(class1.equals(app.data3.Event.class))
            return q1_2.n(osschemainfo);
        if(class1.equals(app.data3.Settings2.class))
            return s1_2.B(osschemainfo);
        // Two columns, "agencyId" and "routeType", in the table that l() names for Counter. This
        // one has no "id" column.
        if(class1.equals(app.data3.Counter.class))
        {
            OsObjectSchemaInfo osobjectschemainfo6 = o1_2.e;
            n1_2 agencytransporttypecolumninfo = new n1_2(2, true);
            OsObjectSchemaInfo osobjectschemainfo7 = osschemainfo.a("AgencyTransportType");
            agencytransporttypecolumninfo.e = agencytransporttypecolumninfo.a("agencyId", "agencyId", osobjectschemainfo7);
            agencytransporttypecolumninfo.f = agencytransporttypecolumninfo.a("routeType", "routeType", osobjectschemainfo7);
            return agencytransporttypecolumninfo;
        }
        if(class1.equals(app.data3.Badge.class))
            return k1_2.n(osschemainfo);
        if(class1.equals(app.data3.Account.class))
            return m1_2.p(osschemainfo);
        else
            throw io.realm.internal.c0_2.g(class1);
    }

    /**
     * Unlike b(), the argument's superclass is always used, so the argument is expected to be a
     * proxy. A plain model instance resolves to its own parent class and only matches a branch if
     * that parent is itself one of the listed models.
     */
    @Override
    public final v0_2 d(y0_2 itembindingbase, HashMap hashmap)
    {
        Class class1 = itembindingbase.getClass().getSuperclass();
        Object obj;
        if(class1.equals(app.data3.Reminder.class))
            obj = s2_2.I((Reminder)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Quote.class))
            obj = q2_2.j((Quote)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Playlist.class))
            obj = o2_2.m((Playlist)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Message2.class))
            obj = k2_2.w((Message2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Newsletter.class))
            obj = m2_2.y((Newsletter)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Measurement.class))
            obj = i2_2.q((Measurement)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Link.class))
            obj = g2_2.m((Link)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Image.class))
            obj = e2_2.j((Image)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Transfer.class))
            obj = a2_2.o((Transfer)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Tally.class))
            obj = y1_2.o((Tally)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Order.class))
            obj = c2_2.A((Order)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Window2.class))
            obj = w1_2.o((Window2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Folder.class))
            obj = u1_2.j((Folder)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Event.class))
            obj = q1_2.o((Event)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Settings2.class))
            obj = s1_2.C((Settings2)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Counter.class))
            obj = o1_2.j((Counter)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Badge.class))
            obj = k1_2.o((Badge)itembindingbase, hashmap);
        else
        if(class1.equals(app.data3.Account.class))
            obj = m1_2.q((Account)itembindingbase, hashmap);
        else
            throw io.realm.internal.c0_2.g(class1);
        return (v0_2)class1.cast(obj);
    }

    /**
     * Inverse of l(). Names are matched exactly and are case-sensitive. A null or empty name is
     * rejected with a NullPointerException before any matching. Any other unknown name throws
     * through h().
     */
    @Override
    public final Class e(String s)
    {
        Class class1;
        if(s == null || s.isEmpty())
            throw new NullPointerException("A class extending RealmObject must be provided");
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
            throw io.realm.internal.c0_2.h(s);
        return class1;
    }

    /**
     * A fresh mutable map on each call. Capacity 18 is rounded up to a table of 32 with a resize
     * threshold of 24 (32 × 0.75), so the 18 entries go in without rehashing.
     */
    @Override
    public final HashMap f()
    {
        HashMap hashmap = new HashMap(18);
        hashmap.put(app.data3.Reminder.class, s2_2.q);
        hashmap.put(app.data3.Quote.class, q2_2.e);
        hashmap.put(app.data3.Playlist.class, o2_2.h);
        hashmap.put(app.data3.Message2.class, k2_2.k);
        hashmap.put(app.data3.Newsletter.class, m2_2.m);
        hashmap.put(app.data3.Measurement.class, i2_2.h);
        hashmap.put(app.data3.Link.class, g2_2.f);
        hashmap.put(app.data3.Image.class, e2_2.e);
        hashmap.put(app.data3.Transfer.class, a2_2.i);
        hashmap.put(app.data3.Tally.class, y1_2.g);
        hashmap.put(app.data3.Order.class, c2_2.n);
        hashmap.put(app.data3.Window2.class, w1_2.g);
        hashmap.put(app.data3.Folder.class, u1_2.e);
        hashmap.put(app.data3.Event.class, q1_2.g);
        hashmap.put(app.data3.Settings2.class, s1_2.n);
        hashmap.put(app.data3.Counter.class, o1_2.e);
        hashmap.put(app.data3.Badge.class, k1_2.g);
        hashmap.put(app.data3.Account.class, m1_2.h);
        return hashmap;
    }

    @Override
    public final Set i()
    {
        return MODEL_CLASSES;
    }

    /**
     * Table name for each model. Must stay the exact inverse of e(), and the literal names in c()
     * must agree with it.
     */
    @Override
    public final String l(Class class1)
    {
        String s;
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
            throw io.realm.internal.c0_2.g(class1);
        return s;
    }

    /**
     * Only 12 of the 18 models pass this check. Message2, Transfer, Tally, Window2, Event and
     * Counter are left out, and they are also the six whose branch in b() takes no boolean flag.
     * Keep both places in step when a model changes. isAssignableFrom also accepts subclasses, so
     * proxy classes pass here, unlike the equals() matching used in the other methods.
     */
    @Override
    public final boolean m(Class class1)
    {
        return app.data3.Reminder.class.isAssignableFrom(class1) || app.data3.Quote.class.isAssignableFrom(class1) || app.data3.Playlist.class.isAssignableFrom(class1) || app.data3.Newsletter.class.isAssignableFrom(class1) || app.data3.Measurement.class.isAssignableFrom(class1) || app.data3.Link.class.isAssignableFrom(class1) || app.data3.Image.class.isAssignableFrom(class1) || app.data3.Order.class.isAssignableFrom(class1) || app.data3.Folder.class.isAssignableFrom(class1) || app.data3.Settings2.class.isAssignableFrom(class1) || app.data3.Badge.class.isAssignableFrom(class1) || app.data3.Account.class.isAssignableFrom(class1);
    }

    /**
     * Returns false for every listed model and throws for anything else. Passing an unknown class
     * therefore fails here instead of quietly answering false.
     */
    @Override
    public final boolean n(Class class1)
    {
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
            throw io.realm.internal.c0_2.g(class1);
    }

    /**
     * obj arrives as the argument for b() on the context and is then overwritten with the new
     * proxy. The class check runs only after the context has been set.
     */
    @Override
    public final v0_2 o(Class class1, Object obj, io.realm.internal.d0_2 tablesource, io.realm.internal.c_2 paymentUiState, boolean flag, List list)
    {
        // the thread's object context is set while the proxy is constructed
        c_2 paymentUiState1 = (c_2)e_2.h.get();
        // The finally block always calls a() on the context, including when g() throws for an
        // unknown class. A failed construction therefore does not leave the context set.
        try
        {
            paymentUiState1.b((e_2)obj, tablesource, paymentUiState, flag, list);
            io.realm.internal.c0_2.a(class1);
            if(class1.equals(app.data3.Reminder.class))
            {
               obj = new s2_2();
            }
            else
            if (class1.equals(app.data3.Quote.class)) {
                obj = new q2_2();
            }
            else
            if (class1.equals(app.data3.Playlist.class)) {
                obj = new o2_2();
            }
            else
            if (class1.equals(app.data3.Message2.class)) {
                obj = new k2_2();
            }
            else
            if (class1.equals(app.data3.Newsletter.class)) {
                obj = new m2_2();
            }
            else
            if (class1.equals(app.data3.Measurement.class)) {
                obj = new i2_2();
            }
            else
            if (class1.equals(app.data3.Link.class)) {
                obj = new g2_2();
            }
            else
            if (class1.equals(app.data3.Image.class)) {
                obj = new e2_2();
            }
            else
            if (class1.equals(app.data3.Transfer.class)) {
                obj = new a2_2();
            }
            else
            if (class1.equals(app.data3.Tally.class)) {
                obj = new y1_2();
            }
            else
            if (class1.equals(app.data3.Order.class)) {
                obj = new c2_2();
            }
            else
            if (class1.equals(app.data3.Window2.class)) {
                obj = new w1_2();
            }
            else
            if (class1.equals(app.data3.Folder.class)) {
                obj = new u1_2();
            }
            else
            if (class1.equals(app.data3.Event.class)) {
                obj = new q1_2();
            }
            else
            if (class1.equals(app.data3.Settings2.class)) {
                obj = new s1_2();
            }
            else
            if (class1.equals(app.data3.Counter.class)) {
                obj = new o1_2();
            }
            else
            if (class1.equals(app.data3.Badge.class)) {
                obj = new k1_2();
            }
            else
            if (class1.equals(app.data3.Account.class)) {
                obj = new m1_2();
            }
            else {
                throw io.realm.internal.c0_2.g(class1);
            }

            return (v0_2)class1.cast(obj);
        }
        finally
        {
            paymentUiState1.a();
        }
    }

    @Override
    public final boolean p()
    {
        return true;
    }

    /**
     * Never returns normally. Each listed model throws through j() with that model's qualified
     * name, and any other class throws through g(). Only the third argument's superclass is
     * examined.
     */
    @Override
    public final void q(b0_2 navigationtaskfactory, v0_2 locationprovider, v0_2 locationprovider1, HashMap hashmap, Set set)
    {
        // The third argument is expected to be a proxy, since its superclass is taken without the
        // check used in b().
        Class class1 = locationprovider1.getClass().getSuperclass();
        if(class1.equals(app.data3.Reminder.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Trip");
        if(class1.equals(app.data3.Quote.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopTypePattern");
        if(class1.equals(app.data3.Playlist.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopTimePattern");
        if(class1.equals(app.data3.Message2.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.StopDetails");
        if(class1.equals(app.data3.Newsletter.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Stop");
        if(class1.equals(app.data3.Measurement.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.SharedSystemStation");
        if(class1.equals(app.data3.Link.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.SharedSystem");
        if(class1.equals(app.data3.Image.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Shape");
        if(class1.equals(app.data3.Transfer.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.RouteDirectionStops");
        if(class1.equals(app.data3.Tally.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.RouteDirectionHeadsign");
        if(class1.equals(app.data3.Order.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Route");
        if(class1.equals(app.data3.Window2.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Frequency");
        if(class1.equals(app.data3.Folder.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.DirectionHeadsign");
        if(class1.equals(app.data3.Event.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.CalendarDate");
        if(class1.equals(app.data3.Settings2.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Calendar");
        if(class1.equals(app.data3.Counter.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.AgencyTransportType");
        if(class1.equals(app.data3.Badge.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.AgencyGroup");
        if(class1.equals(app.data3.Account.class))
            throw io.realm.internal.c0_2.j("chrono.artm.quebec.realm_client.modelsDB.gtfs.Agency");
        else
            throw io.realm.internal.c0_2.g(class1);
    }

    /**
     * Capacity 18 becomes a table of 32 with threshold 24, so all 18 classes fit without a resize.
     * The set holds the same classes the branches test. A model missing here but present in the
     * branches would be absent from i().
     */
    static 
    {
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
        MODEL_CLASSES = Collections.unmodifiableSet(hashset);
    }

    public GtfsModuleMediator()
    {
    }
}
