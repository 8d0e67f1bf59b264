package extra.i.oldCode;

import backend.StubServer;

import java.io.IOException;

/**
 * One stand-in server for all tests of the JVM; the shiju.host setting points both backends at it.
 */
public class Backend {

	private static StubServer server;

	public static synchronized StubServer start() throws IOException {
		// The server is started only once; later calls return the same server, and the property is
		// set only after it runs.
		if (server == null) {
			server = StubServer.start();
			System.setProperty("shiju.host", server.baseUrl());
		}
		return server;
	}
}
