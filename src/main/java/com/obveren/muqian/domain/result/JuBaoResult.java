/*
 * Takes its text and int id only through the constructor, with no setters for them. The boolean
 * flag starts false and is the only state that can change later.
 */
package com.obveren.muqian.domain.result;

/**
 * 举报选项（本地）
 */
public class JuBaoResult {

    private String context;
    private int id;
    private boolean flag;

    public JuBaoResult(String context, int id) {
        this.context = context;
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
