/*
 * Stateless row; WallpaperDetailActivity adds one as a placeholder until content arrives.
 */
package com.bralerix.data.model;

public class LoadingItem implements Item {
}
