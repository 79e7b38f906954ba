/*
 * Serializable key-effect record of an id and a type.
 */
package diy;

import java.io.Serializable;

public class ButtonEffect implements Serializable {
    public int id;
    // 0 = no effect
    public int type;
}
