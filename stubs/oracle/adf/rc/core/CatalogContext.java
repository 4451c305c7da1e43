// Stand-in for the host catalog framework's catalog context: a DirContext the catalog can show.
package oracle.adf.rc.core;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.swing.Icon;

import oracle.adf.rc.catalog.DynamicFolder;
import oracle.adf.rc.catalog.Folder;

public interface CatalogContext extends DirContext {
    CatalogReference getCatalogReference() throws NamingException;

    RepositoryReference getRepositoryReference() throws NamingException;

    void setCatalogReference(CatalogReference newRef) throws NamingException;

    String getShortLabel();

    String getLongLabel();

    String getToolTipText();

    Icon getIcon();

    void setRequestControls(Control[] controls) throws NamingException;

    Control[] getRequestControls() throws NamingException;

    void clearRequestControls();

    void invalidateCache() throws NamingException;

    boolean isCatalogFolder();

    boolean isDynamicFolder();

    Folder getCatalogFolder();

    DynamicFolder getDynamicFolder();
}
