// Stand-in for the server behind Constants.dataUrl, on this machine: "/" answers a JSON array of the
// folder's videos (*.mp4), each with the .png of the same name as thumbnail; other paths serve that file.
package feed;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

public class FeedServer {

    /** Starts the server on the given port (0: a free one). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path);
            byte[] body = new byte[0];
            int status = 200;
            if (path.equals("/")) {
                body = feed(folder, "http://localhost:" + server.getAddress().getPort() + "/").getBytes(StandardCharsets.UTF_8);
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String feed(File folder, String address) {
        JSONArray feed = new JSONArray();
        String[] videos = folder.list((dir, name) -> name.endsWith(".mp4"));
        Arrays.sort(videos);
        for (String video : videos) {
            String name = video.substring(0, video.length() - 4);
            feed.put(new JSONObject(Map.of("title", name, "media_url", address + video, "thumbnail", address + name + ".png")));
        }
        return feed.toString();
    }
}
