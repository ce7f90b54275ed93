/*
 * Pairs an invite code with a flag that says whether the user qualifies.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class InviteCodeEntity implements Serializable {

    /**
     * This flag defaults to false, so an unset value means the user does not qualify.
     */
    private boolean canBenefit;//是否有权限（是否有资格）
    private String inviteCode;//邀请码

    public boolean isCanBenefit() {
        return canBenefit;
    }

    public void setCanBenefit(boolean canBenefit) {
        this.canBenefit = canBenefit;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
