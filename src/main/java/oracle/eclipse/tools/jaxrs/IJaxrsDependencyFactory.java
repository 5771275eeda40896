package oracle.eclipse.tools.jaxrs;

import oracle.eclipse.tools.jaxrs.wadl.IWadl2Java;

/**
 * Provides the JAX-RS tooling's dependencies, such as the WADL to Java generator.
 */
public interface IJaxrsDependencyFactory {
    /**
     * @return a new WADL to Java generator
     */
    public IWadl2Java getWadl2Java();
}
