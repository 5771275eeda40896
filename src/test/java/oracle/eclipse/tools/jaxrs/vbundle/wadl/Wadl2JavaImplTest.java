/*
 * Runs the generator on the hello.wadl test resource into a temporary target folder with package
 * com.example.client, then checks which source files appear. setUp calls init() before the
 * setters, as the generator requires. Each test may add mappings, produced files or broken
 * settings before calling execute().
 */
package oracle.eclipse.tools.jaxrs.vbundle.wadl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

import oracle.eclipse.tools.jaxrs.JaxrsException;
import oracle.eclipse.tools.jaxrs.vbundle.JaxrsDependencyFactory;
import oracle.eclipse.tools.jaxrs.wadl.IWadl2Java;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Wadl2JavaImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File wadl;
    private File target;
    private IWadl2Java generator;

    @Before
    public void setUp() throws Exception {
        wadl = new File(getClass().getResource("/hello.wadl").toURI());
        target = folder.newFolder();
        generator = new JaxrsDependencyFactory().getWadl2Java();
        generator.init();
        generator.setPackage("com.example.client");
        generator.setTarget(target);
        generator.setDescription(wadl.toURI());
    }

    private File generated(String name) {
        // Package segments become folders under the target, so HelloClient lands at
        // com/example/client/HelloClient.java.
        return new File(target, "com/example/client/" + name + ".java");
    }

    @Test
    public void generatesClientClass() throws Exception {
        generator.execute();
        // With no mapping, the generated class is expected to be named Localhost.
        assertTrue(generated("Localhost").isFile());
    }

    @Test
    public void customClassNameNamesTheClass() throws Exception {
        ClassNameMapper mapper = generator.createCustomClassName();
        mapper.setUri("http://localhost:9998/");
        mapper.setClassname("HelloClient");
        generator.execute();
        assertTrue(generated("HelloClient").isFile());
    }

    @Test
    public void missingSettingsThrow() throws Exception {
        // A null package, and then a target folder that does not exist, must each make execute()
        // throw JaxrsException.
        generator.setPackage(null);
        assertFails();
        generator.setPackage("com.example.client");
        generator.setTarget(new File(target, "missing"));
        assertFails();
    }

    private void assertFails() {
        try {
            generator.execute();
            fail("execute() accepted a missing setting");
        } catch (JaxrsException expected) {
        }
    }

    @Test
    public void skipsWhileProducedFilesAreNewer() throws Exception {
        File produced = generated("Localhost");
        produced.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(produced);
        writer.write("stale");
        writer.close();
        // The produced file is stamped now, and the WADL is moved 10 seconds before or after it to
        // flip the up-to-date check.
        long now = System.currentTimeMillis();
        produced.setLastModified(now);
        generator.addConfiguredProduces(produced);

        wadl.setLastModified(now - 10000);
        // The WADL is older than the only produced file, so execute() skips generation and the
        // stale text survives.
        generator.execute();
        assertEquals("stale", read(produced));

        wadl.setLastModified(now + 10000);
        // Now the WADL is newer, so generation runs and overwrites the file with the real class.
        generator.execute();
        assertTrue(read(produced).contains("class Localhost"));
    }

    private static String read(File file) throws Exception {
        Scanner scanner = new Scanner(file, "UTF-8");
        try {
            // The \A delimiter makes next() return the whole file as one token.
            return scanner.useDelimiter("\\A").next();
        } finally {
            scanner.close();
        }
    }
}
