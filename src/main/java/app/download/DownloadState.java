/*
 * Stages of a theme pack, from installed or downloaded through failure.
 */
package app.download;

public enum DownloadState {
    INSTALLED, DOWNLOADED, NOT_DOWNLOADED, DOWNLOADING, PENDING, FAILED
}
