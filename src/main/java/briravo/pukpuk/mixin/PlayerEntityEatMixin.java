/*
 * Adds charge to a player's component when an item is consumed. Nutrition-based gain is scaled
 * past a soft cap, and a matching potion adds a flat 100. Eating POOP calls
 * grantEatPoopAdvancement. Each charge change is followed by a sync when the player is a
 * class_3222.
 */
package briravo.pukpuk.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.component.BriravoComponentProvider;
import briravo.pukpuk.manager.BriravoManager;
import briravo.pukpuk.packet.BriravoPackets;
import briravo.pukpuk.registry.BriravoContent;

/**
 * Adds special charge from food based on nutrition and custom effects.
 */
@Mixin(class_1309.class)
public abstract class PlayerEntityEatMixin {

    /**
     * Runs at HEAD, before the consuming code in method_6040, so the active item read below is
     * still the stack being consumed.
     */
    @Inject(method = "method_6040", at = @At("HEAD"))
    private void onConsumeItem(CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        if (entity instanceof class_1657 player && player instanceof BriravoComponentProvider prov) {
            BriravoComponent comp = prov.getBriravoComponent();
            class_1799 stack = entity.method_6030(); // active item

            // 1. Food nutrition → Briravo charge (DataComponentTypes.FOOD)
            class_4174 food = stack.method_58694(class_9334.field_50075);
            if (food != null) {
                int totalGain = food.comp_2491() * Briravo.CONFIG.foodChargeMultiplier;
                int charge = comp.getCharge();

                // Gain above the soft cap is reduced to the overcharge efficiency
                int gain;
                if (charge >= Briravo.CONFIG.softChargeCap) {
                    // Integer division can round the scaled gain down to zero, so Math.max keeps
                    // every food worth at least 1 charge at or past the cap.
                    gain = Math.max(1, totalGain * Briravo.CONFIG.overchargeFoodEfficiencyPercent / 100);
                } else {
                    // Below the cap, the part that fits under it counts in full and only the rest
                    // is scaled; with a cap of 100, charge 90, total gain 30 and 50 percent
                    // efficiency, fastPart is 10 and overchargePart 20 scales to 10, for a gain of
                    // 20.
                    int fastPart = Math.min(Briravo.CONFIG.softChargeCap - charge, totalGain);
                    int overchargePart = totalGain - fastPart;
                    gain = fastPart + (overchargePart * Briravo.CONFIG.overchargeFoodEfficiencyPercent / 100);
                }
                comp.addCharge(gain);
                if (player instanceof class_3222 sp) BriravoPackets.sendSync(sp, comp);
            }

            // 2. Special items

            // Eating poop grants an advancement
            if (stack.method_31574(BriravoContent.POOP)) {
                if (player instanceof class_3222 sp) {
                    BriravoManager.grantEatPoopAdvancement(sp);
                }
            }

            // Gas Boost Potion (+100 charge)
            if (stack.method_31574(class_1802.field_8574)) {
                // DataComponentTypes.POTION_CONTENTS
                class_1844 contents = stack.method_58694(class_9334.field_49651);
                // Matches only when the contents hold the same comp_349 object as
                // GAS_BOOST_POTION, since == compares references; the 100 is added without the
                // soft-cap scaling used for food.
                if (contents != null
                        && contents.comp_2378().isPresent()
                        && contents.comp_2378().get().comp_349() == BriravoContent.GAS_BOOST_POTION.comp_349()) {
                    comp.addCharge(100);
                    if (player instanceof class_3222 sp) BriravoPackets.sendSync(sp, comp);
                }
            }
        }
    }
}
