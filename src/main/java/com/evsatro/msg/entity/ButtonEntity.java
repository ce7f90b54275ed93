/*
 * Carries one button's description as five strings and a doubleConfirmation flag, each with a
 * plain getter and setter. The class performs no action itself; url, strategy and idToken are
 * stored as given and never checked or combined here.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class ButtonEntity implements Serializable {
    private String name;
    private String strategy;
    private String url;
    private String idToken;
    private String warning;
    /**
     * Defaults to false, so an instance built without calling setDoubleConfirmation reads false
     * from isDoubleConfirmation.
     */
    private boolean doubleConfirmation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public boolean isDoubleConfirmation() {
        return doubleConfirmation;
    }

    public void setDoubleConfirmation(boolean doubleConfirmation) {
        this.doubleConfirmation = doubleConfirmation;
    }
}

