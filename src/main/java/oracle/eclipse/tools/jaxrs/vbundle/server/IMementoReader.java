/*
 * Read-only view of a keyed node tree that returns child nodes by key and string or integer values
 * by key.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

public interface IMementoReader {
    public IMementoReader getChild(String key);
    public IMementoReader[] getChildren(String key);
    public String getString(String key);
    public Integer getInteger(String key);
}
