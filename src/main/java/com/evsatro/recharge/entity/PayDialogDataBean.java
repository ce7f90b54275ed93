/*
 * A plain mutable holder for two ClassificationBean values (firstBen, twoBen) and one
 * ListOfServicesBean (denominationBen). Each field is read and written only through its getter and
 * setter, with no checks, so any of them is null until it is set.
 */
package com.evsatro.recharge.entity;

public class PayDialogDataBean {

    private ClassificationBean firstBen;
    private ClassificationBean twoBen;
    private ListOfServicesBean denominationBen;

    public ClassificationBean getFirstBen() {
        return firstBen;
    }

    public void setFirstBen(ClassificationBean firstBen) {
        this.firstBen = firstBen;
    }

    public ClassificationBean getTwoBen() {
        return twoBen;
    }

    public void setTwoBen(ClassificationBean twoBen) {
        this.twoBen = twoBen;
    }

    public ListOfServicesBean getDenominationBen() {
        return denominationBen;
    }

    public void setDenominationBen(ListOfServicesBean denominationBen) {
        this.denominationBen = denominationBen;
    }
}
