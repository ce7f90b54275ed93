/*
 * Serializable rich-text item with an id, title, body, time, type and video address, all
 * read-only.
 */
package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * H5 或路由传来的富文本内容（文章、找回案例、视频）。
 */
public class RecoveryCasesBean implements Serializable {
    // id
    private int id;
    // 标题
    private String title;
    // 内容
    private String content;
    // 时间
    private String createTime;
    // 类型，VIDEO 为视频
    private String type;
    // 视频地址
    private String video;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A caller compares this with VIDEO to choose between showing the video address and the text
     * body.
     */
    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }
}
