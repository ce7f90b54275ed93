/*
 * Wraps one needCompliance flag, set by the setter or the one-argument constructor; the
 * no-argument constructor leaves it false.
 */
package com.evsatro.base.common;

public class ComplianceGuideEntity {

    /**
     * needCompliance : true
     */

    private boolean needCompliance;

    public boolean isNeedCompliance() {
        return needCompliance;
    }

    public void setNeedCompliance(boolean needCompliance) {
        this.needCompliance = needCompliance;
    }
    public ComplianceGuideEntity(){

    }
    public ComplianceGuideEntity(boolean needCompliance){
        this.needCompliance=needCompliance;
    }
}
