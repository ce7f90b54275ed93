/*
 * Serializable holder describing a chat group and the order or recycle flow attached to it: status
 * codes, ban flag, order and buyer details, staff id, display fields and member data. Apart from
 * plain getters and setters, the only logic is two checks that compare groupType against fixed
 * string codes. Paired fields such as groupStatus and consultGroupStatus, or workOrderStatus and
 * its display name, are stored independently with no consistency checks.
 */
package com.evsatro.core.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GroupEntity implements Serializable {
    //---------------二手机消息才有
    /**
     * 群状态，见附录
     */
    private int groupStatus;
    /**
     * 咨询的群状态，见附录
     */
    private int consultGroupStatus;
    /**
     * 群是否封禁
     */
    private boolean isBan;
    /**
     * 回收流程ID
     */
    private String id;
    /**
     * 回收商品未生成订单前存的skuid，生成订单后为实际购买的sku的名字
     */
    private String skuSnapshotName;
    /**
     * 优选机到手单价，未生成订单不传
     */
    private String goodsPrice;
    /**
     * Status held as a string code next to workOrderStatusName; setting one does not update the
     * other.
     */
    private String workOrderStatus;
    private String workOrderStatusName;
    /**
     * Its accessors are isToUserIsProxy() and setToUserIsProxy(), repeating the prefix.
     */
    private boolean toUserIsProxy;
    /**
     * 买家nickname
     */
    private String buyerNickname;
    /**
     * 买家id
     */
    private long buyerId;

    //订单类型：eshop；回收
    private String orderType;
    //订单编号
    private String orderNo;
    /**
     * Its accessors are isOrderGroup() and setOrderGroup(); the setter drops the prefix.
     */
    private boolean isOrderGroup;
    private String groupWrapperType;
    /**
     * Stored as a string code; isIntelligentGroup and isPerformanceAiService test it by exact
     * string equality, so padded or differently formatted values do not match.
     */
    private String groupType;
    //客服人员id
    private long csUserId;
    //群名称
    private String name;
    //群头像
    private String portrait;
    //群简介
    private String intro;
    //群公告
    private String remark;
    // 群主管理员
    private List<String> mgrUsers;
    // 服务号id
    private String users;
    //群成员数量
    private int total;


    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getConsultGroupStatus() {
        return consultGroupStatus;
    }

    public void setConsultGroupStatus(int consultGroupStatus) {
        this.consultGroupStatus = consultGroupStatus;
    }

    /**
     * Getter isBan() and setter setBan() both map to the isBan field.
     */
    public boolean isBan() {
        return isBan;
    }

    public void setBan(boolean ban) {
        isBan = ban;
    }

    public String getSkuSnapshotName() {
        return skuSnapshotName;
    }

    public void setSkuSnapshotName(String skuSnapshotName) {
        this.skuSnapshotName = skuSnapshotName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getWorkOrderStatusName() {
        return workOrderStatusName;
    }

    public void setWorkOrderStatusName(String workOrderStatusName) {
        this.workOrderStatusName = workOrderStatusName;
    }

    public boolean isToUserIsProxy() {
        return toUserIsProxy;
    }

    public void setToUserIsProxy(boolean toUserIsProxy) {
        this.toUserIsProxy = toUserIsProxy;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public void setBuyerNickname(String buyerNickname) {
        this.buyerNickname = buyerNickname;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGroupWrapperType() {
        return groupWrapperType;
    }

    public void setGroupWrapperType(String groupWrapperType) {
        this.groupWrapperType = groupWrapperType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * True only when groupType is exactly "5". TextUtils.equals gives false for a null groupType,
     * so an unset type counts as neither special kind. For example, "5" gives true, while " 5" or
     * "05" gives false.
     */
    public boolean isIntelligentGroup() {
        return TextUtils.equals("5", groupType);
    }

    /**
     * Same exact-match test against "7"; because groupType holds one value, at most one of this
     * and isIntelligentGroup is true for a given object.
     */
    public boolean isPerformanceAiService() {
        return TextUtils.equals("7", groupType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCsUserId() {
        return csUserId;
    }

    public void setCsUserId(long csUserId) {
        this.csUserId = csUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object; it is null if never set.
     */
    public List<String> getMgrUsers() {
        return mgrUsers;
    }

    public void setMgrUsers(List<String> mgrUsers) {
        this.mgrUsers = mgrUsers;
    }

    /**
     * The member count is stored on its own; nothing here derives it from mgrUsers or users, or
     * checks that it is non-negative.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isOrderGroup() {
        return isOrderGroup;
    }

    public void setOrderGroup(boolean orderGroup) {
        isOrderGroup = orderGroup;
    }
}
