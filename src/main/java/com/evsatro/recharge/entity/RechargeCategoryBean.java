/*
 * Pairs one GameRechargeQAManageConfigVOBean with a list of ClassificationBean entries, both held
 * as plain mutable fields behind getters and setters. The nested config class carries a background
 * image string, an IM user id, a portal prompt text and two boolean switches. Nothing here
 * validates its input: the list setter stores the reference it is given, and the getter returns
 * that same reference.
 */
package com.evsatro.recharge.entity;

import java.util.List;

public class RechargeCategoryBean {
    /**
     * The field is named gameRechargeCommonConfigVO but is typed GameRechargeQAManageConfigVOBean,
     * and its getter and setter keep the field's name.
     */
    private GameRechargeQAManageConfigVOBean gameRechargeCommonConfigVO;
    private List<ClassificationBean> gameRechargeCategoryVOs;

    public GameRechargeQAManageConfigVOBean getGameRechargeCommonConfigVO() {
        return gameRechargeCommonConfigVO;
    }

    public void setGameRechargeCommonConfigVO(GameRechargeQAManageConfigVOBean gameRechargeCommonConfigVO) {
        this.gameRechargeCommonConfigVO = gameRechargeCommonConfigVO;
    }

    public List<ClassificationBean> getGameRechargeCategoryVOs() {
        return gameRechargeCategoryVOs;
    }

    public void setGameRechargeCategoryVOs(List<ClassificationBean> gameRechargeCategoryVOs) {
        this.gameRechargeCategoryVOs = gameRechargeCategoryVOs;
    }

    /**
     * Declared static, so an instance can be created without an enclosing RechargeCategoryBean.
     */
    public static class GameRechargeQAManageConfigVOBean {

        private String backgroundImage;
        /**
         * Primitive booleans, so both switches read false until a setter changes them, while the
         * String fields stay null until set.
         */
        private boolean contactCustomerServiceSwitch;
        private String imUserId;
        private String portalPromptText;
        private boolean portalSwitch;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public boolean isContactCustomerServiceSwitch() {
            return contactCustomerServiceSwitch;
        }

        public void setContactCustomerServiceSwitch(boolean contactCustomerServiceSwitch) {
            this.contactCustomerServiceSwitch = contactCustomerServiceSwitch;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public String getPortalPromptText() {
            return portalPromptText;
        }

        public void setPortalPromptText(String portalPromptText) {
            this.portalPromptText = portalPromptText;
        }

        public boolean isPortalSwitch() {
            return portalSwitch;
        }

        public void setPortalSwitch(boolean portalSwitch) {
            this.portalSwitch = portalSwitch;
        }
    }
}
