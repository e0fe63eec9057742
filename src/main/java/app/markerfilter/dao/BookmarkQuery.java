/*
 * Serves two roles, chosen by the constructor. Built with a database, it supplies bookmark_table
 * SQL through createQuery. Kind 0 deletes one row by id, kind 1 clears the table, and any other
 * kind sets `index` by id. Built with a realm and an OsList, it backs a typed list. Each element
 * operation switches on queryKind and forwards to the OsList method for that element type. Numbers
 * are first turned into double, float or long, and RealmAny values go through
 * CollectionUtils.copyToRealmIfNeeded. checkValidValue is the only type gate: the write methods
 * cast directly, so a wrong object that skips it fails with ClassCastException.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import io.realm.RealmAny;
import io.realm.BaseRealm;
import io.realm.RealmAnyOperator;
import io.realm.CollectionUtils;
import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

import androidx.room.SharedSQLiteStatement;

public final class BookmarkQuery extends SharedSQLiteStatement {
    /**
     * Fixed at construction, and the same number means different things in each role. For example,
     * 2 selects the update SQL in createQuery but the Date element type in the list methods.
     */
    public final int queryKind;

    /**
     * Database form, used for its SQL. Here queryKind is read only by createQuery, as 0, 1 or
     * anything else.
     */
    public BookmarkQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    /**
     * List form. The element methods cast this.osList and this.realm, so they work only on
     * instances built this way. List kinds: 0 byte[], 1 Boolean, 2 Date, 3 Decimal128, 4 double, 5
     * float, 6 integral, 7 ObjectId, 8 RealmAny, 9 String, any other UUID.
     */
    public BookmarkQuery(BaseRealm aThis, OsList link, int index) {
        super(aThis, link);
        this.queryKind = index;
    }

    /**
     * Adds obj to the list using the conversion for its kind. Null is not handled here. Kinds 4, 5
     * and 6 unbox through Number, so a null there throws NullPointerException. Kinds 0 to 3, 7, 9
     * and the UUID default pass a null through the cast to the OsList call.
     */
    @Override
    public void appendValue(Object obj) {
        switch (this.queryKind) {
            case 0:
                ((OsList)this.osList).a((byte[])obj);
                return;
            case 1:
                ((OsList)this.osList).b((Boolean)obj);
                return;
            case 2:
                ((OsList)this.osList).c((Date)obj);
                return;
            case 3:
                ((OsList)this.osList).d((Decimal128)obj);
                return;
            // Any Number is widened or narrowed with doubleValue, so an Integer 7 is stored as
            // 7.0.
            case 4:
                ((OsList)this.osList).e(((Number)obj).doubleValue());
                return;
            case 5:
                ((OsList)this.osList).f(((Number)obj).floatValue());
                return;
            // Any Number is narrowed with longValue, so a Double 2.9 is stored as 2. get converts
            // it back to valueClass.
            case 6:
                ((OsList)this.osList).g(((Number)obj).longValue());
                return;
            case 7:
                ((OsList)this.osList).i((ObjectId)obj);
                return;
            case 8:
                RealmAny value = (RealmAny)obj;
                // The RealmAny value goes through CollectionUtils.copyToRealmIfNeeded with the realm first, and only the result's
                // a() is stored.
                RealmAny managed = CollectionUtils.copyToRealmIfNeeded((BaseRealm)this.realm, value);
                ((OsList)this.osList).j(managed.a());
                return;
            case 9:
                ((OsList)this.osList).l((String)obj);
                return;
            default:
                ((OsList)this.osList).m((UUID)obj);
                return;
        }
    }

    /**
     * Accepts null for every kind. For a non-null value of the wrong type it throws
     * IllegalArgumentException naming the expected type and obj's actual class. Kinds 4, 5 and 6
     * accept any Number subclass, so a Double passes for the integral kind and is truncated later
     * by longValue.
     */
    @Override
    public void checkValidValue(Object obj) {
        switch (this.queryKind) {
            case 0:
                if (obj != null && !(obj instanceof byte[])) {
                    // Locale.ENGLISH keeps the formatting independent of the device locale. %1$s
                    // is the expected type name and %2$s the actual class, so kind 0 given a
                    // String reports byte[] against java.lang.String.
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]", obj.getClass().getName()));
                }
                return;
            case 1:
                if (obj != null && !(obj instanceof Boolean)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Boolean", obj.getClass().getName()));
                }
                return;
            case 2:
                if (obj != null && !(obj instanceof Date)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.Date", obj.getClass().getName()));
                }
                return;
            case 3:
                if (obj != null && !(obj instanceof Decimal128)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "org.bson.types.Decimal128", obj.getClass().getName()));
                }
                return;
            case 4:
                if (obj != null && !(obj instanceof Number)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", obj.getClass().getName()));
                }
                return;
            case 5:
                if (obj != null && !(obj instanceof Number)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", obj.getClass().getName()));
                }
                return;
            case 6:
                if (obj != null && !(obj instanceof Number)) {
                    // The message lists the four boxed integral types that get can return for this
                    // kind, though the check itself only requires a Number.
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte", obj.getClass().getName()));
                }
                return;
            case 7:
                if (obj != null && !(obj instanceof ObjectId)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "org.bson.types.ObjectId", obj.getClass().getName()));
                }
                return;
            case 8:
                if (obj != null && !(obj instanceof RealmAny)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.RealmAny", obj.getClass().getName()));
                }
                return;
            case 9:
                if (obj != null && !(obj instanceof String)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.String", obj.getClass().getName()));
                }
                return;
            // Covers every kind above 9 and any negative kind, all treated as UUID.
            default:
                if (obj != null && !(obj instanceof UUID)) {
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.UUID", obj.getClass().getName()));
                }
                return;
        }
    }

    /**
     * Kind 0 needs the id bound at position 1, kind 1 binds nothing, and the update form binds the
     * new index at 1 and the id at 2, in that order. `index` is back-quoted because INDEX is an
     * SQL keyword.
     */
    @Override
    public String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM bookmark_table WHERE id=?";
            case 1:
                return "DELETE FROM bookmark_table";
            default:
                return "UPDATE bookmark_table SET `index`=? WHERE id=?";
        }
    }

    /**
     * Reads the element at index from osList and casts it to the kind's boxed type. Kinds 6 and 8
     * convert the value instead of only casting it.
     */
    @Override
    public Object get(int index) {
        switch (this.queryKind) {
            case 0:
                return (byte[])((OsList)this.osList).r(index);
            case 1:
                return (Boolean)((OsList)this.osList).r(index);
            case 2:
                return (Date)((OsList)this.osList).r(index);
            case 3:
                return (Decimal128)((OsList)this.osList).r(index);
            case 4:
                return (Double)((OsList)this.osList).r(index);
            case 5:
                return (Float)((OsList)this.osList).r(index);
            case 6:
                // Integers are read back as Long and narrowed to valueClass, so this one kind
                // serves lists of Long, Integer, Short or Byte.
                Long l = (Long)((OsList)this.osList).r(index);
                if (l == null) {
                    return null;
                }
                if (((Class)this.valueClass) == Long.class) {
                    return l;
                }
                // Narrowing keeps the low bits. A stored 70000 read as Short becomes 4464, and 300
                // read as Byte becomes 44.
                if (((Class)this.valueClass) == Integer.class) {
                    return (Object)((Class)this.valueClass).cast(Integer.valueOf(l.intValue()));
                }
                if (((Class)this.valueClass) == Short.class) {
                    return (Object)((Class)this.valueClass).cast(Short.valueOf(l.shortValue()));
                }
                // Any other valueClass, such as Double, throws IllegalStateException naming that
                // class.
                if (((Class)this.valueClass) != Byte.class) {
                    throw new IllegalStateException("Unexpected element type: " + ((Class)this.valueClass).getName());
                }
                return (Object)((Class)this.valueClass).cast(Byte.valueOf(l.byteValue()));
            case 7:
                return (ObjectId)((OsList)this.osList).r(index);
            case 8:
                NativeRealmAny nativeRealmAny = (NativeRealmAny)((OsList)this.osList).r(index);
                // A null native value is replaced with an empty NativeRealmAny, so kind 8 always
                // returns a new non-null RealmAny.
                if (nativeRealmAny == null) {
                    nativeRealmAny = new NativeRealmAny();
                }
                // A fresh RealmAny is built on each call from the native value and the list's
                // realm, so two reads of one index return distinct wrapper objects.
                return new RealmAny(RealmAnyOperator.fromNativeRealmAny((BaseRealm)this.realm, nativeRealmAny));
            case 9:
                return (String)((OsList)this.osList).r(index);
            default:
                return (UUID)((OsList)this.osList).r(index);
        }
    }

    /**
     * Puts obj at index, with the same per-kind conversions and casts as appendValue.
     */
    @Override
    public void insertValue(int index, Object obj) {
        switch (this.queryKind) {
            case 0:
                ((OsList)this.osList).s(index, (byte[])obj);
                return;
            case 1:
                ((OsList)this.osList).t(index, (Boolean)obj);
                return;
            case 2:
                ((OsList)this.osList).u(index, (Date)obj);
                return;
            case 3:
                ((OsList)this.osList).v(index, (Decimal128)obj);
                return;
            case 4:
                ((OsList)this.osList).w(index, ((Number)obj).doubleValue());
                return;
            case 5:
                ((OsList)this.osList).x(index, ((Number)obj).floatValue());
                return;
            case 6:
                ((OsList)this.osList).y(index, ((Number)obj).longValue());
                return;
            case 7:
                ((OsList)this.osList).A(index, (ObjectId)obj);
                return;
            case 8:
                // Only the RealmAny kind calls the inherited checkIndex, and it does so before
                // copyToRealmIfNeeded, so the index check runs before any copy into the realm. The
                // other kinds pass index straight to their OsList call.
                checkIndex(index);
                RealmAny value = (RealmAny)obj;
                RealmAny managed = CollectionUtils.copyToRealmIfNeeded((BaseRealm)this.realm, value);
                ((OsList)this.osList).B(index, managed.a());
                return;
            case 9:
                ((OsList)this.osList).D(index, (String)obj);
                return;
            default:
                ((OsList)this.osList).E(index, (UUID)obj);
                return;
        }
    }

    /**
     * Replaces the element at index, with the same per-kind conversions as appendValue. Unlike
     * insertValue, the RealmAny case makes no checkIndex call before copying.
     */
    @Override
    public void setValue(int index, Object obj) {
        switch (this.queryKind) {
            case 0:
                ((OsList)this.osList).I(index, (byte[])obj);
                return;
            case 1:
                ((OsList)this.osList).J(index, (Boolean)obj);
                return;
            case 2:
                ((OsList)this.osList).K(index, (Date)obj);
                return;
            case 3:
                ((OsList)this.osList).L(index, (Decimal128)obj);
                return;
            case 4:
                ((OsList)this.osList).M(index, ((Number)obj).doubleValue());
                return;
            case 5:
                ((OsList)this.osList).N(index, ((Number)obj).floatValue());
                return;
            case 6:
                ((OsList)this.osList).O(index, ((Number)obj).longValue());
                return;
            case 7:
                ((OsList)this.osList).Q(index, (ObjectId)obj);
                return;
            case 8:
                RealmAny value = (RealmAny)obj;
                RealmAny managed = CollectionUtils.copyToRealmIfNeeded((BaseRealm)this.realm, value);
                ((OsList)this.osList).R(index, managed.a());
                return;
            case 9:
                ((OsList)this.osList).T(index, (String)obj);
                return;
            default:
                ((OsList)this.osList).U(index, (UUID)obj);
                return;
        }
    }
}
