// Stand-in for the host catalog framework's enumeration over the objects added to it, in order.
package oracle.adf.rc.util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.naming.NamingEnumeration;

public class SimpleEnumeration implements NamingEnumeration {
    private final List<Object> _objects = new ArrayList<>();
    private int _next;

    public SimpleEnumeration() {
    }

    public void addObject(Object obj) {
        _objects.add(obj);
    }

    public boolean hasMore() {
        return hasMoreElements();
    }

    public Object next() {
        return nextElement();
    }

    public boolean hasMoreElements() {
        return _next < _objects.size();
    }

    public Object nextElement() {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        return _objects.get(_next++);
    }

    public void close() {
        _next = _objects.size();
    }
}
