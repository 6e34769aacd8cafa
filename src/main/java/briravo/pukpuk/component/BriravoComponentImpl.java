/*
 * Each call to tick either counts the timer down or, once the timer is at zero, adds passive
 * charge and restarts the timer. consume resets both, and the setters and fromNbt clamp their
 * input, with every bound read from Briravo.CONFIG at call time.
 */
package briravo.pukpuk.component;

import net.minecraft.class_2487;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.level.BriravoLevel;

/**
 * The field initializer reads Briravo.CONFIG, so the config must be loaded before any instance is
 * built.
 */
public class BriravoComponentImpl implements BriravoComponent {
    private int charge = 0;
    private int ticksUntilCharge = Briravo.CONFIG.baseChargeTickInterval;
    private boolean chargingBoost = false;

    @Override
    public int getCharge() {
        return this.charge;
    }

    @Override
    public int getLevel() {
        // The level is recomputed from the charge on each call, so a change to the charge is
        // reflected at once.
        return BriravoLevel.fromCharge(this.charge).getLevel();
    }

    @Override
    public void addCharge(int amount) {
        if (amount <= 0) {
            return;
        }

        // Passive gain stops at the lower of maxCharge and the cap of the highest natural level.
        // For example, a natural cap of 120 with maxCharge 150 caps it at 120.
        int naturalCap = Math.min(Briravo.CONFIG.maxCharge, Briravo.CONFIG.getNaturalChargeCap());
        // The outer max means a gain never lowers the charge. With charge 140 (set directly) and a
        // cap of 120, adding 10 gives min(120, 150) = 120, and max keeps 140. It also keeps the
        // current charge if charge + amount overflows to a negative number.
        this.charge = Math.max(this.charge, Math.min(naturalCap, this.charge + amount));
    }

    @Override
    public void tick() {
        if (ticksUntilCharge > 0) {
            // With the boost on, the timer drops by holdChargeMultiplier per tick, which sanitize
            // keeps at 1 or more. For example, 100 ticks at a multiplier of 3 reach 0 on the 34th
            // tick, because max clamps the last step of 1 to 0.
            int tickStep = chargingBoost ? Briravo.CONFIG.holdChargeMultiplier : 1;
            ticksUntilCharge = Math.max(0, ticksUntilCharge - tickStep);
            return;
        }

        // The tick that adds charge does not also count down, so a full cycle lasts the interval
        // plus one tick.
        addCharge(Briravo.CONFIG.passiveChargeAmount);
        // The next interval depends on the charge after the gain. Once the charge reaches
        // softChargeCap, the slower overcharge interval applies.
        ticksUntilCharge = charge >= Briravo.CONFIG.softChargeCap
            ? Briravo.CONFIG.overchargeTickInterval
            : Briravo.CONFIG.baseChargeTickInterval;
    }

    @Override
    public void consume() {
        this.charge = 0;
        this.ticksUntilCharge = Briravo.CONFIG.baseChargeTickInterval;
    }

    @Override
    public void setCharge(int charge) {
        // The bound here is maxCharge, not the natural cap that addCharge uses, so a direct set
        // can reach values that passive gain cannot.
        this.charge = Math.max(0, Math.min(Briravo.CONFIG.maxCharge, charge));
    }

    @Override
    public int getTicksUntilCharge() {
        return ticksUntilCharge;
    }

    @Override
    public void setTicksUntilCharge(int ticks) {
        this.ticksUntilCharge = Math.max(0, ticks);
    }

    @Override
    public void setChargingBoost(boolean chargingBoost) {
        this.chargingBoost = chargingBoost;
    }

    @Override
    public boolean isChargingBoost() {
        return chargingBoost;
    }

    @Override
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569("charge", charge);
        nbt.method_10569("ticksUntilCharge", ticksUntilCharge);
        nbt.method_10556("chargingBoost", chargingBoost);
        return nbt;
    }

    @Override
    public void fromNbt(class_2487 nbt) {
        // A missing key falls back to a default. Values pass through the setters, so stored
        // numbers are clamped to the current config bounds.
        setCharge(nbt.method_10545("charge") ? nbt.method_10550("charge").orElse(0) : 0);
        setTicksUntilCharge(nbt.method_10545("ticksUntilCharge")
            ? nbt.method_10550("ticksUntilCharge").orElse(Briravo.CONFIG.baseChargeTickInterval)
            : Briravo.CONFIG.baseChargeTickInterval);
        setChargingBoost(nbt.method_10545("chargingBoost") && nbt.method_10577("chargingBoost").orElse(false));
    }
}
