// Stand-in for the MIIT MSA OAID SDK: the callback the app implements.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
