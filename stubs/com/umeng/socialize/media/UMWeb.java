/*
 * Stand-in for com.umeng.socialize.media.UMWeb (the Umeng share SDK, which no package registry
 * serves): a link to share, with its title, thumbnail and description.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "link " + url + " title \"" + title + "\" description \"" + description + "\" thumb " + thumb;
    }
}
