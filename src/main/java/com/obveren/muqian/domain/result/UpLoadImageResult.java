/*
 * Holds a reply whose data object carries a single image String beside the message and String
 * flag.
 */
package com.obveren.muqian.domain.result;

/**
 * 上传图片
 */
public class UpLoadImageResult {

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
         * The image is returned exactly as set. If data itself is null, callers must check it
         * before reaching this value.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
