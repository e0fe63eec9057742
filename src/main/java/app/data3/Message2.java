/*
 * Represents a message for Realm with an id, a subject, a body, a thread id and long timestamps
 * for sending, receipt, reading and expiry. Each field has a matching getter and setter, and no
 * method links one field to another.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Message2 extends RealmObject {
    public long messageId;
    /**
     * Every timestamp is a primitive long, so an unset time reads as 0 rather than null.
     */
    public long sentAt;
    public String body;
    public String subject;
    public long receivedAt;
    public long readAt;
    public long threadId;
    public long expiresAt;

    public Message2() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).realm$injectObjectContext(); }
        // Body and subject start as empty strings set through their setters, so a proxy override
        // stores them too.
        setBody("");
        setSubject("");
    }

    public long getMessageId() { return messageId; }
    public void setMessageId(long id) { this.messageId = id; }

    public String getSubject() { return subject; }
    public void setSubject(String s) { this.subject = s; }

    public String getBody() { return body; }
    public void setBody(String b) { this.body = b; }

    public long getSentAt() { return sentAt; }
    public void setSentAt(long s) { this.sentAt = s; }

    public long getReceivedAt() { return receivedAt; }
    public void setReceivedAt(long r) { this.receivedAt = r; }

    public long getReadAt() { return readAt; }
    public void setReadAt(long r) { this.readAt = r; }

    public long getThreadId() { return threadId; }
    public void setThreadId(long t) { this.threadId = t; }

    public long getExpiresAt() { return expiresAt; }
    public void setExpiresAt(long e) { this.expiresAt = e; }
}
