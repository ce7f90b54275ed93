/*
 * Carries a button label and two int values fixed at construction; there is no no-argument
 * constructor and the values are not validated.
 */
package com.evsatro.auction.bean;

public class BtnBean {

    private String btnName;
    private int btnIconShow;
    private int btnIconNo;

    /**
     * Stores the three arguments as given; a null name is accepted and returned unchanged by
     * getBtnName.
     */
    public BtnBean(String btnName, int btnIconShow, int btnIconNo) {
        this.btnName = btnName;
        this.btnIconShow = btnIconShow;
        this.btnIconNo = btnIconNo;
    }


    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public int getBtnIconShow() {
        return btnIconShow;
    }

    public void setBtnIconShow(int btnIconShow) {
        this.btnIconShow = btnIconShow;
    }

    public int getBtnIconNo() {
        return btnIconNo;
    }

    public void setBtnIconNo(int btnIconNo) {
        this.btnIconNo = btnIconNo;
    }
}
