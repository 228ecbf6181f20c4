/*
 * Plain bean for one picture: a full URL, a small URL, a video URL and a pixel size.
 */
package net.duohuo.magappx.common.dataview.model;

public class Pic {
    private String url;
    private String urlSmall;
    private String videoUrl;
    /**
     * width and height are ints that read as 0 until set.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
    /**
     * Writes the same videoUrl field as setVideoUrl, so whichever of the two runs last decides
     * what getVideoUrl returns.
     */
    public void setVideoThumbnail(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
