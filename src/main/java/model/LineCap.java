/*
 * A line end cap, identified only by its integer type.
 */
package model;

public final class LineCap {
    public final int type;

    public LineCap(int type) {
        this.type = type;
    }
}
