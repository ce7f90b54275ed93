package com.evsatro.goods.entity;

import java.util.List;

/**
 * A package being added: the fields of its form, whether it is enabled and the master package.
 */
public class FatherGoodsPackageEntity {
    private List<GoodsPackageEntity> fatherList;
    private boolean enable;
    private boolean master;

    public List<GoodsPackageEntity> getFatherList() {
        return fatherList;
    }

    public void setFatherList(List<GoodsPackageEntity> fatherList) {
        this.fatherList = fatherList;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
