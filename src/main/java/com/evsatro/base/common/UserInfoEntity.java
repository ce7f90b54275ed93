/*
 * Serializable profile of a signed-in user, holding tokens, an id, names, contact and binding
 * details, and many flags for certification, recovery, proxy and bargain settings. Most fields
 * have a plain getter and setter. Four of the certification flags are stored as text and turned
 * into booleans when read, so the setter and getter of each of those do not take the same type.
 * parent is a Boolean that can be null, as its own comment describes, while the other boolean
 * fields are primitives that read false until set.
 */
package com.evsatro.base.common;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * Boolean fields named with an is prefix, such as isAbUser, isBindWx, isBindQq and
     * isOfficialAccount, have accessors named without it. Under JavaBeans naming, their property
     * names are therefore abUser, bindWx, bindQq and officialAccount.
     */
    private boolean isAbUser;
    private boolean gamePublishCertified;
    private String easyTradeStartTime;
    private String easyTradeEndTime;
    private String token;
    private String grantToken;//热云用户id
    private long id;
    /**
     * Stored as text by setIsRealName and read only through getIsRealName, which converts it; no
     * getter returns the raw String.
     */
    private String isRealName;
    private String realName;
    private String headImage;
    private String nickname;
    private String phone;//手机号
    private String qq;//qq
    private String wx;//微信
    private String linkPhone;//是否绑定手机号 由手机号判断不再返回
    private boolean isBindWx;
    private String wxNickname;
    private boolean isBindQq;
    private String qqNickname;
    private boolean isOfficialAccount; //是否是官方账号
    private boolean canUpdateName; //是否可以修改用户名

    /**
     * The proxyStatus accessors sit above the field they use, which Java allows.
     */
    public boolean isProxyStatus() {
        return proxyStatus;
    }

    public void setProxyStatus(boolean proxyStatus) {
        this.proxyStatus = proxyStatus;
    }

    private boolean proxyStatus; //是否是代理
    private String idCardNo;
    private String sex;
    private String isIndemnityCertified;//保证金是否认证
    private boolean recovery; //账号回收配置
    private boolean recoveryBlacklist; //账号回收黑名单
    private boolean bargainSuccessCancelOther; //砍价成功后是否取消其它砍价订单
    private boolean setUserInfo;

    /**
     * isOcrCertified is returned as the raw String, while isFaceCertified and isIndemnityWaiting
     * are converted to boolean in their getters, so callers have to treat the OCR flag
     * differently.
     */
    private String isOcrCertified;
    private String isFaceCertified;
    private String isIndemnityWaiting;
    /**
     * 父子账号标识  若parent为null:表示已设置信息
     */
    private Boolean parent;


    public boolean isAbUser() {
        return isAbUser;
    }

    public void setAbUser(boolean abUser) {
        isAbUser = abUser;
    }

    public boolean isGamePublishCertified() {
        return gamePublishCertified;
    }

    public void setGamePublishCertified(boolean gamePublishCertified) {
        this.gamePublishCertified = gamePublishCertified;
    }

    public String getEasyTradeStartTime() {
        return easyTradeStartTime;
    }

    public void setEasyTradeStartTime(String easyTradeStartTime) {
        this.easyTradeStartTime = easyTradeStartTime;
    }

    public String getEasyTradeEndTime() {
        return easyTradeEndTime;
    }

    public void setEasyTradeEndTime(String easyTradeEndTime) {
        this.easyTradeEndTime = easyTradeEndTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGrantToken() {
        return grantToken;
    }

    public void setGrantToken(String grantToken) {
        this.grantToken = grantToken;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case; null or any other
     * text gives false. For example, after setIsRealName("TRUE") this returns true, but after
     * setIsRealName("1"), or with no set at all, it returns false.
     */
    public boolean getIsRealName() {
        return Boolean.parseBoolean(isRealName);
    }

    /**
     * Takes a String while the getter returns boolean, so a stored value cannot be read back as
     * text; only its parsed truth value survives.
     */
    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public boolean isBindWx() {
        return isBindWx;
    }

    public void setBindWx(boolean bindWx) {
        isBindWx = bindWx;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public boolean isBindQq() {
        return isBindQq;
    }

    public void setBindQq(boolean bindQq) {
        isBindQq = bindQq;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public boolean isOfficialAccount() {
        return isOfficialAccount;
    }

    public void setOfficialAccount(boolean officialAccount) {
        isOfficialAccount = officialAccount;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public boolean isRecoveryBlacklist() {
        return recoveryBlacklist;
    }

    public void setRecoveryBlacklist(boolean recoveryBlacklist) {
        this.recoveryBlacklist = recoveryBlacklist;
    }

    public boolean isBargainSuccessCancelOther() {
        return bargainSuccessCancelOther;
    }

    public void setBargainSuccessCancelOther(boolean bargainSuccessCancelOther) {
        this.bargainSuccessCancelOther = bargainSuccessCancelOther;
    }

    public boolean isSetUserInfo() {
        return setUserInfo;
    }

    public void setSetUserInfo(boolean setUserInfo) {
        this.setUserInfo = setUserInfo;
    }

    public String getIsOcrCertified() {
        return isOcrCertified;
    }

    public void setIsOcrCertified(String isOcrCertified) {
        this.isOcrCertified = isOcrCertified;
    }

    /**
     * Uses the same conversion as getIsRealName: only a case-insensitive true string counts, and
     * null reads as false.
     */
    public boolean getIsFaceCertified() {
        return Boolean.parseBoolean(isFaceCertified);
    }

    /**
     * Because null parses to false, an account whose flag was never set looks the same as one
     * whose flag was set to anything other than true.
     */
    public boolean getIsIndemnityCertified() { //是否已认证保证金
        return Boolean.parseBoolean(isIndemnityCertified);
    }

    /**
     * Independent of getIsIndemnityCertified; nothing here stops both from reading true at once.
     */
    public boolean getIsIndemnityWaiting() { //是否认证保证金审核中
        return Boolean.parseBoolean(isIndemnityWaiting);
    }

    public void setIsFaceCertified(String isFaceCertified) {
        this.isFaceCertified = isFaceCertified;
    }

    public void setIsIndemnityCertified(String isIndemnityCertified) {
        this.isIndemnityCertified = isIndemnityCertified;
    }

    public void setIsIndemnityWaiting(String isIndemnityWaiting) {
        this.isIndemnityWaiting = isIndemnityWaiting;
    }

    public boolean isCanUpdateName() {
        return canUpdateName;
    }

    public void setCanUpdateName(boolean canUpdateName) {
        this.canUpdateName = canUpdateName;
    }

    /**
     * Returns the Boolean as stored, null included, and unboxing it into a boolean without a null
     * check throws NullPointerException.
     */
    public Boolean getParent() {
        return parent;
    }

    public void setParent(Boolean parent) {
        this.parent = parent;
    }
}
