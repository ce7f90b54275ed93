/*
 * Lets a host register an H5 callback listener and ask for an H5 refresh.
 */
package com.evsatro.base.webview.interf;

public interface IH5FragmentProvider {

    void onH5CallbackListener(IH5CallbackListener listener);

    void refreshH5();

}
