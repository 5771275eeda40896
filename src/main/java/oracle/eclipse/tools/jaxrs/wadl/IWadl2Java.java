package oracle.eclipse.tools.jaxrs.wadl;

import java.io.File;
import java.net.URI;

import oracle.eclipse.tools.jaxrs.JaxrsException;
import oracle.eclipse.tools.jaxrs.vbundle.wadl.ClassNameMapper;

/**
 * Generates Java client code from a WADL description. Call init() first, set the package, target
 * and description, then execute().
 */
public interface IWadl2Java {
    /**
     * Resets the per-run settings and creates the empty file lists.
     */
    public void init() throws JaxrsException;

    /**
     * @param pkg the package of the generated classes
     */
    public void setPackage(String pkg);

    /**
     * @param generationStyle the style of the generated client, such as "jersey1x"
     */
    public void setGenerationStyle(String generationStyle);

    /**
     * @param auto whether schema types get packages of their own
     */
    public void setAutoSchemaPackage(boolean auto);

    /**
     * @param desc the WADL description
     */
    public void setDescription(URI desc);

    /**
     * @param target the existing folder the classes are written under
     */
    public void setTarget(File target);

    /**
     * @param fileset a file the generation produces
     */
    public void addConfiguredProduces(File fileset);

    /**
     * @param fileset a JAXB customization file
     */
    public void addConfiguredCustomizations(File fileset);

    /**
     * @param fileset a further file the generation depends on
     */
    public void addConfiguredDepends(File fileset);

    /**
     * @return a new custom class name, for the caller to fill in
     */
    public ClassNameMapper createCustomClassName();

    /**
     * Generates the classes unless every produced file is newer than every input.
     */
    public void execute() throws JaxrsException;
}
