package app.data.model;

/**
 * Plain data holder for one sticker entry; every field is public and may be null.
 */
public class StickerRecord {
    public String id;
    public String label;
    public String description;

    public String getDescription() {
        return description;
    }
}
