/*
 * Callback interface whose one no-argument method, onAuthSuccess, delivers a single event to
 * implementers.
 */
package com.evsatro.sign.dialog;

public interface OnAuthSuccessListener {

    void onAuthSuccess();

}
