package policy;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the maker's policy server, which can't be had: answers GET
 * /m/api/getPolicy?type=N with PolicyModel's JSON, privContent read from policyN.txt in its
 * folder. Run from the project: java stubs/policy/PolicyServer.java [port [folder]]
 * (default 18080 on 127.0.0.1, and stubs/policy).
 */
public class PolicyServer {

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/getPolicy", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            File file = new File(folder, "policy" + (query == null ? "" : query.replace("type=", "")) + ".txt");
            String json = file.isFile()
                    ? "{\"code\":200,\"msg\":\"成功\",\"obj\":{\"privContent\":" + quote(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) + "}}"
                    : "{\"code\":0,\"msg\":\"没有这条规则\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') quoted.append('\\').append(c);
            else if (c < ' ') quoted.append(String.format("\\u%04x", (int) c));
            else quoted.append(c);
        }
        return quoted.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, new File(args.length > 1 ? args[1] : "stubs/policy"));
    }
}
