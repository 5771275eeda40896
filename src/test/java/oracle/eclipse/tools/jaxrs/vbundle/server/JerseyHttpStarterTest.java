/*
 * Tests JerseyHttpStarter on a real local port, passing either a root resource class or an
 * Application subclass by name and calling it over HttpURLConnection. The after-test hook stops
 * any starter still held so a failed assertion leaves no server bound. In failure cases run() must
 * throw IllegalStateException, the server field must stay null, and stop() must return quietly.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;
import java.util.Set;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Application;

import org.junit.After;
import org.junit.Test;

public class JerseyHttpStarterTest {

    /**
     * Served directly when its own class name is passed: a GET on echo/hi returns "echo hi".
     */
    @Path("echo/{word}")
    public static class Echo {
        @GET
        public String echo(@PathParam("word") String word) {
            return "echo " + word;
        }
    }

    @Path("app")
    public static class AppResource {
        @GET
        public String get() {
            return "from app";
        }
    }

    /**
     * Its only class is AppResource, so passing this application's name serves the app path.
     */
    public static class EchoApplication extends Application {
        @Override
        public Set<Class<?>> getClasses() {
            return Collections.<Class<?>>singleton(AppResource.class);
        }
    }

    private JerseyHttpStarter starter;

    @After
    public void tearDown() {
        // The field is null when a test built no starter in it; a starter the test already stopped
        // is stopped again, which must be harmless.
        if (starter != null) {
            starter.stop();
        }
    }

    /**
     * Binding port 0 lets the system pick a free port, which is released again so the starter can
     * bind it.
     */
    private static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        InputStream in = connection.getInputStream();
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    @Test
    public void servesRootResourceAndStops() throws Exception {
        String base = "http://127.0.0.1:" + freePort() + "/";
        starter = new JerseyHttpStarter(base, Echo.class.getName());
        starter.run();
        assertEquals("echo hi", get(base + "echo/hi"));
        starter.stop();
        // After stop() nothing listens on the port, so the connection is refused.
        try {
            get(base + "echo/hi");
            fail("the stopped server still answers");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void servesApplicationClasses() throws Exception {
        String base = "http://127.0.0.1:" + freePort() + "/";
        starter = new JerseyHttpStarter(base, EchoApplication.class.getName());
        starter.run();
        assertEquals("from app", get(base + "app"));
    }

    private static void assertRunFails(JerseyHttpStarter failing) {
        try {
            failing.run();
            fail("run() returned without a server");
        } catch (IllegalStateException expected) {
        }
        assertNull(failing.server);
        failing.stop();
    }

    @Test
    public void failedStartThrowsAndStopIsQuiet() throws Exception {
        // stop() on a starter that never ran must not throw.
        new JerseyHttpStarter("http://127.0.0.1:" + freePort() + "/", "Echo").stop();
        assertRunFails(new JerseyHttpStarter("http://127.0.0.1:" + freePort() + "/",
                "no.such.Resource"));
        // Keeping this socket open holds the port, so the starter's bind must fail.
        ServerSocket busy = new ServerSocket(0);
        try {
            assertRunFails(new JerseyHttpStarter("http://127.0.0.1:" + busy.getLocalPort() + "/",
                    Echo.class.getName()));
        } finally {
            busy.close();
        }
    }
}
