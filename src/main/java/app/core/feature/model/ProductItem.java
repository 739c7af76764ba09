package app.core.feature.model;

/**
 * One entry of the premium screen's product strip: an image and its label.
 */
public class ProductItem {

    public int image;
    public String label;

    public ProductItem(int image, String label) {
        this.image = image;
        this.label = label;
    }
}
