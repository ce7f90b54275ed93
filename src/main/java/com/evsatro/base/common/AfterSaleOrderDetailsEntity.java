/*
 * Holds one after-sale work order as read-only values. It has no constructor or setters, so its
 * private fields keep null, 0 or false unless something fills them by reflection, and the getters
 * only return them. Times, prices, statuses and contact details are all kept as text, and the
 * three nested types carry the rows of its three lists.
 */
package com.evsatro.base.common;

import java.util.List;

/**
 * An after-sale work order: the order and goods it is about, the claim, how it was handled, its process so far and the steps before it (preposeConf).
 */
public class AfterSaleOrderDetailsEntity {

    private String workOrderNo;
    /**
     * A primitive long, so it reads 0 when the value is absent rather than null.
     */
    private long compensationId;
    private String receiverId;
    private String orderNo;
    private String status;
    private String orderTypeName;
    private String permissionName;
    private String goodsNo;
    private String goodsImage;
    private String goodsTitle;
    private String goodsSimpleMessage;
    private String gameName;
    private String gameAccount;
    /**
     * Kept as text; nothing here parses it, so any number format is left to the caller.
     */
    private String transactionPrice;
    private String questionDesc;
    private String claimantPhone;
    private String claimantWx;
    private String claimantQq;
    private String handleResult;
    private String handleFeedback;
    private String reparations;
    /**
     * Primitive, so false both when not compensated and when absent; the code does not tie it to
     * the reparations text beside it.
     */
    private boolean compensation;
    private String estimatedCompletionTime;
    private String createTime;
    private String finishTime;
    private String orderCreateTime;
    private String orderDealTime;
    /**
     * Each of the three lists is null when absent, so callers must check before iterating.
     */
    private List<Process> processList;
    private List<AfterSalesProcessListBean> afterSalesProcessList;
    private List<PreposeConf> preposeConf;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public long getCompensationId() {
        return compensationId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getClaimantPhone() {
        return claimantPhone;
    }

    public String getClaimantWx() {
        return claimantWx;
    }

    public String getClaimantQq() {
        return claimantQq;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public String getHandleFeedback() {
        return handleFeedback;
    }

    public String getReparations() {
        return reparations;
    }

    public boolean isCompensation() {
        return compensation;
    }

    public String getEstimatedCompletionTime() {
        return estimatedCompletionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this entity.
     */
    public List<Process> getProcessList() {
        return processList;
    }

    public List<AfterSalesProcessListBean> getAfterSalesProcessList() {
        return afterSalesProcessList;
    }

    public List<PreposeConf> getPreposeConf() {
        return preposeConf;
    }

    /**
     * A step of the work order's handling.
     */
    public static class Process {
        /**
         * The nested types are static, so their rows hold no reference to the enclosing work
         * order.
         */
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * A record of the after-sale process.
     */
    public static class AfterSalesProcessListBean {
        private String stateName;
        private String createTime;

        public String getStateName() {
            return stateName;
        }

        public String getCreateTime() {
            // Kept as text like the other times here; nothing orders the rows by it.
            return createTime;
        }
    }

    /**
     * A step the claim went through before the work order.
     */
    public static class PreposeConf {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
