/*
 * Starts a Jersey HTTP server at a launch path and can stop it later. The server can serve one
 * given resource or application class, or none. The command-line entry takes the path and the
 * class name as its two arguments. run must succeed before stop has a server to shut down; until
 * then stop does nothing.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.net.httpserver.HttpServer;

import javax.ws.rs.core.Application;

public class JerseyHttpStarter {

    protected String launchPath;
    protected String resourceClass;
    protected HttpServer server;
    
    public JerseyHttpStarter(String launchPath, String resourceClass) {
        this.launchPath = launchPath;
        this.resourceClass = resourceClass;
    }

    public static void main(String[] args) {
        // Needs at least two arguments, or indexing fails before any server is created.
        JerseyHttpStarter app  = new JerseyHttpStarter(args[0],args[1]);
        app.run();
    }

    /**
     * Creates and starts the server; throws IllegalStateException when the resource class cannot
     * be loaded or the server cannot be created or started.
     */
    public void run() {
        try {
            if (resourceClass!= null && !resourceClass.isEmpty()) {
                ResourceConfig resourceConfig = new DefaultResourceConfig();
                Class rootResource = Class.forName(resourceClass);
                // An Application subclass is created through its no-arg constructor and added
                // whole; any other class is registered as a single root resource.
                if (Application.class.isAssignableFrom(rootResource)) {
                    Application resourceApplication = 
                       (Application) rootResource.newInstance();
                    resourceConfig.add(resourceApplication);
                } else {
                    resourceConfig.getClasses().add(rootResource);
                }
                server =  HttpServerFactory.create(launchPath, resourceConfig);
            } else {
                server = HttpServerFactory.create(launchPath);
            }
            server.start();
        } catch (Throwable e) {
            throw new IllegalStateException("No server started at " + launchPath, e);
        }
    }

    public void stop() {
        try{
            if (server == null) {
                return;
            }
            System.out.println("Stop!");
            // A zero delay stops the server at once without waiting for open exchanges to finish.
            server.stop(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
