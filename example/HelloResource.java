/*
 * Serves GET requests on the hello path as plain text, greeting whoever the name query parameter
 * gives.
 */
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * Example root resource, standing for the user's own code: answers a GET with a greeting.
 */
@Path("hello")
public class HelloResource {

    /**
     * @param name who to greet
     * @return the greeting
     */
    @GET
    @Produces("text/plain")
    public String greet(@QueryParam("name") String name) {
        return "Hello, " + name + "!";
    }
}
