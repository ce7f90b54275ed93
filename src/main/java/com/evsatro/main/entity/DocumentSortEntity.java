package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * A catalogue of the safe centre's documents (its tab).
 */
public class DocumentSortEntity implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
