/*
 * Wraps one DOM element as a memento reader. loadMemento parses a file with the default JAXP
 * parser and wraps its root. Child lookups wrap each matching child element in a new reader, so
 * callers descend one level per call, and value lookups read attributes.
 */
package oracle.eclipse.tools.jaxrs.vbundle.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads an XML element: children by element name, values by attribute name.
 */
public class XMLMementoReader implements IMementoReader {

    private Element element;

    public XMLMementoReader(Element element) {
        this.element = element;
    }

    /**
     * @param file the XML file to parse
     * @return the reader of the document's root element
     */
    public static IMementoReader loadMemento(File file) throws Exception {
        return new XMLMementoReader(DocumentBuilderFactory.newInstance()
            .newDocumentBuilder().parse(file).getDocumentElement());
    }

    public IMementoReader getChild(String key) {
        IMementoReader[] children = getChildren(key);
        // Only the first matching child is returned, or null when there is none.
        return children.length == 0 ? null : children[0];
    }

    public IMementoReader[] getChildren(String key) {
        List<IMementoReader> list = new ArrayList<IMementoReader>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Matches direct children only and skips text and comment nodes; names must be equal
            // exactly.
            if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(key)) {
                list.add(new XMLMementoReader((Element) n));
            }
        }
        return list.toArray(new IMementoReader[list.size()]);
    }

    public String getString(String key) {
        // hasAttribute tells an absent attribute, returned as null, apart from an empty one, which
        // getAttribute alone would report the same way.
        return element.hasAttribute(key) ? element.getAttribute(key) : null;
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // A non-numeric value makes Integer.valueOf throw NumberFormatException; port="9090" gives
        // 9090.
        return value == null ? null : Integer.valueOf(value);
    }
}
