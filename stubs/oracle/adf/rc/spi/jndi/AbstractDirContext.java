// Stand-in for the host catalog framework's base DirContext: String forms go to Name forms, the rest is unsupported.
package oracle.adf.rc.spi.jndi;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

public abstract class AbstractDirContext implements DirContext {
    private final Hashtable _env;

    protected AbstractDirContext(Hashtable env) {
        _env = env == null ? new Hashtable() : (Hashtable) env.clone();
    }

    public Hashtable getEnvironment() throws NamingException {
        return (Hashtable) _env.clone();
    }

    protected Hashtable getEnvInternal() {
        return _env;
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException {
        return _env.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException {
        return _env.remove(propName);
    }

    private static Object unsupported(String operation) throws OperationNotSupportedException {
        throw new OperationNotSupportedException(operation);
    }

    // Name forms: only what every context can do; the others are unsupported.

    public Object lookup(Name name) throws NamingException {
        return unsupported("lookup");
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name, obj, null);
    }

    public void bind(Name name, Object obj, Attributes attrs) throws NamingException {
        unsupported("bind");
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name, obj, null);
    }

    public void rebind(Name name, Object obj, Attributes attrs) throws NamingException {
        unsupported("rebind");
    }

    public void unbind(Name name) throws NamingException {
        unsupported("unbind");
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        unsupported("rename");
    }

    public NamingEnumeration list(Name name) throws NamingException {
        return (NamingEnumeration) unsupported("list");
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        return (NamingEnumeration) unsupported("listBindings");
    }

    public void destroySubcontext(Name name) throws NamingException {
        unsupported("destroySubcontext");
    }

    public javax.naming.Context createSubcontext(Name name) throws NamingException {
        return createSubcontext(name, null);
    }

    public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException {
        return (DirContext) unsupported("createSubcontext");
    }

    public NameParser getNameParser(Name name) throws NamingException {
        return CompositeName::new;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    public Attributes getAttributes(Name name) throws NamingException {
        return getAttributes(name, null);
    }

    public Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
        return (Attributes) unsupported("getAttributes");
    }

    public void modifyAttributes(Name name, int modOp, Attributes attrs) throws NamingException {
        ModificationItem[] mods = new ModificationItem[attrs.size()];
        NamingEnumeration<? extends Attribute> all = attrs.getAll();
        for (int i = 0; i < mods.length; i++) {
            mods[i] = new ModificationItem(modOp, all.next());
        }
        modifyAttributes(name, mods);
    }

    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
        unsupported("modifyAttributes");
    }

    public DirContext getSchema(Name name) throws NamingException {
        return (DirContext) unsupported("getSchema");
    }

    public DirContext getSchemaClassDefinition(Name name) throws NamingException {
        return (DirContext) unsupported("getSchemaClassDefinition");
    }

    public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException {
        return search(name, matchingAttributes, null);
    }

    public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn)
        throws NamingException {
        return (NamingEnumeration) unsupported("search");
    }

    public NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException {
        return search(name, filter, null, cons);
    }

    public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons)
        throws NamingException {
        return (NamingEnumeration) unsupported("search");
    }

    // String forms: each calls its Name form.

    public Object lookup(String name) throws NamingException {
        return lookup(new CompositeName(name));
    }

    public Object lookupLink(String name) throws NamingException {
        return lookupLink(new CompositeName(name));
    }

    public void bind(String name, Object obj) throws NamingException {
        bind(new CompositeName(name), obj);
    }

    public void bind(String name, Object obj, Attributes attrs) throws NamingException {
        bind(new CompositeName(name), obj, attrs);
    }

    public void rebind(String name, Object obj) throws NamingException {
        rebind(new CompositeName(name), obj);
    }

    public void rebind(String name, Object obj, Attributes attrs) throws NamingException {
        rebind(new CompositeName(name), obj, attrs);
    }

    public void unbind(String name) throws NamingException {
        unbind(new CompositeName(name));
    }

    public void rename(String oldName, String newName) throws NamingException {
        rename(new CompositeName(oldName), new CompositeName(newName));
    }

    public NamingEnumeration list(String name) throws NamingException {
        return list(new CompositeName(name));
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        return listBindings(new CompositeName(name));
    }

    public void destroySubcontext(String name) throws NamingException {
        destroySubcontext(new CompositeName(name));
    }

    public javax.naming.Context createSubcontext(String name) throws NamingException {
        return createSubcontext(new CompositeName(name));
    }

    public DirContext createSubcontext(String name, Attributes attrs) throws NamingException {
        return createSubcontext(new CompositeName(name), attrs);
    }

    public NameParser getNameParser(String name) throws NamingException {
        return getNameParser(new CompositeName(name));
    }

    public String composeName(String name, String prefix) throws NamingException {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Attributes getAttributes(String name) throws NamingException {
        return getAttributes(new CompositeName(name));
    }

    public Attributes getAttributes(String name, String[] attrIds) throws NamingException {
        return getAttributes(new CompositeName(name), attrIds);
    }

    public void modifyAttributes(String name, int modOp, Attributes attrs) throws NamingException {
        modifyAttributes(new CompositeName(name), modOp, attrs);
    }

    public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException {
        modifyAttributes(new CompositeName(name), mods);
    }

    public DirContext getSchema(String name) throws NamingException {
        return getSchema(new CompositeName(name));
    }

    public DirContext getSchemaClassDefinition(String name) throws NamingException {
        return getSchemaClassDefinition(new CompositeName(name));
    }

    public NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException {
        return search(new CompositeName(name), matchingAttributes);
    }

    public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn)
        throws NamingException {
        return search(new CompositeName(name), matchingAttributes, attributesToReturn);
    }

    public NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException {
        return search(new CompositeName(name), filter, cons);
    }

    public NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
        throws NamingException {
        return search(new CompositeName(name), filterExpr, filterArgs, cons);
    }
}
