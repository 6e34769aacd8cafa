/*
 * Registers the two keys, a receiver that copies each sync payload into the one shared HUD, an
 * end-of-tick handler that turns key input into packets, and the renderer for the grenade entity
 * type. The HUD changes only through that receiver, so it shows whatever the server last sent.
 * holdingCharge carries the last hold state sent from one client tick to the next.
 */
package briravo.pukpuk;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_304;
import net.minecraft.class_953;

import briravo.pukpuk.hud.BriravoHud;
import briravo.pukpuk.packet.BriravoPackets;
import briravo.pukpuk.registry.BriravoContent;

/**
 * Client initializer: the HUD fed by sync payloads, and the two keys that talk to the server.
 */
@Environment(EnvType.CLIENT)
public class BriravoClient implements ClientModInitializer {
    private static final String KEY_CATEGORY = "key.categories.briravo";
    /**
     * Static and built with the class, so getHud returns this same instance whether or not
     * onInitializeClient has run.
     */
    private static final BriravoHud HUD = new BriravoHud();

    private class_304 triggerKey;
    private class_304 holdKey;
    /**
     * Starts false, so nothing goes out until the hold key first reads as held.
     */
    private boolean holdingCharge = false;

    public static BriravoHud getHud() {
        return HUD;
    }

    @Override
    public void onInitializeClient() {
        // Key codes are GLFW's: 71 is G and 72 is H.
        triggerKey = KeyBindingHelper.registerKeyBinding(new class_304("key.briravo.trigger", 71, KEY_CATEGORY));
        holdKey = KeyBindingHelper.registerKeyBinding(new class_304("key.briravo.hold_charge", 72, KEY_CATEGORY));

        // Each record field is passed by position, so this list must follow the order of update's
        // parameters.
        ClientPlayNetworking.registerGlobalReceiver(BriravoPackets.SYNC_PAYLOAD_ID, (payload, context) -> HUD.update(
            payload.charge(),
            payload.level(),
            payload.ticksUntilCharge(),
            payload.chargingBoost(),
            payload.softChargeCap(),
            payload.maxCharge()
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing can be sent without a player in a world.
            if (client.field_1724 == null) {
                return;
            }
            // One payload per pass of the loop, so each true answer from method_1436 within a tick
            // sends its own payload.
            while (triggerKey.method_1436()) {
                ClientPlayNetworking.send(new BriravoPackets.TriggerPayload());
            }
            // The hold state is sent only when it changes.
            boolean holding = holdKey.method_1434();
            if (holding != holdingCharge) {
                holdingCharge = holding;
                ClientPlayNetworking.send(new BriravoPackets.HoldingChargePayload(holding));
            }
        });

        EntityRendererRegistry.register(BriravoContent.POOP_GRENADE_ENTITY_TYPE, class_953::new);
    }
}
