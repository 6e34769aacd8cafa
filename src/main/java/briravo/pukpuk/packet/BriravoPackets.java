/*
 * Defines three play payloads, their byte codecs and the server side of their exchange. init
 * registers the server-to-client sync type, the two client-to-server types and receivers for the
 * latter, so it must run before any of them is sent or received. The trigger receiver clears the
 * charging-boost flag, asks BriravoManager to fire, and replies with a sync only on success. The
 * holding-charge receiver just copies its flag into the player's component.
 */
package briravo.pukpuk.packet;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.component.BriravoComponentProvider;
import briravo.pukpuk.manager.BriravoManager;

public final class BriravoPackets {
    public static final class_2960 SYNC_ID = class_2960.method_60655("briravo", "sync");
    public static final class_2960 BRIRAVO_TRIGGER_ID = class_2960.method_60655("briravo", "trigger");
    public static final class_2960 HOLDING_CHARGE_ID = class_2960.method_60655("briravo", "holding_charge");
    /**
     * Each payload id wraps one of the identifiers above; the same id object is both the
     * registration key in init and what the payload's method_56479 returns, so the two stay
     * matched.
     */
    public static final class_8710.class_9154<SyncPayload> SYNC_PAYLOAD_ID = new class_8710.class_9154<>(SYNC_ID);
    public static final class_8710.class_9154<TriggerPayload> BRIRAVO_TRIGGER_PAYLOAD_ID = new class_8710.class_9154<>(BRIRAVO_TRIGGER_ID);
    public static final class_8710.class_9154<HoldingChargePayload> HOLDING_CHARGE_PAYLOAD_ID = new class_8710.class_9154<>(HOLDING_CHARGE_ID);

    private BriravoPackets() {
    }

    public static void init() {
        PayloadTypeRegistry.playS2C().register(SYNC_PAYLOAD_ID, SyncPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BRIRAVO_TRIGGER_PAYLOAD_ID, TriggerPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(HOLDING_CHARGE_PAYLOAD_ID, HoldingChargePayload.CODEC);

        // Only the two client-to-server types get receivers here; the sync payload has no receiver
        // in this class.
        ServerPlayNetworking.registerGlobalReceiver(BRIRAVO_TRIGGER_PAYLOAD_ID, BriravoPackets::handleTriggerPacket);
        ServerPlayNetworking.registerGlobalReceiver(HOLDING_CHARGE_PAYLOAD_ID, BriravoPackets::handleHoldingChargePacket);
    }

    /**
     * Packs the component's charge, level, ticks until next charge and boost flag with the current
     * config soft cap and max charge, so the client gets the limits alongside the state on every
     * sync.
     */
    public static void sendSync(class_3222 player, BriravoComponent component) {
        ServerPlayNetworking.send(player, new SyncPayload(
            component.getCharge(),
            component.getLevel(),
            component.getTicksUntilCharge(),
            component.isChargingBoost(),
            Briravo.CONFIG.softChargeCap,
            Briravo.CONFIG.maxCharge
        ));
    }

    private static void handleTriggerPacket(TriggerPayload payload, ServerPlayNetworking.Context context) {
        // The body is handed to execute on the object method_5682 returns rather than run inline
        // in the receiver.
        context.player().method_5682().execute(() -> {
            class_3222 player = context.player();
            // Players that do not implement the provider interface are skipped silently and get no
            // sync.
            if (!(player instanceof BriravoComponentProvider provider)) {
                return;
            }
            BriravoComponent component = provider.getBriravoComponent();
            // Boost charging is cleared before the trigger attempt, so it stays off even when
            // triggerBriravo returns false and no sync follows.
            component.setChargingBoost(false);
            if (BriravoManager.triggerBriravo(context.player(), component)) {
                sendSync(context.player(), component);
            }
        });
    }

    private static void handleHoldingChargePacket(HoldingChargePayload payload, ServerPlayNetworking.Context context) {
        context.player().method_5682().execute(() -> {
            class_3222 player = context.player();
            if (player instanceof BriravoComponentProvider provider) {
                provider.getBriravoComponent().setChargingBoost(payload.charging());
            }
        });
    }

    public record SyncPayload(
        int charge,
        int level,
        int ticksUntilCharge,
        boolean chargingBoost,
        int softChargeCap,
        int maxCharge
    ) implements class_8710 {
        /**
         * Reads fields back in exactly the order they are written: three ints, a boolean, then two
         * ints; changing the order on one side only shifts every later field.
         */
        public static final class_9139<class_2540, SyncPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
                buf.method_53002(payload.charge);
                buf.method_53002(payload.level);
                buf.method_53002(payload.ticksUntilCharge);
                buf.method_52964(payload.chargingBoost);
                buf.method_53002(payload.softChargeCap);
                buf.method_53002(payload.maxCharge);
            },
            buf -> new SyncPayload(
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readBoolean(),
                buf.readInt(),
                buf.readInt()
            )
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return SYNC_PAYLOAD_ID;
        }
    }

    public record TriggerPayload() implements class_8710 {
        // Carries no data; only the packet's arrival matters
        public static final class_9139<class_2540, TriggerPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> {
            },
            buf -> new TriggerPayload()
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return BRIRAVO_TRIGGER_PAYLOAD_ID;
        }
    }

    /**
     * A single boolean that the server copies unchanged into setChargingBoost, with no other check
     * applied.
     */
    public record HoldingChargePayload(boolean charging) implements class_8710 {
        public static final class_9139<class_2540, HoldingChargePayload> CODEC = class_9139.method_56437(
            (buf, payload) -> buf.method_52964(payload.charging),
            buf -> new HoldingChargePayload(buf.readBoolean())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return HOLDING_CHARGE_PAYLOAD_ID;
        }
    }
}
