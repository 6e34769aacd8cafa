/*
 * Thrown entity that, on impact in a class_3218 world, plays a custom sound at the hit point and
 * places blocks in a rounded patch around it. It then spawns a lingering cloud entity with two
 * status effects and emits two particle bursts. The impact handler calls three private static
 * helpers in a fixed order. The helpers keep no state and take the server world plus either the
 * block centre or the exact hit vector. The shorter constructor takes only a type and world; the
 * longer one passes an owner and a stack straight to the superclass.
 */
package briravo.pukpuk.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

import briravo.pukpuk.registry.BriravoContent;

public class PoopGrenadeEntity extends class_3857 {
    /**
     * Used by both the cloud's particle setting and the larger impact burst, so the two share the
     * same appearance.
     */
    private static final class_2390 TOXIC_DUST = new class_2390(0x32CD32, 1.0F);
    /**
     * Built from the identifier "briravo:briravo_level_7" and played once per server-side impact.
     */
    private static final class_3414 IMPACT_FART_SOUND =
        class_3414.method_47908(class_2960.method_60655("briravo", "briravo_level_7"));

    public PoopGrenadeEntity(class_1299<? extends PoopGrenadeEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public PoopGrenadeEntity(class_1299<? extends PoopGrenadeEntity> entityType, class_1309 owner, class_1937 world, class_1799 stack) {
        super(entityType, owner, world, stack);
    }

    @Override
    protected class_1792 method_16942() {
        return BriravoContent.POOP_GRENADE;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The superclass handler runs first. The instanceof check then ends the method on any
        // world that is not a class_3218, so every effect below happens only on the server
        // instance.
        super.method_7488(hitResult);
        if (!(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        class_243 pos = hitResult.method_17784();
        // The block position drives the grid-based block placement, while the cloud, sound and
        // particles use the exact hit vector.
        class_2338 center = class_2338.method_49638(pos);
        serverWorld.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, IMPACT_FART_SOUND, class_3419.field_15248, 1.0F, 1.0F);
        igniteArea(serverWorld, center, 2);
        spawnToxicCloud(serverWorld, pos);
        spawnImpactParticles(serverWorld, pos);
        this.method_31472();
    }

    /**
     * With radius 2, x and z run from -2 to 2 and y from -1 to 1. The rounding test keeps columns
     * with x*x+z*z <= 4: the centre, its 4 neighbours, the 4 diagonals and the 4 points two steps
     * out. That is 13 of 25 columns, so at most 39 positions are set.
     */
    private static void igniteArea(class_3218 world, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keep the fire area rounded instead of square.
                    if (x * x + z * z > radius * radius) {
                        continue;
                    }
                    class_2338 target = center.method_10069(x, y, z);
                    if (!canPlaceFireAt(world, target)) {
                        continue;
                    }

                    // The block under each target decides which block is placed: field_22089 over
                    // field_10114 or field_22090, field_10036 over anything else.
                    class_2680 below = world.method_8320(target.method_10074());
                    class_2248 fireBlock =
                        below.method_27852(class_2246.field_10114) || below.method_27852(class_2246.field_22090)
                            ? class_2246.field_22089
                            : class_2246.field_10036;
                    world.method_8652(target, fireBlock.method_9564(), 3);
                }
            }
        }
    }

    /**
     * Returns true only when the target's state passes method_26215 and the block beneath reports
     * method_26206 for its field_11036 face. Positions failing either test are skipped by
     * igniteArea.
     */
    private static boolean canPlaceFireAt(class_3218 world, class_2338 pos) {
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }
        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        return below.method_26206(world, belowPos, class_2350.field_11036);
    }

    /**
     * The cloud is centred on the exact hit vector and gets 100, 2.0F, -0.1F and 0 as settings. It
     * carries the same two effects PoopItem applies when eaten, both created with 100 and 0.
     */
    private static void spawnToxicCloud(class_3218 world, class_243 pos) {
        class_1295 cloud = new class_1295(world, pos.field_1352, pos.field_1351, pos.field_1350);
        cloud.method_5604(100);
        cloud.method_5603(2.0F);
        cloud.method_5608(TOXIC_DUST);
        cloud.method_5609(-0.1F);
        cloud.method_5595(0);
        cloud.method_5610(new class_1293(class_1294.field_5899, 100, 0));
        cloud.method_5610(new class_1293(class_1294.field_5916, 100, 0));
        world.method_8649(cloud);
    }

    /**
     * Two bursts: 3 field_11236 particles in a tight 0.2 spread, then 45 TOXIC_DUST particles
     * raised by 0.1 with a wider 0.9/0.4/0.9 spread and speed 0.02.
     */
    private static void spawnImpactParticles(class_3218 world, class_243 pos) {
        world.method_65096(class_2398.field_11236, pos.field_1352, pos.field_1351, pos.field_1350, 3, 0.2, 0.2, 0.2, 0.0);
        world.method_65096(TOXIC_DUST, pos.field_1352, pos.field_1351 + 0.1, pos.field_1350, 45, 0.9, 0.4, 0.9, 0.02);
    }
}
