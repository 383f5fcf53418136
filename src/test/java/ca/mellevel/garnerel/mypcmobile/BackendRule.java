package ca.mellevel.garnerel.mypcmobile;

import backend.BackendServer;
import backend.Carrier;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/** The backend stand-in for each test of a class, on port 8089 with the data file's accounts: started before, stopped after. */
public final class BackendRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws IOException {
        server = BackendServer.start(8089, Paths.get("stubs/backend/accounts.json"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public int port() {
        return server.port();
    }

    public Carrier carrier() {
        return server.carrier();
    }

    public void setDown(boolean down) {
        server.setDown(down);
    }

    public void restart() throws IOException {
        server.restart();
    }
}
