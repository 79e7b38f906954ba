package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

public class Theme implements Serializable {
    public String key, name, pkg_name, preview, previewCompress, download_url;
}
