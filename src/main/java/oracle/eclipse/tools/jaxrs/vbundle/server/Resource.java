/*
 * Holds the host, context, project path and port of one served location, and builds its base HTTP
 * URL from them.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import java.net.URL;

public class Resource {

    private String hostname;
    private String context;
    private String projectPath;
    private int port;

    public Resource(String hostname,
                    String context,
                    String projectPath,
                    int port) {
        this.hostname=hostname;
        this.context=context;
        this.projectPath = projectPath;
        this.port = port;
    }

    public String getHostName() { return hostname; }
    public String getContext() { return context; }
    public String getPath() { return projectPath; }
    public int getPort() { return port; }

    public URL getURL() {
        try {
            String base = "http://"+getHostName();
            int port = getPort();
            URL url = null;
            // Port 80 is the HTTP default and is left out of the URL; any other port follows a
            // colon before the trailing slash.
            if (port == 80)
                url=  new URL(base+"/");
            else
                url = new URL(base + ":"+port+"/");
            // The context is resolved against the base, so a context starting with a slash
            // replaces any base path. On a malformed URL the message is printed and null is
            // returned.
            return new URL(url,getContext());

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return null;
    }
}
