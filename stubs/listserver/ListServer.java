package listserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the channel list server (http://live-list.example/jiemu/jm.php): serves over HTTP,
 * on a port of this machine, the channel file it is given (a JSON array of {"name","desc","url"}),
 * whatever the path asked.
 */
public class ListServer {

    public static HttpServer start(int port, String channelFile) throws IOException {
        final byte[] channels = Files.readAllBytes(Paths.get(channelFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, channels.length);
                exchange.getResponseBody().write(channels);
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
