/*
 * Builds every media path list once, when the class is first used, from a folder, an extension and
 * a count. It then turns paths into full links or file names for the screens. The image and video
 * lists are grouped into imageCategories and videoCategories, so a category index from an intent
 * picks its list; the gif lists stand alone.
 */
package app.data;

/**
 * The media catalog. Each entry is a path on the media host that starts with "/": an image ends in
 * /<number>.jpg, and a video or gif holds its folder, such as /VideoX/Sea/3.mp4 or /GifX/Love/3.gif.
 * A video's preview image stands beside it, under the same name with .jpg.
 */
public final class Catalog {

    /**
     * The media host's address, ending in "/". getLink joins it to an entry, so a link holds "//"
     * and lastIndexOf("//") + 1 gives the entry back. Set it with -Dmedia.host.url.
     */
    public static String baseUrl = System.getProperty("media.host.url", "http://localhost:8080/");

    /**
     * Each list runs from 1 to the count given: imageCategory0 holds /ImageX/0/1.jpg through
     * /ImageX/0/24.jpg. These fields must stay above imageCategories, because static fields start
     * in text order and the array would otherwise capture nulls.
     */
    public static String[] imageCategory0 = entries("/ImageX/0/", ".jpg", 24);
    public static String[] imageCategory1 = entries("/ImageX/1/", ".jpg", 22);
    public static String[] imageCategory2 = entries("/ImageX/2/", ".jpg", 30);
    public static String[] imageCategory3 = entries("/ImageX/3/", ".jpg", 21);
    public static String[] imageCategory4 = entries("/ImageX/4/", ".jpg", 25);
    public static String[] imageCategory5 = entries("/ImageX/5/", ".jpg", 28);
    public static String[] imageCategory6 = entries("/ImageX/6/", ".jpg", 23);
    public static String[] imageCategory7 = entries("/ImageX/7/", ".jpg", 26);
    public static String[] imageCategory8 = entries("/ImageX/8/", ".jpg", 24);
    public static String[] imageCategory9 = entries("/ImageX/9/", ".jpg", 27);
    public static String[] imageCategory10 = entries("/ImageX/10/", ".jpg", 22);
    public static String[] imageCategory11 = entries("/ImageX/11/", ".jpg", 29);
    public static String[] imageCategory12 = entries("/ImageX/12/", ".jpg", 21);
    public static String[] imageCategory13 = entries("/ImageX/13/", ".jpg", 25);
    public static String[] imageCategory14 = entries("/ImageX/14/", ".jpg", 24);
    public static String[] imageCategory15 = entries("/ImageX/15/", ".jpg", 30);
    public static String[] imageCategory16 = entries("/ImageX/16/", ".jpg", 23);
    public static String[] imageCategory17 = entries("/ImageX/17/", ".jpg", 26);
    public static String[] imageCategory18 = entries("/ImageX/18/", ".jpg", 22);
    public static String[] imageCategory19 = entries("/ImageX/19/", ".jpg", 28);
    public static String[] imageCategory20 = entries("/ImageX/20/", ".jpg", 24);
    public static String[] imageCategory21 = entries("/ImageX/21/", ".jpg", 21);
    public static String[] imageCategory22 = entries("/ImageX/22/", ".jpg", 27);
    public static String[] imageCategory23 = entries("/ImageX/23/", ".jpg", 25);
    public static String[] imageCategory24 = entries("/ImageX/24/", ".jpg", 23);
    public static String[] imageCategory25 = entries("/ImageX/25/", ".jpg", 30);
    public static String[] imageCategory26 = entries("/ImageX/26/", ".jpg", 22);
    public static String[] imageCategory27 = entries("/ImageX/27/", ".jpg", 26);
    public static String[] imageCategory28 = entries("/ImageX/28/", ".jpg", 24);
    public static String[] imageCategory29 = entries("/ImageX/29/", ".jpg", 21);
    public static String[] imageCategory30 = entries("/ImageX/30/", ".jpg", 28);
    public static String[] imageCategory31 = entries("/ImageX/31/", ".jpg", 25);
    public static String[] imageCategory32 = entries("/ImageX/32/", ".jpg", 23);
    public static String[] imageCategory33 = entries("/ImageX/33/", ".jpg", 27);
    public static String[] imageCategory34 = entries("/ImageX/34/", ".jpg", 22);
    public static String[] imageCategory35 = entries("/ImageX/35/", ".jpg", 31);

