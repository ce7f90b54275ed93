// Stand-in for the MIIT MSA OAID SDK: the device identifiers it hands to the listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
