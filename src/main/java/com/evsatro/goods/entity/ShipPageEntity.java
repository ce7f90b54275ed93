/*
 * Read-only data for one stock item: five fixed title/value slots instead of a list, plus a status
 * and three times. It has getters only, so it can only be filled reflectively, such as by a JSON
 * parser.
 */
package com.evsatro.goods.entity;

/**
 * One stock item (CDK) of a goods item: up to five shipping fields, its status (ON_STAND, DESTROY, BEAN_SOLD) and times.
 */
public class ShipPageEntity {
    /**
     * Title n labels value n; slots the item does not use stay null, so callers must check each
     * pair.
     */
    private String shipTitle1;
    private String shipValue1;
    private String shipTitle2;
    private String shipValue2;
    private String shipTitle3;
    private String shipValue3;
    private String shipTitle4;
    private String shipValue4;
    private String shipTitle5;
    private String shipValue5;
    /**
     * Kept as a plain String rather than an enum, so an unknown status passes through unchanged.
     */
    private String status;
    /**
     * All three times are unparsed strings whose format is set by the source.
     */
    private String expirationTime;
    private String createTime;
    private String operationTime;

    public String getShipTitle1() {
        return shipTitle1;
    }

    public String getShipValue1() {
        return shipValue1;
    }

    public String getShipTitle2() {
        return shipTitle2;
    }

    public String getShipValue2() {
        return shipValue2;
    }

    public String getShipTitle3() {
        return shipTitle3;
    }

    public String getShipValue3() {
        return shipValue3;
    }

    public String getShipTitle4() {
        return shipTitle4;
    }

    public String getShipValue4() {
        return shipValue4;
    }

    public String getShipTitle5() {
        return shipTitle5;
    }

    public String getShipValue5() {
        return shipValue5;
    }

    public String getStatus() {
        return status;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperationTime() {
        return operationTime;
    }
}
