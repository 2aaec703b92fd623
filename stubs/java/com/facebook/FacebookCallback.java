/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): the result callback of login
 * and dialogs.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
