package briravo.pukpuk.mixin;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import briravo.pukpuk.component.BriravoComponentProvider;
import briravo.pukpuk.packet.BriravoPackets;

/**
 * Copies BriravoComponent from the old player to the new one when the player is copied,
 * then syncs it to the client.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerEntityBriravoMixin {

    /**
     * Copies on every player copy; the alive flag is not checked. The data passes through a
     * toNbt/fromNbt round trip.
     */
    @Inject(method = "method_14203", at = @At("TAIL"))
    private void briravo$copyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        if ((Object) this instanceof BriravoComponentProvider newProvider
                && oldPlayer instanceof BriravoComponentProvider oldProvider) {
            newProvider.getBriravoComponent().fromNbt(oldProvider.getBriravoComponent().toNbt());
        }
    }

    /**
     * Sends the component as it stands when this runs. The client gets the copied values only if
     * this handler runs after briravo$copyFrom, since both inject at TAIL of the same method.
     */
    @Inject(method = "method_14203", at = @At("TAIL"))
    private void briravo$syncAfterCopy(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        if ((Object) this instanceof class_3222 player
                && player instanceof BriravoComponentProvider provider) {
            BriravoPackets.sendSync(player, provider.getBriravoComponent());
        }
    }
}
