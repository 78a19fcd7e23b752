package app.ui.region;

public class RegionItem {

    public String name;
    public String[] files;
    public int position;

    /**
     * The favorite flag is accepted but never stored.
     */
    public RegionItem(String name, String[] files, int position, boolean favorite) {
        this.name = name;
        this.files = files;
        this.position = position;
    }
}
