package oracle.eclipse.tools.jaxrs.vbundle;

import oracle.eclipse.tools.jaxrs.IJaxrsDependencyFactory;
import oracle.eclipse.tools.jaxrs.vbundle.wadl.Wadl2JavaImpl;
import oracle.eclipse.tools.jaxrs.wadl.IWadl2Java;

/**
* 
* Factory implementation class that provides the WADL to Java generator.
*
*/
public class JaxrsDependencyFactory implements IJaxrsDependencyFactory {

    public JaxrsDependencyFactory() {
    }
    /**
     * Factory method to create a WADL to Java generator.
    * @return a new generator instance
    */
   public IWadl2Java getWadl2Java() {
       // Each call returns a new generator, so runs never share settings; call init() on it before
       // adding file sets.
       return new Wadl2JavaImpl();
   }
}
