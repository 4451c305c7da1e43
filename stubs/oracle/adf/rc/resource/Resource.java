// Stand-in for the host catalog framework's resource: one item the catalog shows.
package oracle.adf.rc.resource;

import java.awt.datatransfer.Transferable;
import java.util.Locale;

import javax.naming.NamingException;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;

public interface Resource {
    ResourceType getType() throws CatalogException;

    String getName() throws CatalogException;

    Referenceable getProvider() throws CatalogException;

    Transferable getTransferable() throws CatalogException;

    String getDisplayName(Locale l) throws CatalogException;

    String getDescription(Locale l) throws CatalogException;

    String getRolloverText(Locale l) throws CatalogException;

    Icon getSmallIcon(Locale l) throws CatalogException;

    Icon getLargeIcon(Locale l) throws CatalogException;

    Attributes getAttributes() throws CatalogException;

    String getProviderPath() throws CatalogException;

    String getShortLabel();

    String getLongLabel();

    String getToolTipText();

    Icon getIcon();

    CatalogReference getCatalogReference() throws NamingException;

    RepositoryReference getRepositoryReference() throws NamingException;

    void setCatalogReference(CatalogReference newRef) throws NamingException;
}
