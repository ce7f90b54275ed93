package com.evsatro.main.entity;

import java.io.Serializable;

/**
 * The answer of a black number query: result IS_NOT_BLACKLIST_ACCOUNT is safe, any other a risk,
 * with its name and, for a risk, an explanation (info).
 */
public class BlackQueryEntity implements Serializable {

    private String result;
    private String resultName;
    private String info;

    public String getResult() {
        return result;
    }

    public String getResultName() {
        return resultName;
    }

    public String getInfo() {
        return info;
    }
}
