package component;

/**
 * A part of a runtime, which it keeps as owner.
 */
public class Component {
    public final Object owner;

    public Component(Object owner) {
        this.owner = owner;
    }
}
