package mediahost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.data.Catalog;

/**
 * A media host over a temporary folder holding one generated 64x40 image under each given entry,
 * with the Catalog pointed at it.
 */
public final class TestMediaHost implements AutoCloseable {

    public static final int WIDTH = 64;
    public final MediaHostServer server;

    public TestMediaHost(String... entries) throws IOException {
        File folder = Files.createTempDirectory("media").toFile();
        BufferedImage image = new BufferedImage(WIDTH, 40, BufferedImage.TYPE_INT_RGB);
        for (String entry : entries) {
            File file = new File(folder, entry);
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        }
        server = new MediaHostServer(folder);
        Catalog.baseUrl = server.baseUrl();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Override
    public void close() {
        server.close();
    }
}
