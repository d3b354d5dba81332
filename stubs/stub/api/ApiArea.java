// Part of the stand-in for the app's HTTP API server (see ApiStubServer): one area of endpoints.
package stub.api;

public interface ApiArea {
    /** Adds the area's endpoints to the routes; they keep their state in state. */
    void register(ApiRoutes routes, ApiState state);
}
