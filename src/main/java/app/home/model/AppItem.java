package app.home.model;

/**
 * One entry of the home screen's app row: a name and its drawable.
 */
public class AppItem {

    public String name;
    public int image;

    public AppItem(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
