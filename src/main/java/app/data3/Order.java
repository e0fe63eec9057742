/*
 * Holds an order record for Realm: an id, a customer, a note, an address, a long total, a status,
 * a code, a tracking number, a creation time and a list of items. Every field is read and written
 * through its own getter and setter.
 */
package app.data3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Order extends RealmObject {
    public long orderId;
    public String customer;
    public String note;
    public String address;
    /**
     * Total is a whole-number long, and no unit is fixed in this class.
     */
    public long total;
    public String status;
    public String code;
    public String trackingNumber;
    public long createdAt;
    /**
     * Raw RealmList, so the element type of items is not declared here.
     */
    public RealmList items;

    public Order() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Customer, note and address default to empty strings and items to an empty list. Status,
        // code and trackingNumber are left null, so one record can hold both empty and null
        // strings.
        setCustomer("");
        setNote("");
        setAddress("");
        setItems(new RealmList());
    }

    public long getOrderId() { return orderId; }
    public void setOrderId(long id) { this.orderId = id; }
    public String getAddress() { return address; }
    public void setAddress(String a) { this.address = a; }
    public String getCustomer() { return customer; }
    public void setCustomer(String c) { this.customer = c; }
    public long getTotal() { return total; }
    public void setTotal(long t) { this.total = t; }
    public String getStatus() { return status; }
    public void setStatus(String s) { this.status = s; }
    public String getCode() { return code; }
    public void setCode(String c) { this.code = c; }
    public String getNote() { return note; }
    public void setNote(String n) { this.note = n; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long t) { this.createdAt = t; }
    public String getTrackingNumber() { return trackingNumber; }
    public void setTrackingNumber(String t) { this.trackingNumber = t; }
    public RealmList getItems() { return items; }
    public void setItems(RealmList i) { this.items = i; }
}
