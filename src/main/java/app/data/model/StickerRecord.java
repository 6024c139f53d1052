package app.data.model;

/**
 * Plain data holder for one promoted app; every field is public and may be null.
 */
public class StickerRecord {
    public String appName;
    public String packageName;
    public String appIcon;

    public String getAppIcon() {
        return appIcon;
    }
}
