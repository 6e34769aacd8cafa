package briravo.pukpuk.mixin;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.component.BriravoComponentImpl;
import briravo.pukpuk.component.BriravoComponentProvider;

/**
 * Implements {@link BriravoComponentProvider} on PlayerEntity and handles NBT
 * persistence for the briravo namespace.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityBriravoMixin implements BriravoComponentProvider {

    /**
     * Each player instance gets its own component, created with the entity.
     */
    @Unique
    private final BriravoComponent briravoComponent = new BriravoComponentImpl();

    @Override
    @Unique
    public BriravoComponent getBriravoComponent() {
        return briravoComponent;
    }

    /**
     * Runs after the rest of the save and nests the fields under "briravo". The key names must
     * match those read in briravo$readCustomData.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void briravo$writeCustomData(class_11372 view, CallbackInfo ci) {
        class_11372 briravoView = view.method_71461("briravo");
        briravoView.method_71465("charge", briravoComponent.getCharge());
        briravoView.method_71465("ticksUntilCharge", briravoComponent.getTicksUntilCharge());
        briravoView.method_71472("chargingBoost", briravoComponent.isChargingBoost());
    }

    /**
     * With no "briravo" entry, the component keeps its current state. Each missing field falls
     * back to 0, baseChargeTickInterval or false.
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void briravo$readCustomData(class_11368 view, CallbackInfo ci) {
        view.method_71420("briravo").ifPresent(briravoView -> {
            briravoComponent.setCharge(briravoView.method_71424("charge", 0));
            briravoComponent.setTicksUntilCharge(briravoView.method_71424(
                    "ticksUntilCharge", Briravo.CONFIG.baseChargeTickInterval));
            briravoComponent.setChargingBoost(briravoView.method_71433("chargingBoost", false));
        });
    }
}
