/*
 * Holds one account record as a Realm model: a numeric id, a name, an email, a token and an
 * optional balance. Each field has a plain getter and setter pair.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Account extends RealmObject {
    public long accountId;
    public String name;
    public String email;
    public String token;
    /**
     * Boxed Long, so a missing balance is null and distinct from a balance of 0.
     */
    public Long balance;

    /**
     * Applies defaults through the setters so that a proxy subclass overriding them receives the
     * values. Name and email start as empty strings, while token and balance start null.
     */
    public Account() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).realm$injectObjectContext(); }
        setName("");
        setEmail("");
    }

    public long getAccountId() { return accountId; }
    public void setAccountId(long id) { this.accountId = id; }

    public String getName() { return name; }
    public void setName(String n) { this.name = n; }

    public String getEmail() { return email; }
    public void setEmail(String e) { this.email = e; }

    public String getToken() { return token; }
    public void setToken(String t) { this.token = t; }

    public Long getBalance() { return balance; }
    public void setBalance(Long b) { this.balance = b; }
}
