/*
 * Contract for deciding whether a single database object resource is accepted.
 */
package oracle.jdeveloper.rcdbadapter;

public interface DBFilter {
    public boolean accept(DBObjectResource resource);

}
