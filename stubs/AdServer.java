// A plain stand-in for the ad server. Start: java stubs/AdServer.java PORT DIR
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
	public static final List<String> events = new CopyOnWriteArrayList<>();

	public static void main(String[] args) throws IOException {
		Path dir = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getQuery();
			Path file = dir.resolve(path.equals("/ads") ? "ads-" + query.replaceAll(".*type=(\\d+).*", "$1") + ".json" : path.substring(1));
			byte[] body = path.equals("/event") ? new byte[0] : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			if (path.equals("/event")) {
				System.out.println("event " + query);
				events.add(query);
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			exchange.getResponseBody().write(body == null ? new byte[0] : body);
			exchange.close();
		});
		server.start();
	}
}
