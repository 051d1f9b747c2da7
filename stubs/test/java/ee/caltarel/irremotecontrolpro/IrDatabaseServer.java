/*
 * Stand-in for the online IR database server (irdatabase.globalcache.com), which this machine
 * cannot reach: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the
 * three kinds of path ManufacturerDetailFragment builds, from its own data file ir_database.json:
 *   <url>/<manufacturer>/devicetypes                             ["TV", ...]
 *   <url>/<manufacturer>/devicetypes/<type>/codesets             ["1001", ...]
 *   <url>/<manufacturer>/devicetypes/<type>/codesets/<codeset>   [{"name": ..., "code": "38000,..."}, ...]
 * Every path is looked up in the data; what the data lacks gets 404. The app reaches it when the
 * system property "irdb.url" holds url().
 */
package ee.caltarel.irremotecontrolpro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class IrDatabaseServer implements HttpHandler {
    static final String PATH = "/manufacturers/";

    private final HttpServer server;
    private final JSONObject manufacturers;

    private IrDatabaseServer(HttpServer server, JSONObject manufacturers) {
        this.server = server;
        this.manufacturers = manufacturers;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static IrDatabaseServer start(int port) throws IOException, JSONException {
        InputStream in = IrDatabaseServer.class.getResourceAsStream("/ir_database.json");
        JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        in.close();
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        IrDatabaseServer irDatabase = new IrDatabaseServer(httpServer, data.getJSONObject("manufacturers"));
        httpServer.createContext(PATH, irDatabase);
        httpServer.start();
        return irDatabase;
    }

    /** The base URL the app puts the manufacturer id after, ending in "/manufacturers/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // getPath() decodes the %20 the app puts for spaces.
        String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        String answer = null;

        JSONObject manufacturer = manufacturers.optJSONObject(parts[0]);
        if (manufacturer != null && parts.length >= 2 && parts[1].equals("devicetypes")) {
            if (parts.length == 2) {
                answer = names(manufacturer);
            } else {
                JSONObject type = manufacturer.optJSONObject(parts[2]);
                if (type != null && parts.length >= 4 && parts[3].equals("codesets")) {
                    if (parts.length == 4) {
                        answer = names(type);
                    } else if (parts.length == 5 && type.optJSONArray(parts[4]) != null) {
                        answer = type.optJSONArray(parts[4]).toString();
                    }
                }
            }
        }

        byte[] body = (answer != null ? answer : "Not found").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer != null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The keys of an object, in the file's order, as a JSON array of strings. */
    private static String names(JSONObject object) {
        JSONArray names = new JSONArray();
        Iterator keys = object.keys();
        while (keys.hasNext()) {
            names.put(keys.next());
        }
        return names.toString();
    }
}
