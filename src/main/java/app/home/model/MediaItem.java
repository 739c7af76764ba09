package app.home.model;

/**
 * One image, video or gif of the catalog. For a video the name is its preview image.
 */
public class MediaItem {

    public String link;
    public String kind;
    public String name;

    public MediaItem(String link, String kind, String name) {
        this.link = link;
        this.kind = kind;
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public String getPath() {
        return link;
    }

    public String getName() {
        return name;
    }

    /** An image link for every kind: a video shows the preview image that stands beside it. */
    public String getThumbnail() {
        return link.replace(".mp4", ".jpg");
    }
}
