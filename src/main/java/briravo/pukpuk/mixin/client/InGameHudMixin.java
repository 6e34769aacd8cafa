/*
 * Hooks the end of class_329's method_1753 to draw the mod's HUD with that method's own context
 * and tick counter.
 */
package briravo.pukpuk.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import briravo.pukpuk.BriravoClient;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * TAIL places the call just before the method returns, so the HUD is drawn after everything
     * the original method draws.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        BriravoClient.getHud().render(context, tickCounter);
    }
}
