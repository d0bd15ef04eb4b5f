/*
 * Response for a single post's details: data holds the post fields, its author as a UserBean, a
 * List of CommentsBean, a List of VideosBean and one AdvertisingBean, so the whole view comes from
 * one object tree. Every field, including counts such as likecount, browse, play and
 * commentscount, is a String, and every reference field stays null until its setter runs. Getters
 * return the stored objects and lists themselves, so changing a returned list changes the bean.
 */
package com.obveren.muqian.domain.result;

import java.util.List;

/**
 * 动态详情
 */
public class DetailResult {

    private String msg;
    private DataBean data;
    /**
     * A String here; compare it with equals(), not ==, since == tests object identity.
     */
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

        private String id;
        private String userid;
        private String content;
        /**
         * images is a List of Strings while cover is a single String, so a post can carry several
         * images and one cover; images is null rather than empty when never set.
         */
        private List<String> images;
        private String cover;
        private String location;
        /**
         * create_time is a String; nothing here parses it, so date handling belongs to the caller.
         */
        private String create_time;
        private String status;
        /**
         * is_like and is_attention are Strings, so their states are read by text comparison; this
         * class defines no constants for them.
         */
        private String is_like;
        private String is_attention;
        /**
         * Counts arrive as text: turning likecount "12" into a number takes
         * Integer.parseInt("12"), giving 12, while an empty string or null makes parseInt throw
         * NumberFormatException.
         */
        private String likecount;
        private String browse;
        private String play;
        private String commentscount;
        /**
         * juli is kept as text as received; nothing here computes it from location.
         */
        private String juli;
        /**
         * The author is a nested UserBean with id, name and avatar, while userid above holds an id
         * on its own; nothing here checks that the two match.
         */
        private UserBean user;
        /**
         * Each comment carries its author's userid, name and avatar inline rather than through a
         * UserBean.
         */
        private List<CommentsBean> comments;
        /**
         * Video entries are listed as VideosBean items, each with its own id, userid, cover and
         * play, separate from the post-level cover and play.
         */
        private List<VideosBean> videos;
        /**
         * A single AdvertisingBean, not a list, so a post carries at most one advertising block;
         * it is null when never set.
         */
        private AdvertisingBean advertising;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the stored list itself, so adding or removing through it edits this bean.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getCommentscount() {
            return commentscount;
        }

        public void setCommentscount(String commentscount) {
            this.commentscount = commentscount;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public AdvertisingBean getAdvertising() {
            return advertising;
        }

        public void setAdvertising(AdvertisingBean advertising) {
            this.advertising = advertising;
        }

        /**
         * Author summary: three Strings, each null until set.
         */
        public static class UserBean {

            private String id;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class CommentsBean {

            private String userid;
            private String name;
            private String avatar;
            private String content;
            private String create_time;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        public static class VideosBean {

            private String id;
            private String userid;
            private String username;
            private String content;
            private String cover;
            /**
             * play here is a String just like the post-level play, so both need parsing before
             * numeric use.
             */
            private String play;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getPlay() {
                return play;
            }

            public void setPlay(String play) {
                this.play = play;
            }
        }

        /**
         * status, name and link are plain Strings; this bean neither interprets status nor
         * validates link.
         */
        public static class AdvertisingBean {

            private String status;
            private String name;
            private String link;
            /**
             * images here is one ImagesBean object, unlike the post-level images, which is a List
             * of Strings.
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
