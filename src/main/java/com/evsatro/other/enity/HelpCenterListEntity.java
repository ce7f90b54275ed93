/*
 * Serializable help-centre section made of a category name and a list of nested question entries,
 * each with an id, title, body and creation time. All fields are read-only here, so nothing in
 * these classes builds or changes the structure.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心的一个分类及其问题。
 */
public class HelpCenterListEntity implements Serializable {
    // 分类名
    private String classifyName;
    // 问题
    private List<QuestionList> questionList;

    public String getClassifyName() {
        return classifyName;
    }

    public List<QuestionList> getQuestionList() {
        return questionList;
    }

    /**
     * 一个问题；内容是富文本。
     */
    public static class QuestionList implements Serializable {
        // 问题id
        private int id;
        // 标题
        private String title;
        // 内容
        private String content;
        // 创建时间
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the rich text as stored, unrendered, so showing it needs a view that renders
         * rich text rather than plain text.
         */
        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
