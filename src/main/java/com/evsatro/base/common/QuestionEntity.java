/*
 * Ties a questionnaire's name and description to an order and goods number, and holds its
 * questions in list order; nothing here checks answers, and the list may be null.
 */
package com.evsatro.base.common;

import java.util.List;

/**
 * A questionnaire about an order.
 */
public class QuestionEntity {

    private String name;
    private String describe;
    private String orderNo;
    private String goodsNo;
    private List<QuestionListEntity> questionList;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public List<QuestionListEntity> getQuestionList() {
        return questionList;
    }
}
