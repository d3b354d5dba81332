// Stands in for the car-rental HTTP API server, which can't be had: a small server on 127.0.0.1
// inside the same JVM, state in memory, answers computed from the requests. The port comes from
// the setting "drive.api.port" (0 or unset: any free port); start() points the app at it through
// the setting "drive.api.url" that app.api.CoreService reads.
package stub.api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    public final ApiState state = new ApiState();
    private final ApiRoutes routes = new ApiRoutes();
    private HttpServer server;

    public ApiStubServer() {
        for (ApiArea area : ApiAreas.ALL) {
            area.register(routes, state);
        }
    }

    /** Starts listening and sets "drive.api.url" to this server. */
    public synchronized ApiStubServer start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger("drive.api.port", 0);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", routes::dispatch);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty("drive.api.url", getUrl());
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("drive.api.url");
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }
}
