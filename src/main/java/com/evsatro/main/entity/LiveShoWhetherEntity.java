package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * Whether live recovery is on: status ENABLED adds its tab.
 */
public class LiveShoWhetherEntity implements Serializable {

    private String status;

    public String getStatus() {
        return status;
    }
}
