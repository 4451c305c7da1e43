/*
 * Wraps a DBObject and an optional InputStream as transfer data that is produced lazily. The
 * constructor registers one flavor for the representation class, and adds an "InputStream" flavor
 * only when a stream is given. generateTransferData then picks the value by flavor name or by the
 * object's exact class. isCachable lets every produced value be cached.
 */
package oracle.jdeveloper.rcdbadapter;

import java.awt.datatransfer.DataFlavor;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.transfer.LazyTransferable;
import oracle.javatools.db.DBObject;

/* package */class DBTransferable extends LazyTransferable {
    protected DBTransferable(DBObject obj, InputStream is, Class repClass)
        throws CatalogException {
        assert obj != null;
        _obj = obj;
        _inputStream = is;
        addDataFlavor(findOrCreateFlavor(repClass, _obj.getType()));
        if (_inputStream != null) {
            addDataFlavor(LazyTransferable.getFlavor("InputStream"));
        }
    }

    private static DataFlavor findOrCreateFlavor(Class repClass,
                                                 String flavName) {
        // Flavors are cached per class only, so the flavor name from the first object of a class
        // is reused for all later objects of that class.
        DataFlavor flav = (DataFlavor)flavorMap.get(repClass);
        if (flav == null) {
            flav = new DataFlavor(repClass, flavName);
            flavorMap.put(repClass, flav);
        }
        return flav;
    }

    protected Object generateTransferData(DataFlavor flavor) {
        Object data = null;
        Class flavClass = flavor.getRepresentationClass();
        String name = flavor.getHumanPresentableName();
        // The basic DataFlavor with class LazyTransferable is not
        // sufficient. but we will store a list of DataFlaver and
        // just return the objec.
        if (name.equals("InputStream")) {
            data = _inputStream;
        } else if (_obj.getClass().equals(flavClass)) {
            data = _obj;
        }
        return data;
    }

    protected boolean isCachable(DataFlavor flavor) {
        return true;
    }

    private DBObject _obj;
    private InputStream _inputStream;
    private static final Map flavorMap = new HashMap();
}
