// Stand-in for the host catalog framework's repository reference: a connection id and a path in it.
package oracle.adf.rc.core;

public class RepositoryReference {
    private final String _repositoryId;
    private final String _path;

    public RepositoryReference(String repositoryId, String path) {
        _repositoryId = repositoryId;
        _path = path;
    }

    public RepositoryReference(RepositoryReference parent, String child) {
        this(parent._repositoryId, parent._path.isEmpty() ? child : parent._path + "/" + child);
    }

    public String getRepositoryId() {
        return _repositoryId;
    }

    public String getRepositoryPath() {
        return _path;
    }
}
