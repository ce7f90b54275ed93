/*
 * Holds a greeting text and a version string beside it, both plain Strings stored as given, so
 * either reads null until set.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;

public class PromptWordEntity implements Serializable {

    /**
     * 招呼语
     */
    private String promptWord;
    private String promptVersion;


    public String getPromptVersion() {
        return promptVersion;
    }

    public void setPromptVersion(String promptVersion) {
        this.promptVersion = promptVersion;
    }

    public String getPromptWord() {
        return promptWord;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }
}