    /**
     * A video list's index comes only from its place in videoCategories, so a new list needs a
     * slot there and a name at the same place in the video_categories string array.
     */
    public static String[] videoAnimal = entries("/VideoX/Animal/", ".mp4", 14);
    public static String[] videoNature = entries("/VideoX/Nature/", ".mp4", 16);
    public static String[] videoPeople = entries("/VideoX/People/", ".mp4", 12);
    public static String[] videoSea = entries("/VideoX/Sea/", ".mp4", 15);
    public static String[] videoSpace = entries("/VideoX/Space/", ".mp4", 13);
    public static String[] videoSpecial = entries("/VideoX/Special/", ".mp4", 12);
    public static String[] videoVehicle = entries("/VideoX/Vehicle/", ".mp4", 14);

    /**
     * The gif lists use the same naming, /GifX/Love/1.gif through /GifX/Love/22.gif.
     */
    public static String[] gifAnimal = entries("/GifX/Animal/", ".gif", 14);
    public static String[] gifLove = entries("/GifX/Love/", ".gif", 22);
    public static String[] gifNature = entries("/GifX/Nature/", ".gif", 13);
    public static String[] gifPeople = entries("/GifX/People/", ".gif", 12);
    public static String[] gifSpace = entries("/GifX/Space/", ".gif", 15);
    public static String[] gifSpecial = entries("/GifX/Special/", ".gif", 12);
    public static String[] gifSport = entries("/GifX/Sport/", ".gif", 14);
    public static String[] gifOther = entries("/GifX/Other/", ".gif", 13);

    /** The image categories by index, as INDEX_CATEGORY counts them. */
    public static final String[][] imageCategories = {
            imageCategory0, imageCategory1, imageCategory2, imageCategory3, imageCategory4, imageCategory5,
            imageCategory6, imageCategory7, imageCategory8, imageCategory9, imageCategory10, imageCategory11,
            imageCategory12, imageCategory13, imageCategory14, imageCategory15, imageCategory16, imageCategory17,
            imageCategory18, imageCategory19, imageCategory20, imageCategory21, imageCategory22, imageCategory23,
            imageCategory24, imageCategory25, imageCategory26, imageCategory27, imageCategory28, imageCategory29,
            imageCategory30, imageCategory31, imageCategory32, imageCategory33, imageCategory34, imageCategory35
    };

    /** The video categories by index, in CategoryAdapter's order, as INDEX_CATEGORY_VIDEO counts them. */
    public static final String[][] videoCategories = {
            videoAnimal, videoNature, videoPeople, videoSea, videoSpace, videoSpecial, videoVehicle
    };

    /**
     * Makes count paths as folder, number and extension, with numbers from 1 to count; a count of
     * 0 gives an empty array. The folder must end in "/" to keep the number its own segment.
     */
    private static String[] entries(String folder, String extension, int count) {
        String[] entries = new String[count];
        for (int i = 0; i < count; i++) {
            // The brackets add the numbers before the join; without them, index 0 would give
            // "/ImageX/0/01" instead of "/ImageX/0/1".
            entries[i] = folder + (i + 1) + extension;
        }
        return entries;
    }

    /**
     * baseUrl is read on every call, so a changed value applies to later links.
     */
    public static String getLink(String entry) {
        return baseUrl + entry;
    }

    /**
     * Keeps what follows the last slash, so /ImageX/3/5.jpg gives 5.jpg; a string with no slash
     * comes back whole, since lastIndexOf returns -1.
     */
    public static String getImageName(String entry) {
        return entry.substring(entry.lastIndexOf("/") + 1);
    }

    /**
     * /GifX/Love/3.gif gives 3.gif.
     */
    public static String getGifName(String entry) {
        return getImageName(entry);
    }

    /** A video's name is its preview image, which ImageLoadTask loads. */
    public static String getVideoName(String entry) {
        // replace changes every .mp4 in the string, not only the ending, and the result is a whole
        // link: /VideoX/Sea/3.mp4 gives baseUrl joined to /VideoX/Sea/3.jpg.
        return getLink(entry.replace(".mp4", ".jpg"));
    }
}
