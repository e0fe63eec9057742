/*
 * Default hooks for a transaction. The four callbacks do nothing and getRetryLimit returns -1.
 * Both server factory methods throw, so Transaction can open a server only when a subclass
 * overrides them. Transaction fires onStart, and for the RLHSM server also onSuccess, while
 * building servers.
 */
package app.transaction;

import app.server.ServerSpecialization;

public class TransactionSpecialization {

    public int getRetryLimit(){
        return -1;
    }

    public void onSuccess() {}

    public void onCancel() {}

    public void onFailure() {}

    public void onStart() { }

    public ServerSpecialization createSvdServer() throws Exception {
        throw new Exception("STUB: you need a valid SVD_RLHSMServerSpecialization object to create a SVDServer. override Transaction.Factory's createServerSpec() method");
    }

    public ServerSpecialization createRlhsmServer() throws Exception {
        throw new Exception("STUB: you need a valid SVD_RLHSMServerSpecialization object to create a RLHSMServer. override Transaction.Factory's createServerSpec() method");
    }
}
