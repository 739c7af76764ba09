package app.home.model;

import java.io.Serializable;

/**
 * A link and its name, handed to the detail screens in intents.
 */
public class MediaLink implements Serializable {

    public String link;
    public String name;

    public MediaLink(String link, String name) {
        this.link = link;
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
