/*
 * Plain holder with one public mutable field and no validation.
 */
package com.bralerix.zallerio.model;

// One cool font; mPreview is its sample text and its identity.
public class ZalleRioResouce {
    public String mPreview;
}
