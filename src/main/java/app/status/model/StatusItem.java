package app.status.model;

/**
 * A saved status file shown in the grid, and whether the user has selected it.
 */
public class StatusItem {
    /**
     * Public and set directly by the grid adapter; isSelected reads this same field.
     */
    public boolean selected;
    private final String path;

    public StatusItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
