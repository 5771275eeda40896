/*
 * Loads the server config file named by the first argument and prints one line per resource: host
 * name, path and URL, separated by spaces.
 */
import oracle.eclipse.tools.jaxrs.vbundle.server.Resource;
import oracle.eclipse.tools.jaxrs.vbundle.server.ServerConfig;

/**
 * Example caller of ServerConfig: prints each resource of a config file with its URL.
 */
public class ServerConfigExample {

    /**
     * Expects the path of the config file.
     */
    public static void main(String[] args) {
        Resource[] resources = new ServerConfig(args[0]).getResources();
        // Null comes back when the file cannot be read, so the program exits with status 1.
        if (resources == null) {
            System.exit(1);
        }
        for (Resource resource : resources) {
            System.out.println(resource.getHostName() + " " + resource.getPath() + " " + resource.getURL());
        }
    }
}
