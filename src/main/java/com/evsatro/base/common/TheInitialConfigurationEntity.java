/*
 * Holds two startup switches, one for the check-in activity and one for the game recharge entry,
 * and both read as false until they are set.
 */
package com.evsatro.base.common;

public class TheInitialConfigurationEntity {

    /**
     *
     * 游戏代充支付渠道入口开关gameRechargeBusinessEntrySwitch
     *
     * 签到活动状态(是否开启)checkInActivityStatus
     */
    private boolean checkInActivityStatus;//签到活动状态(是否开启)
    /**
     * This switch has no comment of its own on the field, but like the one above it defaults to
     * false, so a missing value reads as off.
     */
    private boolean gameRechargeBusinessEntrySwitch;

    public boolean isCheckInActivityStatus() {
        return checkInActivityStatus;
    }

    public void setCheckInActivityStatus(boolean checkInActivityStatus) {
        this.checkInActivityStatus = checkInActivityStatus;
    }

    public boolean isGameRechargeBusinessEntrySwitch() {
        return gameRechargeBusinessEntrySwitch;
    }

    public void setGameRechargeBusinessEntrySwitch(boolean gameRechargeBusinessEntrySwitch) {
        this.gameRechargeBusinessEntrySwitch = gameRechargeBusinessEntrySwitch;
    }
}
