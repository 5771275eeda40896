/*
 * Bean pairing one WADL resource URI with the class name to generate for it; callers fill it in
 * after createCustomClassName.
 */
package oracle.eclipse.tools.jaxrs.vbundle.wadl;

/**
 * One custom class name: the WADL resource URI and the name of the class generated for it.
 */
public class ClassNameMapper {
    private String uri;
    private String classname;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getClassname() { return classname; }
    public void setClassname(String classname) { this.classname = classname; }
}
