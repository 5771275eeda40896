/*
 * Checks ServerConfig against XML written to temporary files. Each resource element becomes a
 * Resource whose URL joins its name, the server port and its context, with rules for a missing or
 * default port.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Resource[] read(String xml) throws Exception {
        File file = folder.newFile();
        FileWriter writer = new FileWriter(file);
        writer.write(xml);
        writer.close();
        // Each call writes a fresh temporary file, so tests never share config.
        return new ServerConfig(file.getPath()).getResources();
    }

    @Test
    public void readsResourcesWithTheirUrls() throws Exception {
        Resource[] resources = read("<server port=\"9090\">"
            + "<resource name=\"localhost\" context=\"api\" path=\"/home/me/app\"/>"
            + "<resource name=\"example.org\" context=\"/shop\" path=\"/srv/shop\"/></server>");
        assertEquals(2, resources.length);
        assertEquals("/home/me/app", resources[0].getPath());
        // Context "api" gains a leading slash and "/shop" keeps its single one.
        assertEquals("http://localhost:9090/api", resources[0].getURL().toString());
        assertEquals("http://example.org:9090/shop", resources[1].getURL().toString());
    }

    @Test
    public void portRules() throws Exception {
        assertEquals(8080, read("<server><resource name=\"h\" context=\"c\"/></server>")[0].getPort());
        assertEquals("http://h/c",
            read("<server port=\"80\"><resource name=\"h\" context=\"c\"/></server>")[0].getURL().toString());
    }

    @Test
    public void missingFileGivesNoResources() {
        // A file that does not exist yields null, not an empty array.
        assertNull(new ServerConfig(new File(folder.getRoot(), "none.xml").getPath()).getResources());
    }
}
