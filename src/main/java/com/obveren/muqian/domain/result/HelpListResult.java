/*
 * Models a reply whose data object holds a tel string, a list of named groups and one advertising
 * object. Each group pairs a name with its own list of title/content entries, so the help content
 * has two levels: groups, then entries within a group. Only the innermost entry type implements
 * Serializable, so an entry can go through Java serialization on its own while the group and data
 * types cannot.
 */
package com.obveren.muqian.domain.result;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助列表
 */
public class HelpListResult {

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
         * A single string set as given; no format is checked.
         */
        private String tel;
        /**
         * Group order is the order passed to setList. The getter returns that same list, or null
         * if it was never set.
         */
        private List<ListBean> list;
        /**
         * Null when never set, so reading any advertising field needs a null check on this object
         * first.
         */
        private AdvertisingBean advertising;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public AdvertisingBean getAdvertising() {
            return advertising;
        }

        public void setAdvertising(AdvertisingBean advertising) {
            this.advertising = advertising;
        }

        public static class ListBean {

            private String name;
            /**
             * An empty help list leaves a group with a name but no entries. A null list is a
             * separate case that callers iterating it must also handle.
             */
            private List<HelpBean> help;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<HelpBean> getHelp() {
                return help;
            }

            public void setHelp(List<HelpBean> help) {
                this.help = help;
            }

            /**
             * Serializable works here because both fields are strings; adding a field of a
             * non-serializable type would make serializing an entry throw
             * NotSerializableException. No serialVersionUID is declared, so the runtime derives
             * one from the class shape, and changing the fields changes it.
             */
            public static class HelpBean implements Serializable {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        public static class AdvertisingBean {

            /**
             * status is a string. Nothing here makes name, link or images depend on its value.
             */
            private String status;
            private String name;
            private String link;
            /**
             * The advertising images come as one object with a single string field, not as a list.
             */
            private ImagesBean images;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public ImagesBean getImages() {
                return images;
            }

            public void setImages(ImagesBean images) {
                this.images = images;
            }

            public static class ImagesBean {

                /**
                 * A single string, null until set.
                 */
                private String b;

                public String getB() {
                    return b;
                }

                public void setB(String b) {
                    this.b = b;
                }
            }
        }
    }
}
