/*
 * Wraps a list of font resources; the list stays null until something assigns it.
 */
package com.bralerix.zallerio.model;

import java.util.List;

public class ZalleRioEntity {
    public List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
