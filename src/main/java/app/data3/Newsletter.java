/*
 * Models a newsletter for Realm. It holds an id, a subject, a preheader, a sender, open and click
 * rates, a published flag, a send time and a list named template. Values are plain fields reached
 * through getter and setter pairs, with no logic across fields.
 */
package app.data3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Newsletter extends RealmObject {
    public long newsletterId;
    public String subject;
    public String preheader;
    /**
     * Rates are plain doubles with no range check. Nothing here keeps them within 0 to 1 or
     * derives them from counts.
     */
    public double openRate;
    public double clickRate;
    public String sender;
    public boolean published;
    /**
     * Declared as a raw RealmList, so this class does not fix the element type.
     */
    public RealmList template;
    public long sentAt;

    public Newsletter() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSubject("");
        setPreheader("");
        // Subject and preheader become empty strings and template a new empty list. Sender stays
        // null, published false and sentAt 0.
        setTemplate(new RealmList());
    }

    public long getNewsletterId() { return newsletterId; }
    public void setNewsletterId(long id) { this.newsletterId = id; }
    public String getSubject() { return subject; }
    public void setSubject(String s) { this.subject = s; }
    public String getSender() { return sender; }
    public void setSender(String s) { this.sender = s; }
    public String getPreheader() { return preheader; }
    public void setPreheader(String p) { this.preheader = p; }
    public double getOpenRate() { return openRate; }
    public void setOpenRate(double o) { this.openRate = o; }
    public double getClickRate() { return clickRate; }
    public void setClickRate(double c) { this.clickRate = c; }
    public RealmList getTemplate() { return template; }
    public void setTemplate(RealmList t) { this.template = t; }
    public boolean isPublished() { return published; }
    public void setPublished(boolean p) { this.published = p; }
    public long getSentAt() { return sentAt; }
    public void setSentAt(long s) { this.sentAt = s; }
}
