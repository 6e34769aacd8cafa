package briravo.pukpuk.component;

/**
 * Implemented by players that carry a component; BriravoComponent.get checks for this type.
 */
public interface BriravoComponentProvider {
    BriravoComponent getBriravoComponent();
}
