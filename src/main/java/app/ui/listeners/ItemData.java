/*
 * Plain holder for one listed item's name, label, url and index, filled through setters; only
 * index has a getter, and setHint keeps nothing.
 */
package app.ui.listeners;

/**
 * Data class for ad banner items
 */
public class ItemData {
    public String name;
    public String label;
    public String url;
    public int index;

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        // The value is ignored
    }
}
