// Stand-in for the OCR server (remove_handwriting, accurate_basic) and the report server (any other POST): answers computed from each request.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A local HTTP server. remove_handwriting turns coloured ink white; accurate_basic reads the words
 * with Debian's tesseract; every other POST body is kept (see received()) and answered {"ret":200}.
 */
public class StubServer {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/rest/2.0/ocr/v1/remove_handwriting", ex -> answer(ex, removeHandwriting(body(ex))));
        server.createContext("/rest/2.0/ocr/v1/accurate_basic", ex -> answer(ex, accurateBasic(body(ex))));
        server.createContext("/", ex -> {
            received.add(body(ex));
            answer(ex, "{\"ret\":200}");
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The bodies of the report posts so far. */
    public List<String> received() {
        return received;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("StubServer on http://localhost:" + s.port() + "/");
    }

    private static String removeHandwriting(String form) {
        try {
            BufferedImage in = image(form);
            BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < in.getHeight(); y++) {
                for (int x = 0; x < in.getWidth(); x++) {
                    int rgb = in.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    // Ink of a clear colour (far from grey) is handwriting: paper white takes its place.
                    int chroma = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
                    out.setRGB(x, y, chroma > 60 ? 0xffffff : rgb & 0xffffff);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bytes);
            return "{\"error_code\":0,\"log_id\":\"" + System.nanoTime() + "\",\"image_processed\":\""
                    + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "\"}";
        } catch (Exception e) {
            return error(e);
        }
    }

    private static String accurateBasic(String form) {
        try {
            File file = File.createTempFile("ocr", ".png");
            try {
                ImageIO.write(image(form), "png", file);
                Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout").redirectErrorStream(false).start();
                String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                p.waitFor();
                StringBuilder words = new StringBuilder();
                int n = 0;
                for (String line : text.split("\n")) {
                    if (line.isBlank()) continue;
                    words.append(n++ == 0 ? "" : ",").append("{\"words\":\"").append(escape(line.trim())).append("\"}");
                }
                return "{\"log_id\":\"" + System.nanoTime() + "\",\"words_result\":[" + words + "],\"words_result_num\":" + n + "}";
            } finally {
                Files.deleteIfExists(file.toPath());
            }
        } catch (Exception e) {
            return error(e);
        }
    }

    /** The image sent as the base64 "image" field of a form body; throws when there is none. */
    private static BufferedImage image(String form) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.startsWith("image=")) {
                byte[] bytes = Base64.getMimeDecoder().decode(URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8));
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
                if (img != null) return img;
            }
        }
        throw new IOException("image format error");
    }

    private static String error(Exception e) {
        return "{\"error_code\":216200,\"error_msg\":\"" + escape(String.valueOf(e.getMessage())) + "\"}";
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
