package com.evsatro.res.bean;

import java.util.List;

/**
 * The after-sale questions of a goods category (questionList): a script for the robot and the
 * options the buyer picks one of.
 */
public class ApplyForAfterQuestionEntity {
    private String robotScript;
    private List<Options> options;

    public String getRobotScript() {
        return robotScript;
    }

    public List<Options> getOptions() {
        return options;
    }

    public static class Options {
        private int questionTypeId;
        private String name;

        public int getQuestionTypeId() {
            return questionTypeId;
        }

        public String getName() {
            return name;
        }
    }
}
