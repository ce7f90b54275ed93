package com.evsatro.goods.entity.feeRatio;

import java.util.List;

/**
 * Fees of one kind (feeType) for a game and catalogue, in price bands.
 */
public class FeeRatioEntity {
    private String feeType;
    private List<FeeRatioItemEntity> fees;

    public String getFeeType() {
        return feeType;
    }

    public List<FeeRatioItemEntity> getFees() {
        return fees;
    }
}
