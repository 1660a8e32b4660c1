/*
 * Immutable record of one feed video: its title, the video's address and its thumbnail's address,
 * as the feed gives them.
 */
package app.videos.random.core.model;

public class MediaObject {

    public final String title;
    public final String mediaUrl;
    public final String thumbnail;

    public MediaObject(String title, String mediaUrl, String thumbnail) {
        this.title = title;
        this.mediaUrl = mediaUrl;
        this.thumbnail = thumbnail;
    }
}
