package com.melveren.pianoclass_student;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/** The stand-in backend (stubs/server), started once on a free loopback port. */
public final class StandIn {
    private static StubServer server;

    private StandIn() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.startOnFreePort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
