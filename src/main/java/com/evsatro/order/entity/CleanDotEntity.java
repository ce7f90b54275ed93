/*
 * Pairs a boolean buyer flag with a scene string in a Serializable bean. When unset, buyer reads
 * false and scene reads null.
 */
package com.evsatro.order.entity;

import java.io.Serializable;

public class CleanDotEntity implements Serializable {
    private boolean buyer;

    public boolean isBuyer() {
        return buyer;
    }

    public void setBuyer(boolean buyer) {
        this.buyer = buyer;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    private String scene;
}
