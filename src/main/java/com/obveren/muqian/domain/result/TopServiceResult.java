/*
 * Holds one selectable option built in full by the constructor. Title, id and money have no
 * setters, so only the selection flag can change afterwards.
 */
package com.obveren.muqian.domain.result;

/**
 * 置顶频道选项（本地）
 */
public class TopServiceResult {

    private String title;
    private String id;
    private String money;
    /**
     * 本地选中状态
     */
    private boolean select;

    public TopServiceResult(String title, String id, String money, boolean select) {
        this.title = title;
        this.id = id;
        this.money = money;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /**
     * Money is kept as text and returned as given, so parse it before any arithmetic.
     */
    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
