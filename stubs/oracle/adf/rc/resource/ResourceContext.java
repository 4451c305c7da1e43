// Stand-in for the host catalog framework's resource that is also a context.
package oracle.adf.rc.resource;

import oracle.adf.rc.core.CatalogContext;

public interface ResourceContext extends Resource, CatalogContext {
}
