package com.evsatro.base.common;

import java.util.List;

/**
 * A question of an order questionnaire: type (1 single, 2 multiple, 3 text, 4 stars), whether it must be answered, its answers, and the answer given (value).
 */
public class QuestionListEntity {

    private String key;
    private String title;
    private int type;
    private boolean write;
    private List<AnswersEntity> answers;
    private Object value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isWrite() {
        return write;
    }

    public List<AnswersEntity> getAnswers() {
        return answers;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
