/*
 * Declares the charge state kept for a player: the charge and the level derived from it, a
 * countdown to the next passive charge, a boost flag that speeds that countdown, and NBT save and
 * load. The static get reaches it through a player that implements BriravoComponentProvider.
 */
package briravo.pukpuk.component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

public interface BriravoComponent {
    int getCharge();

    int getLevel();

    void addCharge(int amount);

    void tick();

    void consume();

    void setCharge(int charge);

    int getTicksUntilCharge();

    void setTicksUntilCharge(int ticks);

    void setChargingBoost(boolean chargingBoost);

    boolean isChargingBoost();

    class_2487 toNbt();

    void fromNbt(class_2487 nbt);

    /**
     * Returns null when the player does not implement BriravoComponentProvider, so callers must
     * null-check.
     */
    static @Nullable BriravoComponent get(class_1657 player) {
        if (player instanceof BriravoComponentProvider provider) {
            return provider.getBriravoComponent();
        }

        return null;
    }
}
