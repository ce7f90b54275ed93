package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * The number of accounts recovered so far.
 */
public class CaseLoadEntity implements Serializable {

    private int number;

    public int getNumber() {
        return number;
    }
}
