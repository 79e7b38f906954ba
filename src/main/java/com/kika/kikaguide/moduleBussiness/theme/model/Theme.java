/*
 * Theme metadata held as public strings; Serializable, so it can be passed as an extra.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

public class Theme implements Serializable {
    public String key, name, description, pkg_name, preview, previewCompress, download_url;
}
