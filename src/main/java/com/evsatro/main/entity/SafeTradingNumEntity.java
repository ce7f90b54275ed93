/*
 * Wraps one int count behind a getter and setter; it reads 0 until set, and nothing here limits
 * its range.
 */
package com.evsatro.main.entity;

import java.io.Serializable;

public class SafeTradingNumEntity implements Serializable {

    private int safeTransactionNumber;

    public int getSafeTransactionNumber() {
        return safeTransactionNumber;
    }

    public void setSafeTransactionNumber(int safeTransactionNumber) {
        this.safeTransactionNumber = safeTransactionNumber;
    }
}
