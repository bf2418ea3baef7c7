package replacementserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app calls (they can't be reached here), on this machine: port 80
 * serves the street list file (www.panodata.example) and Street View thumbnails, a plain image of
 * the asked size (cbk0.google.com); port 443 serves place predictions for a text from a small place
 * list (www.places-service.example). The JVM resolves those names to 127.0.0.1 through
 * -Djdk.net.hosts.file=stubs/data/hosts and trusts stubs/data/trust.p12. Files are read from
 * stubs/data; the system property replacementserver.streetlist names another street list file.
 */
public class ReplacementServer {
    static final String DATA = "stubs/data/";
    private static HttpServer http;
    private static HttpsServer https;

    /** Starts both servers, once per JVM. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/streetpanoramaview/v2/streetpojolist.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "application/json", Files.readAllBytes(
                        Paths.get(System.getProperty("replacementserver.streetlist", DATA + "streetpojolist.json"))));
            }
        });
        http.createContext("/cbk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                thumbnail(exchange);
            }
        });
        http.start();

        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        https.createContext("/autocomplete/v1/autocomplete.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                predictions(exchange);
            }
        });
        https.start();
    }

    /** Stops both servers, as when the servers are down. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    private static SSLContext serverContext() throws Exception {
        char[] password = "replacement".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DATA + "server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                parameters.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    /** A solid image of the asked width and height, its shade taken from the asked point. */
    private static void thumbnail(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = query(exchange);
        try {
            int width = Integer.parseInt(parameters.get("w"));
            int height = Integer.parseInt(parameters.get("h"));
            String[] point = parameters.get("ll").split(",");
            double lat = Double.parseDouble(point[0]);
            double lng = Double.parseDouble(point[1]);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            // A solid colour stands in for Street View's panorama image: the hue comes from
            // longitude and the brightness from latitude, so lng 0 and lat 0 give hue 0.5 and
            // brightness 0.7.
            int rgb = Color.HSBtoRGB((float) ((lng + 180) / 360), 0.5f, (float) (0.4 + (lat + 90) / 300));
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            reply(exchange, 200, "image/png", png.toByteArray());
        } catch (RuntimeException e) {
            reply(exchange, 400, "text/plain", "bad thumbnail request".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The places whose description holds the text q, as predictions. */
    private static void predictions(HttpExchange exchange) throws IOException {
        String text = query(exchange).getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<Map<String, String>> places = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get(DATA + "places.json")), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, String>>>() {
                }.getType());
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> place : places) {
            if (place.get("description").toLowerCase(Locale.ROOT).contains(text)) {
                found.add(place);
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("predictions", found);
        reply(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
