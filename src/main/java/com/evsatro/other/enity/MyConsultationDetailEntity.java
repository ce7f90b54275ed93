/*
 * Pairs a list of consultation strings with a list of reply records in one mutable serializable
 * object. Both lists are null until set, and the getters return the stored lists themselves rather
 * than copies.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

public class MyConsultationDetailEntity implements Serializable {


    //我的咨询详情
    private List<String> consulList;

    //商家回复的内容
    private List<replyDetail> replyList;


    public List<String> getConsulList() {
        return consulList;
    }

    public void setConsulList(List<String> consulList) {
        this.consulList = consulList;
    }

    public List<replyDetail> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<replyDetail> replyList) {
        this.replyList = replyList;
    }


    /**
     * As a non-static inner class, each replyDetail holds a reference to an enclosing
     * MyConsultationDetailEntity and is created through one, for example outer.new replyDetail().
     */
    public class replyDetail implements Serializable {
        /**
         * consultNum is an int that defaults to 0 until set.
         */
        private int consultNum;
        private String questionPrompt;
        private String value;

        public int getConsultNum() {
            return consultNum;
        }

        public void setConsultNum(int consultNum) {
            this.consultNum = consultNum;
        }

        public String getQuestionPrompt() {
            return questionPrompt;
        }

        public void setQuestionPrompt(String questionPrompt) {
            this.questionPrompt = questionPrompt;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
