/*
 * The three phases of a load: running, finished, failed.
 */
package state;

public enum LoadState {
    LOADING, SUCCESS, ERROR
}
