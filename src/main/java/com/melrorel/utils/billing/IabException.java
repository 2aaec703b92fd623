/*
 * Checked exception that carries an IabResult: every constructor ends in the (IabResult,
 * Exception) one, which takes the result's message as the exception message and keeps the result
 * for getResult.
 */
package com.melrorel.utils.billing;

public class IabException extends Exception {

    IabResult mResult;

    public IabException(IabResult result) {
        this(result, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;

    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() {
        return mResult;
    }
}
