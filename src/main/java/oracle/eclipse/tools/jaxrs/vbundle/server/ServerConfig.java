/*
 * Reads server settings from a config file when constructed. The file gives an optional shared
 * port and a list of resource entries, which become Resource objects. When the file is missing or
 * loading fails, resources stays null.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServerConfig {
    private String configPath;
    private Resource[] resources;
    private int port = 8080;

    public ServerConfig(String configPath) {
        this.configPath = configPath;
        init();
    }

    private void init() {
        File f = new File(configPath);
        if (!f.exists()) {
          System.err.println("Config doesn't exist at "+configPath);
          return;
        }
        try {
            IMementoReader memento = XMLMementoReader.loadMemento(f);
            // The port is read before the resources, so every resource gets the same port: 8080
            // unless the file sets one.
            Integer portValue = memento.getInteger("port");
            if (portValue != null){
                port = portValue;
            }
            IMementoReader[] resourceReaders = memento.getChildren("resource");

            List<Resource> list = new ArrayList<Resource>(resourceReaders.length);
            for (IMementoReader res : resourceReaders) {
                // The name value is passed on as the host name of the Resource.
                String name = res.getString("name");
                String path = res.getString("path");
                String context = res.getString("context");
                // A context such as api becomes /api, so URL resolution starts it from the host
                // root; a null context stays null.
                if (context != null && !context.startsWith("/")) {
                    context = "/" + context;
                }

                Resource resource =
                    new Resource(name,context,path,port);
                list.add(resource);
            }
            resources = new Resource[list.size()];
            list.toArray(resources);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Resource[] getResources() {
        return resources;
    }

}
