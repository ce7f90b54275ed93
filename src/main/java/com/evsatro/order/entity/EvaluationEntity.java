/*
 * Holds an evaluation template title and its question list. Each question has an id, a title, an
 * input type, a required flag and two text slots. Only value has a setter, so answer and all other
 * fields stay as received.
 */
package com.evsatro.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 售后评价模板 with its questions; value holds the answer being entered, answer the one submitted.
 */
public class EvaluationEntity implements Serializable {

    private String title;
    private List<EvaluationQuestionEntity> questionList;

    public String getTitle() {
        return title;
    }

    public List<EvaluationQuestionEntity> getQuestionList() {
        return questionList;
    }

    public static class EvaluationQuestionEntity implements Serializable {

        /**
         * The id is a long here, while EvaluateSubmitEntity stores questionId as a String, so
         * building a submission needs a conversion to text.
         */
        private long questionId;
        private String title;
        private String enterType;
        /**
         * Primitive, so an absent flag reads as false and the question counts as optional.
         */
        private boolean required;
        private String value;
        private String answer;

        public long getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public String getEnterType() {
            return enterType;
        }

        public boolean isRequired() {
            return required;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
