// Stand-in for the host catalog framework's transferable whose data is made on first request.
package oracle.adf.rc.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LazyTransferable implements Transferable {
    private static final Map<String, DataFlavor> FLAVORS = new HashMap<>();

    private final List<DataFlavor> _flavors = new ArrayList<>();
    private final Map<DataFlavor, Object> _data = new HashMap<>();

    /** One flavor per name, shared by every transferable. */
    public static synchronized DataFlavor getFlavor(String name) {
        return FLAVORS.computeIfAbsent(name, n -> new DataFlavor(LazyTransferable.class, n));
    }

    protected void addDataFlavor(DataFlavor flavor) {
        _flavors.add(flavor);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return _flavors.toArray(new DataFlavor[0]);
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return _flavors.contains(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        if (_data.containsKey(flavor)) {
            return _data.get(flavor);
        }
        Object data = generateTransferData(flavor);
        if (isCachable(flavor)) {
            _data.put(flavor, data);
        }
        return data;
    }

    protected abstract Object generateTransferData(DataFlavor flavor);

    protected boolean isCachable(DataFlavor flavor) {
        return false;
    }
}
