/*
 * Plain holder for a region's display name, its profile file names and its flag drawable id.
 */
package app.ui.region;

public class RegionItem {

    public String name;
    public String[] files;
    public int flag;

    public RegionItem(String name, String[] files, int flag, boolean favorite) {
        this.name = name;
        this.files = files;
        this.flag = flag;
    }
}
