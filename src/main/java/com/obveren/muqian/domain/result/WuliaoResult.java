/*
 * Holds a list reply: a message, a String flag and a data object whose list has one ListBean per
 * item. Each item has text, an image list and a time String. Values are stored and returned as
 * given, with no copies, checks or conversions.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 推广物料
 */
public class WuliaoResult {

    private String msg;
    private DataBean data;
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public static class DataBean {

        /**
         * This is null until set, and a set list may be empty, so callers need to handle both
         * before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String content;
            /**
             * Each item's image list is its own List object returned by reference, so edits
             * through the getter change this item.
             */
            private List<String> images;
            private String create_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
