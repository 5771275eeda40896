/*
 * Drives the WADL to Java generator from the command line. It takes the generator from the
 * dependency factory and calls init() before any setter. It then sets the WADL file, target folder
 * and package, registers one custom class name per extra argument and calls execute(). A
 * JaxrsException is reported on standard error with exit status 1.
 */
import java.io.File;

import oracle.eclipse.tools.jaxrs.JaxrsException;
import oracle.eclipse.tools.jaxrs.vbundle.JaxrsDependencyFactory;
import oracle.eclipse.tools.jaxrs.vbundle.wadl.ClassNameMapper;
import oracle.eclipse.tools.jaxrs.wadl.IWadl2Java;

/**
 * Example caller of the WADL to Java generator: generates client classes from a WADL file.
 */
public class Wadl2JavaExample {

    /**
     * Expects the WADL file, the target folder and the package, then optional uri=ClassName pairs.
     */
    public static void main(String[] args) {
        IWadl2Java generator = new JaxrsDependencyFactory().getWadl2Java();
        try {
            generator.init();
            generator.setDescription(new File(args[0]).toURI());
            generator.setTarget(new File(args[1]));
            generator.setPackage(args[2]);
            for (int i = 3; i < args.length; i++) {
                int eq = args[i].indexOf('=');
                ClassNameMapper mapper = generator.createCustomClassName();
                mapper.setUri(args[i].substring(0, eq));
                mapper.setClassname(args[i].substring(eq + 1));
            }
            generator.execute();
            System.out.println("Generated under " + args[1]);
        } catch (JaxrsException e) {
            System.err.println("Generation failed: " + e.getMessage());
            System.exit(1);
        }
    }
}
