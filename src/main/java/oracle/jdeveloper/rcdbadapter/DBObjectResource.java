package oracle.jdeveloper.rcdbadapter;

import java.awt.datatransfer.Transferable;
import java.util.Locale;

import javax.naming.NamingException;
import javax.naming.Referenceable;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;

/**
 * Base class for the database object Resource implementations.
 */
public abstract class DBObjectResource implements Resource {

    // The Schema, ConstraintObject, SourceFile, etc.
    private DBObject _object;

    private Database _impl;
    protected Transferable _trans;
    // Representation of the Catalog's schema
    private CatalogReference _baseCatalogRef = null;
    private RepositoryReference _baseReposRef = null;

    /**
     * Must be called before any other method, since the getters dereference these fields. The
     * asserts check for null only when assertions are enabled.
     */
    public void init(Database impl, DBObject object, CatalogReference baseCatalogRef, RepositoryReference baseReposRef) {
        assert (impl != null);
        assert (object != null);
        assert (baseCatalogRef != null);
        assert (baseReposRef != null);

        _object = object;
        _impl = impl;
        _baseCatalogRef = baseCatalogRef;
        _baseReposRef = baseReposRef;
    }

    public ResourceType getType() throws CatalogException {
        return DatabaseResourceType.TYPE;
    }

    public String getName() throws CatalogException {
        return _object.getName();
    }

    public Referenceable getProvider() throws CatalogException {
        return null;
    }

    public Database getDatabase() {
        return _impl;
    }

    public Transferable getTransferable() throws CatalogException {

        // Built once and then reused. It is created through getObjectClass, so a subclass's
        // override decides the transferable's type.
        if (_trans == null) {
            _trans = new DBTransferable(this.getDBObject(), null, getObjectClass());
        }

        return _trans;
    }

    public String getShortLabel() {
        return _object.getName();
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    /**
     * Falls back to the long label when the catalog reference throws, is null, or fails to convert
     * to a string.
     */
    public String getToolTipText() {

        CatalogReference catalogRef;
        try {
            catalogRef = getCatalogReference();
        } catch (NamingException ne) {
            catalogRef = null;
        }

        if (catalogRef == null) {
            return getLongLabel();
        }

        String tip = null;
        try {
            tip = catalogRef.toString();
        } catch (Exception ex) {
            tip = getLongLabel();
        }
        return tip;        
    }

    
    public Icon getIcon() {
        Icon icon = null;
        try {
            // The icon is null when the type cannot supply one.
            icon = getType().getSmallIcon(this, Locale.getDefault());
        } catch (CatalogException ce) {
            icon = null;
        } 

        return icon;
    }

    /**
     * This method returns the display name of this Resource for the specified
     * locale.
     *
     * @param   l   The locale of the display name.
     * @return  The name set as the display name of this resource.
     * @deprecated replaced by {@link #getShortLabel}
     */
    @Deprecated
    public String getDisplayName(Locale l) throws CatalogException {
        return getShortLabel();
    }

    /**
     * Always returns null.
     * @deprecated replaced by {@link #getLongLabel}
     */
    @Deprecated
    public String getDescription(Locale l) throws CatalogException {
        return null;
    }

    /**
     * @deprecated replaced by {@link #getToolTipText}
     */
    @Deprecated
    public String getRolloverText(Locale l) throws CatalogException {
        return getToolTipText();
    }

    /**
     * @deprecated replaced by {@link #getIcon}
     */
    @Deprecated
    public Icon getSmallIcon(Locale l) throws CatalogException {
        return getIcon();
    }


    /**
     * @deprecated replaced by {@link #getIcon}
     */
    @Deprecated
    public Icon getLargeIcon(Locale l) throws CatalogException {
        return getIcon();
    }

    /**
     * Retrieves the wrapped DBObject instance.
     */
    public DBObject getDBObject() {
        return _object;
    }

    /**
     * This method will return the class of the DBObject for which this
     * DBObjectResource is a wrapper. Sub-classes may override this
     * method so that a transferable of the correct type is provided.
     */
    protected Class getObjectClass() {
        return _object.getClass();
    }

    /**
     * Final, so subclasses can read the references but not redirect them. Child contexts are built
     * from these values.
     */
    protected final CatalogReference getBaseCatalogRef() {
        return _baseCatalogRef;
    }

    protected final RepositoryReference getBaseRepositoryRef() {
        return _baseReposRef;
    }

}
