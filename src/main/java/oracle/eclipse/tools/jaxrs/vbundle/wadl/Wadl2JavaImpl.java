/*
 * Configures and runs WADL-to-Java code generation into a target directory. Callers run init to
 * reset the settings and create the file lists, then set values, add files and mappers, and then
 * call execute. execute checks the settings and skips generation when a local WADL and all its
 * inputs are older than every produced file. Otherwise it builds the generator parameters and
 * processes the description, wrapping any failure in a JaxrsException.
 */
package oracle.eclipse.tools.jaxrs.vbundle.wadl;

import com.sun.codemodel.writer.FileCodeWriter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.util.logging.LoggingService;
import oracle.eclipse.tools.jaxrs.JaxrsException;
import oracle.eclipse.tools.jaxrs.wadl.IWadl2Java;

import org.jvnet.ws.wadl2java.Wadl2Java;
import org.jvnet.ws.wadl2java.Wadl2JavaMessages;

/**
 *
 * Wrapper for the Wadl2java logic
 *
 */
public class Wadl2JavaImpl implements IWadl2Java {
    /**
     * init does not reset this, so a style set earlier survives re-initialisation.
     */
    private String generationStyle = "jersey1x";
    private String pkg;
    private boolean autoPackage;
    private File target;
    private URI desc;
    private List<File> producedFileSets;
    private List<File> consumedFileSets;
    private List<File> customizationFileSets;
    /**
     * init does not clear this either, so mappers build up across runs of the same instance.
     */
    private List<ClassNameMapper> customClassNames = new ArrayList<ClassNameMapper>();

    
    /**
     * The mapper is kept by reference, so execute reads whatever values are set on it after this
     * returns.
     */
    public ClassNameMapper createCustomClassName(){
        ClassNameMapper mapper = new ClassNameMapper();
        customClassNames.add(mapper);
        return mapper;
    }    
    
    
    
    public Wadl2JavaImpl() {
    }


    public void setPackage(String pkg) {
        this.pkg = pkg;
    }


    public void setGenerationStyle(String generationStyle) {
        this.generationStyle = generationStyle;
    }


    public void setAutoSchemaPackage(boolean auto) {
        this.autoPackage = auto;
    }

    public void setDescription(URI desc){
        this.desc = desc;
    }

    public void setTarget(File target) {
        this.target = target;
    }

    /**
     * These lists exist only after init, so init must be called before any addConfigured method.
     */
    public void addConfiguredProduces(File fileset) {
        producedFileSets.add(fileset);
    }

    public void addConfiguredCustomizations(File fileset) {
        customizationFileSets.add(fileset);
    }

    public void addConfiguredDepends(File fileset) {
        consumedFileSets.add(fileset);
    }

    public void init() throws JaxrsException {
        pkg = null;
        autoPackage = false;
        target = null;
        desc = null;
        producedFileSets = new ArrayList<File>();
        consumedFileSets = new ArrayList<File>();
        customizationFileSets = new ArrayList<File>();

    }

    public void execute() throws JaxrsException {

        if (pkg == null) {
            throw new JaxrsException(Wadl2JavaMessages.PACKAGE_ATTRIBUTE_REQUIRED());
        }
        if (target == null) {
            throw new JaxrsException(Wadl2JavaMessages.TARGET_ATTRIBUTE_REQUIRED());
        }
        if (!target.exists()) {
            throw new JaxrsException(Wadl2JavaMessages.TARGET_DIRECTORY_MUST_EXIST(target.toString()));
        }
        if (!target.isDirectory()) {
            throw new JaxrsException(Wadl2JavaMessages.TARGET_ATTRIBUTE_DIRECTORY(target.toString()));
        }

        if (desc == null) {
            throw new JaxrsException(Wadl2JavaMessages.DESCRIPTION_REQUIRED());
        }

        List<File> customizations = new ArrayList<File>();

        for (File fileset: customizationFileSets) {
            customizations.add(fileset);
        }

        // Only a URI with no scheme or with the file scheme gets the existence and staleness
        // checks; other schemes go straight to generation.
        if (desc.getScheme() == null || desc.getScheme().equals("file")) {
            // desc is a file or is relative.
            File fileDesc = new File(desc.getPath());
            if (!fileDesc.exists()) {
                throw new JaxrsException(Wadl2JavaMessages.WADL_DESCRIPTION_MUST_EXIST(desc.toString()));
            }
            if (!fileDesc.isFile()) {
                throw new JaxrsException(Wadl2JavaMessages.WADL_DESCRIPTION_FILE(desc.toString()));
            }

            // A relative path is resolved against the working directory, so the generator gets an
            // absolute URI.
            desc = fileDesc.toURI();

            long earliestProducedFileStamp = Long.MAX_VALUE;
            // Look for the earliest produced file
            for (File f : producedFileSets) {
                if (f.lastModified() < earliestProducedFileStamp) {
                    earliestProducedFileStamp = f.lastModified();
                }
            }
            
            long latestConsumedFileStamp = fileDesc.lastModified();
            for (File f : consumedFileSets) {
                if (f.lastModified() > latestConsumedFileStamp) {
                    latestConsumedFileStamp = f.lastModified();
                }
            }
            for (File f : customizations ) {
                if (f.lastModified() > latestConsumedFileStamp) {
                    latestConsumedFileStamp = f.lastModified();
                }
            }
            
            // Example: produced files stamped 100 and 200 give 100, and a WADL at 90 with a
            // dependency at 95 gives 95. Since 95 is below 100, generation is skipped. With no
            // produced files the earliest stamp stays at Long.MAX_VALUE, so generation always
            // runs.
            if (earliestProducedFileStamp < Long.MAX_VALUE &&
                latestConsumedFileStamp < earliestProducedFileStamp) {
               LoggingService.logInfo("oracle.eclipse.tools.jaxrs.v11", Wadl2JavaMessages.SKIPPING_COMPILATION());
               return;
            }
        }

        Map<String, String> classCustomization = new HashMap<String, String>();

        // When several mappers share a URI, the last one's class name wins.
        for (ClassNameMapper mapper: customClassNames) {
            classCustomization.put(mapper.getUri(), mapper.getClassname());
        }

        try {
            Wadl2Java wadlProcessor = 
                new Wadl2Java(new Wadl2Java.Parameters()
                              .setRootDir(target.toURI())
                              .setCodeWriter(new FileCodeWriter(target))
                              .setPkg(pkg)
                              .setAutoPackage(autoPackage)
                              .setGenerationStyle(generationStyle)
                              .setCustomizationsAsFiles(customizations)
                              .setCustomClassNames(classCustomization));
            
            wadlProcessor.process(desc);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any generator exception is printed and rethrown as a JaxrsException that keeps the
            // cause.
            throw new JaxrsException(Wadl2JavaMessages.PROCESSING_FAILED(),ex);
        }
    }
}
